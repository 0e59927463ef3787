package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.DialogMessagesType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           A dialoging success result for AHV-AVS.
 *         
 * 
 * <p>Java class for AHV-AVS-SuccessDialogType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-SuccessDialogType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}AHV-AVS-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="DialogMessages" type="{http://www.dorreno.ch/schema/sd/20200220/Common}DialogMessagesType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-SuccessDialogType", propOrder = {
    "dialogMessages"
})
public class AHVAVSSuccessDialogType
    extends AHVAVSMinimalResultStateType
    implements Serializable
{

    // Required in the schema sequence but not marked required here, so null is not rejected on
    // either side.
    @XmlElement(name = "DialogMessages")
    protected DialogMessagesType dialogMessages;

    /**
     * Gets the value of the dialogMessages property.
     * 
     * @return
     *     possible object is
     *     {@link DialogMessagesType }
     *     
     */
    public DialogMessagesType getDialogMessages() {
        return dialogMessages;
    }

    /**
     * Sets the value of the dialogMessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogMessagesType }
     *     
     */
    public void setDialogMessages(DialogMessagesType value) {
        // Setting null removes the element from the output.
        this.dialogMessages = value;
    }

}
