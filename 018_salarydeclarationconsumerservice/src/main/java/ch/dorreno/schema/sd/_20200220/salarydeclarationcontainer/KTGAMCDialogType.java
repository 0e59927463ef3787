package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.NotificationsType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * KTG-AMC dialog answer. Warning and Info come first, then the state elements NotSupported,
 * Processing, Error and Success in that order. Each is optional, and the setters do not stop more
 * than one state from being set at once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-DialogType", propOrder = {
    "warning",
    "info",
    "notSupported",
    "processing",
    "error",
    "success"
})
@XmlSeeAlso({
    // Registers the reduced variant so its instances can be marshalled wherever this type is
    // declared.
    KTGAMCReducedDialogType.class
})
public class KTGAMCDialogType
    implements Serializable
{

    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;
    // NotSupported uses the minimal result state, which has no processing or success details.
    @XmlElement(name = "NotSupported")
    protected KTGAMCMinimalResultStateType notSupported;
    @XmlElement(name = "Processing")
    protected KTGAMCProcessingType processing;
    // Error response; null leaves the element out.
    @XmlElement(name = "Error")
    protected ErrorResponseType error;
    // Success carries KTG-AMC dialog content, and null leaves out the Success element.
    @XmlElement(name = "Success")
    protected KTGAMCSuccessDialogType success;

    /**
     * Gets the value of the warning property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the info property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setInfo(NotificationsType value) {
        this.info = value;
    }

    /**
     * Gets the value of the notSupported property.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCMinimalResultStateType }
     *     
     */
    public KTGAMCMinimalResultStateType getNotSupported() {
        return notSupported;
    }

    /**
     * Sets the value of the notSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCMinimalResultStateType }
     *     
     */
    public void setNotSupported(KTGAMCMinimalResultStateType value) {
        this.notSupported = value;
    }

    /**
     * Gets the value of the processing property.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCProcessingType }
     *     
     */
    public KTGAMCProcessingType getProcessing() {
        return processing;
    }

    /**
     * Sets the value of the processing property.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCProcessingType }
     *     
     */
    public void setProcessing(KTGAMCProcessingType value) {
        this.processing = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link ErrorResponseType }
     *     
     */
    public ErrorResponseType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link ErrorResponseType }
     *     
     */
    public void setError(ErrorResponseType value) {
        this.error = value;
    }

    /**
     * Gets the value of the success property.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCSuccessDialogType }
     *     
     */
    public KTGAMCSuccessDialogType getSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCSuccessDialogType }
     *     
     */
    public void setSuccess(KTGAMCSuccessDialogType value) {
        this.success = value;
    }

}
