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
 *           Enthält das Resultat, das den Abschluss der Verarbeitung einer Deklarationsanfrage dokumentiert.
 *           Die Resultattypen und das Resultatdetail ist in den Subtypen erläutert.
 *           Enthält einer der BVG-Knoten die Firma-ID bzw. Kunden-ID wird anderen Knoten anderer BV-Institutionen
 *           im SpontanNotification-Wrapper eingefügt.
 *         
 * 
 * <p>Java class for BVG-LPP-SalaryResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-SalaryResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Warning" type="{http://www.dorreno.ch/schema/sd/20200220/Common}NotificationsType" minOccurs="0"/>
 *         &lt;element name="Info" type="{http://www.dorreno.ch/schema/sd/20200220/Common}NotificationsType" minOccurs="0"/>
 *         &lt;element name="NotSupported" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-MinimalResultStateType" minOccurs="0"/>
 *         &lt;element name="CompletionReleaseIsMissing" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-MinimalResultStateType" minOccurs="0"/>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-ProcessingType" minOccurs="0"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ErrorResponseType" minOccurs="0"/>
 *         &lt;element name="Success" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-SuccessType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-SalaryResultType", propOrder = {
    "warning",
    "info",
    "notSupported",
    "completionReleaseIsMissing",
    "processing",
    "error",
    "success"
})
@XmlSeeAlso({
    // Registered so that the reduced subtype, which declares no fields, binds through this type.
    BVGLPPReducedSalaryResultType.class
})
public class BVGLPPSalaryResultType
    implements Serializable
{

    // Every element is optional, so any combination may be set; no field is enforced as the single
    // outcome.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;
    @XmlElement(name = "NotSupported")
    protected BVGLPPMinimalResultStateType notSupported;
    // Differs from the dialog result by this extra state, which has the same minimal type as
    // NotSupported.
    @XmlElement(name = "CompletionReleaseIsMissing")
    protected BVGLPPMinimalResultStateType completionReleaseIsMissing;
    // Field order follows propOrder and must match the schema sequence when elements are added or
    // moved.
    @XmlElement(name = "Processing")
    protected BVGLPPProcessingType processing;
    // Null when the result has no Error element.
    @XmlElement(name = "Error")
    protected ErrorResponseType error;
    // Uses BVGLPPSuccessType here, not the dialog success type used in BVGLPPDialogType.
    @XmlElement(name = "Success")
    protected BVGLPPSuccessType success;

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
     *     {@link BVGLPPMinimalResultStateType }
     *     
     */
    public BVGLPPMinimalResultStateType getNotSupported() {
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
     * Gets the value of the completionReleaseIsMissing property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPMinimalResultStateType }
     *     
     */
    public BVGLPPMinimalResultStateType getCompletionReleaseIsMissing() {
        // Has the same type as getNotSupported, so only the property tells the two states apart.
        return completionReleaseIsMissing;
    }

    /**
     * Sets the value of the completionReleaseIsMissing property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPMinimalResultStateType }
     *     
     */
    public void setCompletionReleaseIsMissing(BVGLPPMinimalResultStateType value) {
        this.completionReleaseIsMissing = value;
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
     *     {@link BVGLPPSuccessType }
     *     
     */
    public BVGLPPSuccessType getSuccess() {
        // Null when there was no Success element.
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPSuccessType }
     *     
     */
    public void setSuccess(BVGLPPSuccessType value) {
        // Passing null drops the element when marshalling.
        this.success = value;
    }

}
