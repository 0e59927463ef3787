package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.NotificationsType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           Enthält die Dialogantwort resp. eine fehlerhafte bzw. ungültige Anfrage. Die BVG/LPP-ID muss in
 *           der SalaryDeclaration-Instanz vorhanden sein und darf nur einmal vorkommen.
 *           Enthält einer der BVG/LPP-Knoten die BVG/LPP-ID wird anderen Knoten anderer Versicherer im
 *           SpontanNotification-Wrapper eingefügt.
 *         
 * 
 * <p>Java class for BVG-LPP-DialogType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-DialogType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Warning" type="{http://www.dorreno.ch/schema/sd/20200220/Common}NotificationsType" minOccurs="0"/>
 *         &lt;element name="Info" type="{http://www.dorreno.ch/schema/sd/20200220/Common}NotificationsType" minOccurs="0"/>
 *         &lt;element name="NotSupported" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-MinimalResultStateType" minOccurs="0"/>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-ProcessingType" minOccurs="0"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ErrorResponseType" minOccurs="0"/>
 *         &lt;element name="Success" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-SuccessDialogType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-DialogType", propOrder = {
    "warning",
    "info",
    "notSupported",
    "processing",
    "error",
    "success"
})
@XmlSeeAlso({
    // Registered so that instances of the reduced subtype bind through this type; the subtype adds
    // no fields.
    BVGLPPReducedDialogType.class
})
public class BVGLPPDialogType
    implements Serializable
{

    // Every element is optional and the fields are independent, so more than one of them may be
    // set at once.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    // Same type as Warning; only the element name tells them apart.
    @XmlElement(name = "Info")
    protected NotificationsType info;
    // A minimal result state that carries only the institution, used here to mean the request is
    // not supported.
    @XmlElement(name = "NotSupported")
    protected BVGLPPMinimalResultStateType notSupported;
    // The order of these fields follows propOrder and must match the schema sequence; reordering
    // the fields alone does not change the output.
    @XmlElement(name = "Processing")
    protected BVGLPPProcessingType processing;
    // Null when no error element was present.
    @XmlElement(name = "Error")
    protected ErrorResponseType error;
    // Of the dialog types, only the success variant can carry dialog messages.
    @XmlElement(name = "Success")
    protected BVGLPPSuccessDialogType success;

    /**
     * Gets the value of the warning property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getWarning() {
        // Null means the Warning element was absent.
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
     *     {@link BVGLPPMinimalResultStateType }
     *     
     */
    public BVGLPPMinimalResultStateType getNotSupported() {
        // The caller must test each getter for null to find out which outcome is present.
        return notSupported;
    }

    /**
     * Sets the value of the notSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPMinimalResultStateType }
     *     
     */
    public void setNotSupported(BVGLPPMinimalResultStateType value) {
        this.notSupported = value;
    }

    /**
     * Gets the value of the processing property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPProcessingType }
     *     
     */
    public BVGLPPProcessingType getProcessing() {
        return processing;
    }

    /**
     * Sets the value of the processing property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPProcessingType }
     *     
     */
    public void setProcessing(BVGLPPProcessingType value) {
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
     *     {@link BVGLPPSuccessDialogType }
     *     
     */
    public BVGLPPSuccessDialogType getSuccess() {
        // Null when the response had no Success element.
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPSuccessDialogType }
     *     
     */
    public void setSuccess(BVGLPPSuccessDialogType value) {
        this.success = value;
    }

}
