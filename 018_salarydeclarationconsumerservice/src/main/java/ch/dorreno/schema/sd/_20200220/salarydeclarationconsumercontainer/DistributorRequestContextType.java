package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.UserAgentType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DistributorRequestContextType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DistributorRequestContextType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="UserAgent" type="{http://dorreno.ch/schema/common/20200220/Common}UserAgentType"/&gt;
 *         &lt;element name="TransmissionDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="DeclarationID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="DistributorRequestID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="TestCase" type="{http://dorreno.ch/schema/common/20200220/Common}Empty" minOccurs="0"/&gt;
 *         &lt;element name="Duplicate" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}DuplicateType" minOccurs="0"/&gt;
 *         &lt;element name="SubstitutionMapping" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}SubstitutionMappingType" minOccurs="0"/&gt;
 *         &lt;element name="VersionMappingFrom" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}VersionMappingFromType" minOccurs="0"/&gt;
 *         &lt;element name="ProducerSecurityTokens" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ProducerSecurityTokensType"/&gt;
 *         &lt;element name="SignatureCertificateUID-BFS" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}SignatureCertificateUIDBFSType" minOccurs="0"/&gt;
 *         &lt;element name="ProducerResponseNotifications" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ProducerResponseNotificationsType"/&gt;
 *         &lt;element name="ConsumerNotifications" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerNotificationsType" minOccurs="0"/&gt;
 *         &lt;element name="Institutions" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclaration}CustomerIdentificationType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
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
    "signatureCertificateUIDBFS",
    "producerResponseNotifications",
    "consumerNotifications",
    "institutions"
})
public class DistributorRequestContextType implements Serializable
{

    // Of the thirteen elements, UserAgent, TransmissionDate, DeclarationID, DistributorRequestID,
    // ProducerSecurityTokens and ProducerResponseNotifications are required; the rest may be null
    // and are then left out. Output order follows propOrder, not field order.
    @XmlElement(name = "UserAgent", required = true)
    protected UserAgentType userAgent;
    // Serialized as an xsd:dateTime; whether a time zone appears in the output depends on whether
    // the calendar value has one set.
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    // Responses echo this value in ConsumerResponseContextType, and DuplicateType refers back to
    // an earlier one, so it identifies this request across messages.
    @XmlElement(name = "DistributorRequestID", required = true)
    protected String distributorRequestID;
    // Only presence matters: a non-null EmptyType emits an empty TestCase element, null omits it.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;
    // Present only when the request repeats an earlier one; its LastDistributorRequestID then
    // names that earlier request.
    @XmlElement(name = "Duplicate")
    protected DuplicateType duplicate;
    @XmlElement(name = "SubstitutionMapping")
    protected SubstitutionMappingType substitutionMapping;
    @XmlElement(name = "VersionMappingFrom")
    protected VersionMappingFromType versionMappingFrom;
    @XmlElement(name = "ProducerSecurityTokens", required = true)
    protected ProducerSecurityTokensType producerSecurityTokens;
    // The XML name contains a hyphen, which is not legal in a Java identifier, so the field drops
    // it; the explicit name keeps the element name intact.
    @XmlElement(name = "SignatureCertificateUID-BFS")
    protected SignatureCertificateUIDBFSType signatureCertificateUIDBFS;
    // Required even though ConsumerNotifications, its counterpart below, is optional.
    @XmlElement(name = "ProducerResponseNotifications", required = true)
    protected ProducerResponseNotificationsType producerResponseNotifications;
    // Optional; when set, its Warning and Info parts are themselves optional.
    @XmlElement(name = "ConsumerNotifications")
    protected ConsumerNotificationsType consumerNotifications;
    // Element name Institutions maps to a type from the SalaryDeclaration namespace; optional.
    @XmlElement(name = "Institutions")
    protected CustomerIdentificationType institutions;

    /**
     * Gets the value of the userAgent property.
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
     * Sets the value of the userAgent property.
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
     * Gets the value of the declarationID property.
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
     * Sets the value of the declarationID property.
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
     * Gets the value of the duplicate property.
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
     * Sets the value of the duplicate property.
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
     * Gets the value of the substitutionMapping property.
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
     * Sets the value of the substitutionMapping property.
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
     * Gets the value of the versionMappingFrom property.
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
     * Sets the value of the versionMappingFrom property.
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
     * Gets the value of the producerSecurityTokens property.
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
     * Sets the value of the producerSecurityTokens property.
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
     * Gets the value of the signatureCertificateUIDBFS property.
     * 
     * @return
     *     possible object is
     *     {@link SignatureCertificateUIDBFSType }
     *     
     */
    public SignatureCertificateUIDBFSType getSignatureCertificateUIDBFS() {
        return signatureCertificateUIDBFS;
    }

    /**
     * Sets the value of the signatureCertificateUIDBFS property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureCertificateUIDBFSType }
     *     
     */
    public void setSignatureCertificateUIDBFS(SignatureCertificateUIDBFSType value) {
        this.signatureCertificateUIDBFS = value;
    }

    /**
     * Gets the value of the producerResponseNotifications property.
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
     * Sets the value of the producerResponseNotifications property.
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
     * Gets the value of the consumerNotifications property.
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
     * Sets the value of the consumerNotifications property.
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
     * Gets the value of the institutions property.
     * 
     * @return
     *     possible object is
     *     {@link CustomerIdentificationType }
     *     
     */
    public CustomerIdentificationType getInstitutions() {
        return institutions;
    }

    /**
     * Sets the value of the institutions property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomerIdentificationType }
     *     
     */
    public void setInstitutions(CustomerIdentificationType value) {
        this.institutions = value;
    }

}
