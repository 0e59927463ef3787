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
 * <p>Java class for DorrenoRequestContextType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DorrenoRequestContextType", propOrder = {"distributorRequestID", "producerRequestID", "consumerResponseID", "transmissionDate", "receivingDate", "signatureCertificateUIDBFS", "version", "companyName", "languageCode", "producerUserAgent", "duplicate", "producerResponseNotifications", "consumerNotifications", "testCase"})
public class DorrenoRequestContextType {
    // This type has no namespace attribute, so its elements take the package default namespace
    // rather than the coreTypes one used by StatisticType.
    @XmlElement(name = "DistributorRequestID")
    protected String distributorRequestID;
    // Required only affects schema generation and validation; JAXB still marshals an object whose
    // value here is null, just omitting the element.
    @XmlElement(name = "ProducerRequestID", required = true)
    protected String producerRequestID;
    @XmlElement(name = "ConsumerResponseID", required = true)
    protected String consumerResponseID;
    // Marshalled as an xsd dateTime, so the calendar's time zone field is written when set and
    // dropped when undefined.
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "ReceivingDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivingDate;
    // The XML name contains a hyphen, which a Java identifier cannot, so the field name differs
    // from the element name and only the annotation links them.
    @XmlElement(name = "SignatureCertificateUID-BFS")
    protected SignatureCertificateUIDBFS signatureCertificateUIDBFS;
    @XmlElement(name = "Version", required = true)
    protected DorrenoVersionType version;
    @XmlElement(name = "CompanyName", required = true)
    protected CompanyNameType companyName;
    // NMTOKEN tells JAXB to treat the value as a token, trimming surrounding whitespace when
    // reading it into the enum.
    @XmlElement(name = "LanguageCode", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected LanguageCodeType languageCode;
    @XmlElement(name = "ProducerUserAgent", required = true)
    protected ProducerUserAgentType producerUserAgent;
    // Kept as a plain string; any content, including an empty element, counts as present, and only
    // absence yields null.
    @XmlElement(name = "Duplicate")
    protected String duplicate;
    // Both notification lists share NotificationType, so the element name alone decides which list
    // an entry lands in on unmarshalling.
    @XmlElement(name = "ProducerResponseNotifications")
    protected List<NotificationType> producerResponseNotifications;
    @XmlElement(name = "ConsumerNotifications")
    protected List<NotificationType> consumerNotifications;
    // A TestCase element with no content marks the request as a test; absence leaves this null.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;

    /**
     * Gets the value of the distributorRequestID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDistributorRequestID() {
        return distributorRequestID;
    }

    /**
     * Sets the value of the distributorRequestID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDistributorRequestID(String value) {
        this.distributorRequestID = value;
    }

    /**
     * Gets the value of the producerRequestID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProducerRequestID() {
        return producerRequestID;
    }

    /**
     * Sets the value of the producerRequestID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProducerRequestID(String value) {
        this.producerRequestID = value;
    }

    /**
     * Gets the value of the consumerResponseID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getConsumerResponseID() {
        return consumerResponseID;
    }

    /**
     * Sets the value of the consumerResponseID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setConsumerResponseID(String value) {
        this.consumerResponseID = value;
    }

    /**
     * Gets the value of the transmissionDate property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTransmissionDate() {
        return transmissionDate;
    }

    /**
     * Sets the value of the transmissionDate property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTransmissionDate(XMLGregorianCalendar value) {
        this.transmissionDate = value;
    }

    /**
     * Gets the value of the receivingDate property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getReceivingDate() {
        return receivingDate;
    }

    /**
     * Sets the value of the receivingDate property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setReceivingDate(XMLGregorianCalendar value) {
        this.receivingDate = value;
    }

    /**
     * Gets the value of the signatureCertificateUIDBFS property.
     *
     * @return
     *     possible object is
     *     {@link SignatureCertificateUIDBFS }
     *
     */
    public SignatureCertificateUIDBFS getSignatureCertificateUIDBFS() {
        return signatureCertificateUIDBFS;
    }

    /**
     * Sets the value of the signatureCertificateUIDBFS property.
     *
     * @param value
     *     allowed object is
     *     {@link SignatureCertificateUIDBFS }
     *
     */
    public void setSignatureCertificateUIDBFS(SignatureCertificateUIDBFS value) {
        this.signatureCertificateUIDBFS = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link DorrenoVersionType }
     *
     */
    public DorrenoVersionType getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link DorrenoVersionType }
     *
     */
    public void setVersion(DorrenoVersionType value) {
        this.version = value;
    }

