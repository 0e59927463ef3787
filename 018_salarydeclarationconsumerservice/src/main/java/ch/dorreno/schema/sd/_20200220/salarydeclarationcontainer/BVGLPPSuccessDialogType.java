package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.DialogMessagesType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           Erfolg mit der (optionalen) Angabe von DialogMessages.
 *           Dies wird benötigt beim Start des Deklarationsdialoges, wenn neue Daten im Dialog-Bag vorhanden
 *           oder Daten ungültig sind, um den Ausdrucksweg bei einer Fehlermeldung zu definieren.
 *         
 * 
 * <p>Java class for BVG-LPP-SuccessDialogType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-SuccessDialogType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-MinimalResultStateType">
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
@XmlType(name = "BVG-LPP-SuccessDialogType", propOrder = {
    "dialogMessages"
})
public class BVGLPPSuccessDialogType
    extends BVGLPPMinimalResultStateType
    implements Serializable
{

    // Required in the schema sequence, but not marked required for JAXB.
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
        // Null if the element was absent, since input is not validated by default.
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
        // Null leaves the element out of the output.
        this.dialogMessages = value;
    }

}
