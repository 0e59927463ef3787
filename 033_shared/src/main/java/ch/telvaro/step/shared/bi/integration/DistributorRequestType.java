package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DistributorRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributorRequestType", propOrder = {
        "distributorRequestID",
        "producerRequestID",
        "consumerResponseID",
        "producerUserAgent",
        "producerSecurityTokens",
        "signatureCertificateUIDBFS",
        "signatureCertificateCommonName",
        "signatureCertificateRef",
        "languageCode",
        "transmissionDate",
        "creationDate",
        "receivingDate",
        "producerResponseNotifications",
        "consumerNotifications",
        "version",
        "originalVersion"
})
public class DistributorRequestType {

    // The three IDs are required by the schema, but the setters accept null and JAXB does not
    // enforce required on marshalling by default.
    @XmlElement(name = "DistributorRequestID", required = true)
    protected String distributorRequestID;
    @XmlElement(name = "ProducerRequestID", required = true)
    protected String producerRequestID;
    @XmlElement(name = "ConsumerResponseID", required = true)
    protected String consumerResponseID;
    // The user agent, security tokens and the three signature certificate fields are optional and
    // stay null when the element is missing.
    @XmlElement(name = "ProducerUserAgent")
    protected ProducerUserAgentType producerUserAgent;
    @XmlElement(name = "ProducerSecurityTokens")
    protected ProducerSecurityTokensType producerSecurityTokens;
    @XmlElement(name = "SignatureCertificateUIDBFS")
    protected String signatureCertificateUIDBFS;
    @XmlElement(name = "SignatureCertificateCommonName")
    protected String signatureCertificateCommonName;
    @XmlElement(name = "SignatureCertificateRef")
    protected String signatureCertificateRef;
    // Stored as NMTOKEN, so the enum literal is written without surrounding whitespace; an unknown
    // token cannot map to a constant.
    @XmlElement(name = "LanguageCode", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected LanguageCodeType languageCode;
    // TransmissionDate and ReceivingDate are required while CreationDate is optional, so only the
    // latter may legitimately be null after unmarshalling.
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "CreationDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDate;
    @XmlElement(name = "ReceivingDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivingDate;
    // Both notification lists repeat the element per entry; an empty list and a null field both
    // produce no elements in the output.
    @XmlElement(name = "ProducerResponseNotifications")
    protected List<NotificationType> producerResponseNotifications;
    @XmlElement(name = "ConsumerNotifications")
    protected List<NotificationType> consumerNotifications;
    // Version is required; OriginalVersion is optional and may be null even when Version is set.
    @XmlElement(name = "Version", required = true)
    protected DorrenoVersionType version;
    @XmlElement(name = "OriginalVersion")
    protected DorrenoVersionType originalVersion;

    /**
     * Gets the value of the distributorRequestID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDistributorRequestID() {
        return distributorRequestID;
    }

    /**
     * Sets the value of the distributorRequestID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDistributorRequestID(String value) {
        this.distributorRequestID = value;
    }

    /**
     * Gets the value of the producerRequestID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProducerRequestID() {
        return producerRequestID;
    }

    /**
     * Sets the value of the producerRequestID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProducerRequestID(String value) {
        this.producerRequestID = value;
    }

    /**
     * Gets the value of the consumerResponseID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConsumerResponseID() {
        return consumerResponseID;
    }

    /**
     * Sets the value of the consumerResponseID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConsumerResponseID(String value) {
        this.consumerResponseID = value;
    }

    /**
     * Gets the value of the producerUserAgent property.
     *
     * @return possible object is
     * {@link ProducerUserAgentType }
     */
    public ProducerUserAgentType getProducerUserAgent() {
        return producerUserAgent;
    }

    /**
     * Sets the value of the producerUserAgent property.
     *
     * @param value allowed object is
     *              {@link ProducerUserAgentType }
     */
    public void setProducerUserAgent(ProducerUserAgentType value) {
        this.producerUserAgent = value;
    }

    /**
     * Gets the value of the producerSecurityTokens property.
     *
     * @return possible object is
     * {@link ProducerSecurityTokensType }
     */
    public ProducerSecurityTokensType getProducerSecurityTokens() {
        return producerSecurityTokens;
    }

    /**
     * Sets the value of the producerSecurityTokens property.
     *
     * @param value allowed object is
     *              {@link ProducerSecurityTokensType }
     */
    public void setProducerSecurityTokens(ProducerSecurityTokensType value) {
        this.producerSecurityTokens = value;
    }

    /**
     * Gets the value of the signatureCertificateUIDBFS property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSignatureCertificateUIDBFS() {
        return signatureCertificateUIDBFS;
    }

    /**
     * Sets the value of the signatureCertificateUIDBFS property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSignatureCertificateUIDBFS(String value) {
        this.signatureCertificateUIDBFS = value;
    }

    /**
     * Gets the value of the signatureCertificateCommonName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSignatureCertificateCommonName() {
        return signatureCertificateCommonName;
    }

    /**
     * Sets the value of the signatureCertificateCommonName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSignatureCertificateCommonName(String value) {
        this.signatureCertificateCommonName = value;
    }

    /**
     * Gets the value of the signatureCertificateRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSignatureCertificateRef() {
        return signatureCertificateRef;
    }

    /**
     * Sets the value of the signatureCertificateRef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSignatureCertificateRef(String value) {
        this.signatureCertificateRef = value;
    }

    /**
     * Gets the value of the languageCode property.
     *
     * @return possible object is
     * {@link LanguageCodeType }
     */
    public LanguageCodeType getLanguageCode() {
        return languageCode;
    }

    /**
     * Sets the value of the languageCode property.
     *
     * @param value allowed object is
     *              {@link LanguageCodeType }
     */
    public void setLanguageCode(LanguageCodeType value) {
        this.languageCode = value;
    }

    /**
     * Gets the value of the transmissionDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTransmissionDate() {
        return transmissionDate;
    }

    /**
     * Sets the value of the transmissionDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTransmissionDate(XMLGregorianCalendar value) {
        this.transmissionDate = value;
    }

    /**
     * Gets the value of the creationDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
    }

    /**
     * Gets the value of the receivingDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getReceivingDate() {
        return receivingDate;
    }

    /**
     * Sets the value of the receivingDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setReceivingDate(XMLGregorianCalendar value) {
        this.receivingDate = value;
    }

    // The list is created on first access and returned live, so callers add entries to it
    // directly; there is no setter.
    public List<NotificationType> getProducerResponseNotifications() {
        // Lazy creation means this getter never returns null, even for XML that had no
        // ProducerResponseNotifications element.
        if (producerResponseNotifications == null) {
            producerResponseNotifications = new ArrayList<>();
        }
        return this.producerResponseNotifications;
    }

    // Same live-list rule as the producer notifications: edits to the returned list change this
    // object.
    public List<NotificationType> getConsumerNotifications() {
        if (consumerNotifications == null) {
            consumerNotifications = new ArrayList<>();
        }
        return this.consumerNotifications;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link DorrenoVersionType }
     */
    public DorrenoVersionType getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link DorrenoVersionType }
     */
    public void setVersion(DorrenoVersionType value) {
        this.version = value;
    }

    /**
     * Gets the value of the originalVersion property.
     *
     * @return possible object is
     * {@link DorrenoVersionType }
     */
    public DorrenoVersionType getOriginalVersion() {
        return originalVersion;
    }

    /**
     * Sets the value of the originalVersion property.
     *
     * @param value allowed object is
     *              {@link DorrenoVersionType }
     */
    public void setOriginalVersion(DorrenoVersionType value) {
        this.originalVersion = value;
    }

}
