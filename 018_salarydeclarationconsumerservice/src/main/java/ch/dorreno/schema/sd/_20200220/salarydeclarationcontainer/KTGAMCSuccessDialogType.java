package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.DialogMessagesType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Successtyp für Steuerdaten (hat Quittungen zur Individualzuständigkeit und Dialog)
 * 
 * <p>Java-Klasse für KTG-AMC-SuccessDialogType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-SuccessDialogType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="DialogMessages" type="{http://www.dorreno.ch/schema/common/20200220/Common}DialogMessagesType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-SuccessDialogType", propOrder = {
    "dialogMessages"
})
@SuppressWarnings("all") public class KTGAMCSuccessDialogType
    extends KTGAMCMinimalResultStateType
    implements Serializable
{

    // Optional in the schema (minOccurs 0), so null is a valid state and marshals as an absent
    // element.
    @XmlElement(name = "DialogMessages")
    protected DialogMessagesType dialogMessages;

    /**
     * Ruft den Wert der dialogMessages-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DialogMessagesType }
     *     
     */
    public DialogMessagesType getDialogMessages() {
        // Null when the service returned no dialog messages.
        return dialogMessages;
    }

    /**
     * Legt den Wert der dialogMessages-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogMessagesType }
     *     
     */
    public void setDialogMessages(DialogMessagesType value) {
        this.dialogMessages = value;
    }

}
