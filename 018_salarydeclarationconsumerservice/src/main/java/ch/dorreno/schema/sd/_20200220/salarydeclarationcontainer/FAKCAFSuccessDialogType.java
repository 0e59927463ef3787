package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.DialogMessagesType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FAK-CAF success state that may carry dialog messages in addition to the Institution element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-SuccessDialogType", propOrder = {
    "dialogMessages"
})
public class FAKCAFSuccessDialogType
    extends FAKCAFMinimalResultStateType
    implements Serializable
{

    // Optional; null leaves out DialogMessages.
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
        this.dialogMessages = value;
    }

}
