package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.AccessInformationType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           This is the result of the POS
 *         	making usage of Completion-Control = true. 
 *         
 * 
 * <p>Java class for CompletionAndResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CompletionAndResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ResultType">
 *       &lt;sequence>
 *         &lt;element name="Completion" type="{http://www.dorreno.ch/schema/sd/20200220/Common}AccessInformationType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompletionAndResultType", propOrder = {
    "completion"
})
public class CompletionAndResultType
    extends ResultType
    implements Serializable
{

    // Required by the schema; this element is what separates this type from the ResultType it
    // extends.
    @XmlElement(name = "Completion", required = true)
    protected AccessInformationType completion;

    /**
     * Gets the value of the completion property.
     * 
     * @return
     *     possible object is
     *     {@link AccessInformationType }
     *     
     */
    public AccessInformationType getCompletion() {
        // May be null when the input was not validated.
        return completion;
    }

    /**
     * Sets the value of the completion property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessInformationType }
     *     
     */
    public void setCompletion(AccessInformationType value) {
        // Null is accepted here even though the schema requires the element.
        this.completion = value;
    }

}
