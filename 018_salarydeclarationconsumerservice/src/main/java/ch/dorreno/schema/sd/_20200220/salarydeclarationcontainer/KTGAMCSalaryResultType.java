package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.NotificationsType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * KTG-AMC-SalaryResultType (Ergebnis)
 * 
 * <p>Java-Klasse für KTG-AMC-SalaryResultType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-SalaryResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;sequence>
 *           &lt;element name="Warning" type="{http://www.dorreno.ch/schema/common/20200220/Common}NotificationsType"/>
 *           &lt;element name="Info" type="{http://www.dorreno.ch/schema/common/20200220/Common}NotificationsType"/>
 *         &lt;/sequence>
 *         &lt;element name="NotSupported" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-MinimalResultStateType"/>
 *         &lt;element name="CompletionReleaseIsMissing" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-MinimalResultStateType"/>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-ProcessingType"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ErrorResponseType"/>
 *         &lt;element name="Success" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-SuccessType"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-SalaryResultType", propOrder = {
    "warning",
    "info",
    "notSupported",
    "completionReleaseIsMissing",
    "processing",
    "error",
    "success"
})
@XmlSeeAlso({
    // Registers the restricted subtype so an xsi:type of KTG-AMC-ReducedSalaryResultType
    // unmarshals into that class.
    KTGAMCReducedSalaryResultType.class
})
@SuppressWarnings("all") public class KTGAMCSalaryResultType
    implements Serializable
{

    // The schema is a choice: either Warning plus Info together, or exactly one of the other five
    // elements. The fields are independent, so nothing here enforces that; callers must set only
    // one branch or the marshalled XML will not validate.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    // Within the Warning/Info branch Info is mandatory in the schema, so setting warning without
    // info yields invalid output.
    @XmlElement(name = "Info")
    protected NotificationsType info;
    // NotSupported and CompletionReleaseIsMissing share the same type; only the element name tells
    // the two outcomes apart.
    @XmlElement(name = "NotSupported")
    protected KTGAMCMinimalResultStateType notSupported;
    @XmlElement(name = "CompletionReleaseIsMissing")
    protected KTGAMCMinimalResultStateType completionReleaseIsMissing;
    // Processing carries the optional ExpectedAvailability date on top of the Institution every
    // result state has.
    @XmlElement(name = "Processing")
    protected KTGAMCProcessingType processing;
    // Error is the one branch whose type is not a KTG-AMC result state, so it carries no
    // Institution.
    @XmlElement(name = "Error")
    protected ErrorResponseType error;
    // Success may carry the quittance-without-completion totals in addition to the Institution.
    @XmlElement(name = "Success")
    protected KTGAMCSuccessType success;

    /**
     * Ruft den Wert der warning-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getWarning() {
        // Null when the chosen branch was not Warning/Info.
        return warning;
    }

    /**
     * Legt den Wert der warning-Eigenschaft fest.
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
     * Ruft den Wert der info-Eigenschaft ab.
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
     * Legt den Wert der info-Eigenschaft fest.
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
     * Ruft den Wert der notSupported-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCMinimalResultStateType }
     *     
     */
    public KTGAMCMinimalResultStateType getNotSupported() {
        // When reading a response, the single non-null branch identifies the outcome; check each
        // getter rather than assuming a fixed one.
        return notSupported;
    }

    /**
     * Legt den Wert der notSupported-Eigenschaft fest.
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
     * Ruft den Wert der completionReleaseIsMissing-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCMinimalResultStateType }
     *     
     */
    public KTGAMCMinimalResultStateType getCompletionReleaseIsMissing() {
        return completionReleaseIsMissing;
    }

    /**
     * Legt den Wert der completionReleaseIsMissing-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCMinimalResultStateType }
     *     
     */
    public void setCompletionReleaseIsMissing(KTGAMCMinimalResultStateType value) {
        this.completionReleaseIsMissing = value;
    }

    /**
     * Ruft den Wert der processing-Eigenschaft ab.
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
     * Legt den Wert der processing-Eigenschaft fest.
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
     * Ruft den Wert der error-Eigenschaft ab.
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
     * Legt den Wert der error-Eigenschaft fest.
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
     * Ruft den Wert der success-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCSuccessType }
     *     
     */
    public KTGAMCSuccessType getSuccess() {
        return success;
    }

    /**
     * Legt den Wert der success-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCSuccessType }
     *     
     */
    public void setSuccess(KTGAMCSuccessType value) {
        this.success = value;
    }

}
