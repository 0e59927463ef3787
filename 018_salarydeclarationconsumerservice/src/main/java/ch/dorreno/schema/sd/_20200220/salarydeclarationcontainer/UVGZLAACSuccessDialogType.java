package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.DialogMessagesType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         UVGZ-LAAC quittance SUCCESS Dialog.
 *
 *
 * <p>Java class for UVGZ-LAAC-SuccessDialogType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UVGZ-LAAC-SuccessDialogType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}UVGZ-LAAC-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="DialogMessages" type="{http://schema.dorreno.ch/sd/20200220/CommonTypes}DialogMessagesType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-SuccessDialogType", propOrder = {
    "dialogMessages"
})
public class UVGZLAACSuccessDialogType
    extends UVGZLAACMinimalResultStateType
    implements Serializable
{

    // Optional element with no required flag. A null field means no DialogMessages is written, and
    // a missing element reads back as null.
    @XmlElement(name = "DialogMessages")
    protected DialogMessagesType dialogMessages;

    /**
     * Container for error messages.
     *
     * @return
     *     possible object is
     *     {@link DialogMessagesType }
     *
     */
    public DialogMessagesType getDialogMessages() {
        // Null when the element was absent. The object returned is the live one held here, not a
        // copy.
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
        // Null clears the element. This value comes after the inherited Institution element,
        // because JAXB writes base type content first.
        this.dialogMessages = value;
    }

}
