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
 * <p>Java class for RequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PkId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Process" type="ProcessType"/>
 *         &lt;element name="Operation" type="OperationType"/>
 *         &lt;element name="Domain" type="DomainType" minOccurs="0"/>
 *         &lt;element name="BusinessIdsArray" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="BusinessIdsString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Data" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ResponseData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProducerResponseNotifications" type="NotificationType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ConsumerNotifications" type="NotificationType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="UserAgent" type="ProducerUserAgentType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
        "pkId",
        "timestamp",
        "process",
        "operation",
        "domain",
        "businessIdsArray",
        "businessIdsString",
        "data",
        "responseData",
        "producerResponseNotifications",
        "consumerNotifications",
        "userAgent"
})
public class RequestType {

    // Integer rather than int because PkId is optional; null means the element was absent, which
    // an int could not tell apart from zero.
    @XmlElement(name = "PkId")
    protected Integer pkId;
    // Required in the schema but not enforced here, so a request built in code can reach the
    // marshaller with a null timestamp.
    @XmlElement(name = "Timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;
    // The enum is written as an NMTOKEN. A value that matches no constant does not cause an error
    // on unmarshal; it comes back as null.
    @XmlElement(name = "Process", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected ProcessType process;
    // Here the schema type is string, not NMTOKEN, so the wire value of the operation may contain
    // spaces.
    @XmlElement(name = "Operation", required = true)
    @XmlSchemaType(name = "string")
    protected OperationType operation;
    @XmlElement(name = "Domain")
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    // BusinessIdsArray and BusinessIdsString are separate elements, and nothing in this class
    // keeps them consistent with each other.
    @XmlElement(name = "BusinessIdsArray")
    protected List<String> businessIdsArray;
    @XmlElement(name = "BusinessIdsString")
    protected String businessIdsString;
    @XmlElement(name = "Data")
    protected String data;
    @XmlElement(name = "ResponseData")
    protected String responseData;
    // Both notification lists share NotificationType but map to different element names, so the
    // order in propOrder alone decides where each one appears.
    @XmlElement(name = "ProducerResponseNotifications")
    protected List<NotificationType> producerResponseNotifications;
    @XmlElement(name = "ConsumerNotifications")
    protected List<NotificationType> consumerNotifications;
    @XmlElement(name = "UserAgent")
    protected ProducerUserAgentType userAgent;

    /**
     * Gets the value of the pkId property.
     *
     * @return possible object is
     *         {@link Integer }
     *
     */
    public Integer getPkId() {
        return this.pkId;
    }

    /**
     * Sets the value of the pkId property.
     *
     * @param value allowed object is
     *              {@link Integer }
     *
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTimestamp() {
        return this.timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the process property.
     *
     * @return possible object is
     *         {@link ProcessType }
     *
     */
    public ProcessType getProcess() {
        return this.process;
    }

    /**
     * Sets the value of the process property.
     *
     * @param value allowed object is
     *              {@link ProcessType }
     *
     */
    public void setProcess(ProcessType value) {
        this.process = value;
    }

    /**
     * Gets the value of the operation property.
     *
     * @return possible object is
     *         {@link OperationType }
     *
     */
    public OperationType getOperation() {
        return this.operation;
    }

    /**
     * Sets the value of the operation property.
     *
     * @param value allowed object is
     *              {@link OperationType }
     *
     */
    public void setOperation(OperationType value) {
        this.operation = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return possible object is
     *         {@link DomainType }
     *
     */
    public DomainType getDomain() {
        return this.domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value allowed object is
     *              {@link DomainType }
     *
     */
    public void setDomain(DomainType value) {
        this.domain = value;
    }

    /**
     * Gets the value of the businessIdsArray property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the businessIdsArray property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBusinessIdsArray().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getBusinessIdsArray() {
        // The list is created on first access, so this getter never returns null; an untouched
        // list adds nothing to the output.
        if (businessIdsArray == null) {
            businessIdsArray = new ArrayList<String>();
        }
        return this.businessIdsArray;
    }

    /**
     * Gets the value of the businessIdsString property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getBusinessIdsString() {
        return this.businessIdsString;
    }

    /**
     * Sets the value of the businessIdsString property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setBusinessIdsString(String value) {
        this.businessIdsString = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getData() {
        return this.data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Gets the value of the responseData property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getResponseData() {
        return this.responseData;
    }

    /**
     * Sets the value of the responseData property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setResponseData(String value) {
        this.responseData = value;
    }

    /**
     * Gets the value of the producerResponseNotifications property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the producerResponseNotifications property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProducerResponseNotifications().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     *
     *
     */
    public List<NotificationType> getProducerResponseNotifications() {
        // Created lazily; there is no setter, so callers add to or clear the live list returned
        // here.
        if (producerResponseNotifications == null) {
            producerResponseNotifications = new ArrayList<NotificationType>();
        }
        return this.producerResponseNotifications;
    }

    /**
     * Gets the value of the consumerNotifications property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumerNotifications property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConsumerNotifications().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     *
     *
     */
    public List<NotificationType> getConsumerNotifications() {
        // Same lazy creation as the producer list; the two lists are independent instances.
        if (consumerNotifications == null) {
            consumerNotifications = new ArrayList<NotificationType>();
        }
        return this.consumerNotifications;
    }

    /**
     * Gets the value of the userAgent property.
     *
     * @return possible object is
     *         {@link ProducerUserAgentType }
     *
     */
    public ProducerUserAgentType getUserAgent() {
        return this.userAgent;
    }

    /**
     * Sets the value of the userAgent property.
     *
     * @param value allowed object is
     *              {@link ProducerUserAgentType }
     *
     */
    public void setUserAgent(ProducerUserAgentType value) {
        this.userAgent = value;
    }

}
