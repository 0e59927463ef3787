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
 * <p>Java class for DorrenoResponseContextType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DorrenoResponseContextType", propOrder = {"distributorRequestID", "producerRequestID", "consumerResponseID", "transmissionDate", "receivingDate", "testCase", "producerResponseNotifications", "consumerNotifications"})
public class DorrenoResponseContextType {
    // Unlike the request context, DistributorRequestID is required here and ProducerRequestID
    // optional.
    @XmlElement(name = "DistributorRequestID", required = true)
    protected String distributorRequestID;
    @XmlElement(name = "ProducerRequestID")
    protected String producerRequestID;
    @XmlElement(name = "ConsumerResponseID", required = true)
    protected String consumerResponseID;
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "ReceivingDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivingDate;
    // In this type TestCase comes before the notification lists, matching propOrder; reordering
    // fields alone does not change output, but editing propOrder does.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;
    // Null until first accessed; an empty list produces no ProducerResponseNotifications elements.
    @XmlElement(name = "ProducerResponseNotifications")
    protected List<NotificationType> producerResponseNotifications;
    @XmlElement(name = "ConsumerNotifications")
    protected List<NotificationType> consumerNotifications;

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
        // Lazy creation keeps unmarshalled objects without notifications free of empty lists until
        // a caller asks.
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
        // Same lazy rule as the producer response notifications list.
        if (consumerNotifications == null) {
            consumerNotifications = new ArrayList<>();
        }
        return this.consumerNotifications;
    }

}
