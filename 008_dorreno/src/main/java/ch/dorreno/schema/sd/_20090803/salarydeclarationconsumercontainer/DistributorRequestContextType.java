package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.CustomerIdentificationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java Klasse für DistributorRequestContextType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributorRequestContextType", propOrder = {
    "userAgent",
    "transmissionDate",
    "declarationID",
    "distributorRequestID",
    "testCase",
    "duplicate",
    "substitutionMapping",
    "versionMappingFrom",
    "producerSecurityTokens",
    "producerResponseNotifications",
    "consumerNotifications",
    "insurances"
})
public class DistributorRequestContextType {

    // Field access plus propOrder fix the output order of these twelve elements. Reordering the
    // field declarations leaves the XML unchanged, but renaming a field without updating propOrder
    // breaks the binding.
    @XmlElement(name = "UserAgent", required = true)
    protected UserAgentType userAgent;
    // XmlSchemaType marks the value as xs:dateTime, so the date, the time and any timezone offset
    // on the calendar are written in that lexical form.
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    @XmlElement(name = "DistributorRequestID", required = true)
    protected String distributorRequestID;
    // As in ConsumerResponseContextType, only presence counts here: a non-null EmptyType writes an
    // empty TestCase element.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;
    // This element is optional, but when it is set it must carry LastDistributorRequestID, which
    // DuplicateType marks as required.
    @XmlElement(name = "Duplicate")
    protected DuplicateType duplicate;
    // SubstitutionMapping and VersionMappingFrom are optional, and a null value leaves the element
    // out of the output.
    @XmlElement(name = "SubstitutionMapping")
    protected SubstitutionMappingType substitutionMapping;
    @XmlElement(name = "VersionMappingFrom")
    protected VersionMappingFromType versionMappingFrom;
    // This element is required, as are UserAgent, TransmissionDate, DeclarationID,
    // DistributorRequestID and ProducerResponseNotifications. No setter rejects null, so a missing
    // value only shows up under schema validation or on the receiving side.
    @XmlElement(name = "ProducerSecurityTokens", required = true)
    protected ProducerSecurityTokensType producerSecurityTokens;
    @XmlElement(name = "ProducerResponseNotifications", required = true)
    protected ProducerResponseNotificationsType producerResponseNotifications;
    // Unlike the producer notifications above it, this element is optional, and null leaves
    // ConsumerNotifications out.
    @XmlElement(name = "ConsumerNotifications")
    protected ConsumerNotificationsType consumerNotifications;
    // Insurances reuses CustomerIdentificationType from the salarydeclaration package, so changes
    // to that class also change the content of this element.
    @XmlElement(name = "Insurances")
    protected CustomerIdentificationType insurances;

    /**
     * Ruft den Wert der userAgent-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UserAgentType }
     *     
     */
    public UserAgentType getUserAgent() {
        return userAgent;
    }

    /**
     * Legt den Wert der userAgent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UserAgentType }
     *     
     */
    public void setUserAgent(UserAgentType value) {
        this.userAgent = value;
    }

    /**
     * Ruft den Wert der transmissionDate-Eigenschaft ab.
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
     * Legt den Wert der transmissionDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTransmissionDate(XMLGregorianCalendar value) {
        // The calendar object is stored as given, not copied, so changing it afterwards also
        // changes this request context.
        this.transmissionDate = value;
    }

    /**
     * Ruft den Wert der declarationID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeclarationID() {
        return declarationID;
    }

    /**
     * Legt den Wert der declarationID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeclarationID(String value) {
        this.declarationID = value;
    }

    /**
     * Ruft den Wert der distributorRequestID-Eigenschaft ab.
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
     * Legt den Wert der distributorRequestID-Eigenschaft fest.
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
     * Ruft den Wert der testCase-Eigenschaft ab.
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
     * Legt den Wert der testCase-Eigenschaft fest.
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
     * Ruft den Wert der duplicate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DuplicateType }
     *     
     */
    public DuplicateType getDuplicate() {
        return duplicate;
    }

    /**
     * Legt den Wert der duplicate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DuplicateType }
     *     
     */
    public void setDuplicate(DuplicateType value) {
        this.duplicate = value;
    }

    /**
     * Ruft den Wert der substitutionMapping-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SubstitutionMappingType }
     *     
     */
    public SubstitutionMappingType getSubstitutionMapping() {
        return substitutionMapping;
    }

    /**
     * Legt den Wert der substitutionMapping-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SubstitutionMappingType }
     *     
     */
    public void setSubstitutionMapping(SubstitutionMappingType value) {
        this.substitutionMapping = value;
    }

    /**
     * Ruft den Wert der versionMappingFrom-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link VersionMappingFromType }
     *     
     */
    public VersionMappingFromType getVersionMappingFrom() {
        return versionMappingFrom;
    }

    /**
     * Legt den Wert der versionMappingFrom-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionMappingFromType }
     *     
     */
    public void setVersionMappingFrom(VersionMappingFromType value) {
        this.versionMappingFrom = value;
    }

    /**
     * Ruft den Wert der producerSecurityTokens-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ProducerSecurityTokensType }
     *     
     */
    public ProducerSecurityTokensType getProducerSecurityTokens() {
        return producerSecurityTokens;
    }

    /**
     * Legt den Wert der producerSecurityTokens-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ProducerSecurityTokensType }
     *     
     */
    public void setProducerSecurityTokens(ProducerSecurityTokensType value) {
        this.producerSecurityTokens = value;
    }

    /**
     * Ruft den Wert der producerResponseNotifications-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ProducerResponseNotificationsType }
     *     
     */
    public ProducerResponseNotificationsType getProducerResponseNotifications() {
        return producerResponseNotifications;
    }

    /**
     * Legt den Wert der producerResponseNotifications-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ProducerResponseNotificationsType }
     *     
     */
    public void setProducerResponseNotifications(ProducerResponseNotificationsType value) {
        this.producerResponseNotifications = value;
    }

    /**
     * Ruft den Wert der consumerNotifications-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ConsumerNotificationsType }
     *     
     */
    public ConsumerNotificationsType getConsumerNotifications() {
        return consumerNotifications;
    }

    /**
     * Legt den Wert der consumerNotifications-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumerNotificationsType }
     *     
     */
    public void setConsumerNotifications(ConsumerNotificationsType value) {
        this.consumerNotifications = value;
    }

    /**
     * Ruft den Wert der insurances-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CustomerIdentificationType }
     *     
     */
    public CustomerIdentificationType getInsurances() {
        return insurances;
    }

    /**
     * Legt den Wert der insurances-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomerIdentificationType }
     *     
     */
    public void setInsurances(CustomerIdentificationType value) {
        this.insurances = value;
    }

}