    /**
     * Gets the value of the companyName property.
     *
     * @return
     *     possible object is
     *     {@link CompanyNameType }
     *
     */
    public CompanyNameType getCompanyName() {
        return companyName;
    }

    /**
     * Sets the value of the companyName property.
     *
     * @param value
     *     allowed object is
     *     {@link CompanyNameType }
     *
     */
    public void setCompanyName(CompanyNameType value) {
        this.companyName = value;
    }

    /**
     * Gets the value of the languageCode property.
     *
     * @return
     *     possible object is
     *     {@link LanguageCodeType }
     *
     */
    public LanguageCodeType getLanguageCode() {
        return languageCode;
    }

    /**
     * Sets the value of the languageCode property.
     *
     * @param value
     *     allowed object is
     *     {@link LanguageCodeType }
     *
     */
    public void setLanguageCode(LanguageCodeType value) {
        this.languageCode = value;
    }

    /**
     * Gets the value of the producerUserAgent property.
     *
     * @return
     *     possible object is
     *     {@link ProducerUserAgentType }
     *
     */
    public ProducerUserAgentType getProducerUserAgent() {
        return producerUserAgent;
    }

    /**
     * Sets the value of the producerUserAgent property.
     *
     * @param value
     *     allowed object is
     *     {@link ProducerUserAgentType }
     *
     */
    public void setProducerUserAgent(ProducerUserAgentType value) {
        this.producerUserAgent = value;
    }

    /**
     * Gets the value of the duplicate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDuplicate() {
        return duplicate;
    }

    /**
     * Sets the value of the duplicate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDuplicate(String value) {
        this.duplicate = value;
    }

    /**
     * Gets the value of the producerResponseNotifications property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the producerResponseNotifications property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProducerResponseNotifications().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     *
     *
     */
    public List<NotificationType> getProducerResponseNotifications() {
        // Created on first access so callers can add without a null check; an untouched list stays
        // null and writes nothing.
        if (producerResponseNotifications == null) {
            producerResponseNotifications = new ArrayList<>();
        }
        return this.producerResponseNotifications;
    }

    /**
     * Gets the value of the consumerNotifications property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumerNotifications property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getConsumerNotifications().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     *
     *
     */
    public List<NotificationType> getConsumerNotifications() {
        // Same lazy rule as the producer notifications list.
        if (consumerNotifications == null) {
            consumerNotifications = new ArrayList<>();
        }
        return this.consumerNotifications;
    }

    /**
     * Gets the value of the testCase property.
     *
     * @return
     *     possible object is
     *     {@link EmptyType }
     *
     */
    public EmptyType getTestCase() {
        return testCase;
    }

    /**
     * Sets the value of the testCase property.
     *
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *
     */
    public void setTestCase(EmptyType value) {
        this.testCase = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"commonName", "uid"})
    public static class SignatureCertificateUIDBFS {
        // Nested static class models the anonymous element content; both values are required by
        // the schema but still null until set.
        @XmlElement(name = "CommonName", required = true)
        protected String commonName;
        @XmlElement(name = "UID", required = true)
        protected String uid;

        /**
         * Gets the value of the commonName property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getCommonName() {
            return commonName;
        }

        /**
         * Sets the value of the commonName property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setCommonName(String value) {
            this.commonName = value;
        }

        /**
         * Gets the value of the uid property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getUID() {
            // The getter and setter use UID in upper case while the field is uid; with field
            // access JAXB binds by field, so the accessor names do not affect the XML.
            return uid;
        }

        /**
         * Sets the value of the uid property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setUID(String value) {
            this.uid = value;
        }

    }

}
