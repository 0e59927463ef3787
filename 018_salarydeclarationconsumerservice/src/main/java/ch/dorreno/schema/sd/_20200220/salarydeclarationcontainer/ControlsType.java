package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Controls all tied to Error/Success results.
 *         
 * 
 * <p>Java class for ControlsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ControlsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProcessByDistributor" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlsType", propOrder = {
    "processByDistributor"
})
@XmlSeeAlso({
    // Lists the multi-institution subtype so JAXB can handle it wherever ControlsType is expected.
    ControlsMultiType.class
})
public class ControlsType
    implements Serializable
{

    // A primitive boolean, so a missing element reads as false and a value is always written out.
    @XmlElement(name = "ProcessByDistributor")
    protected boolean processByDistributor;

    /**
     * Gets the value of the processByDistributor property.
     * 
     */
    public boolean isProcessByDistributor() {
        // Returns false both when the element said false and when it was absent.
        return processByDistributor;
    }

    /**
     * Sets the value of the processByDistributor property.
     * 
     */
    public void setProcessByDistributor(boolean value) {
        this.processByDistributor = value;
    }

}
