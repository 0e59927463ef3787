package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für ConsumerResponseContextType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerResponseContextType", propOrder = {
    "consumerResponseID",
    "distributorRequestID",
    "testCase"
})
public class ConsumerResponseContextType {

    // required = true is not enforced by the setters. A null ID is left out when marshalling, and
    // only schema validation would reject it.
    @XmlElement(name = "ConsumerResponseID", required = true)
    protected String consumerResponseID;
    @XmlElement(name = "DistributorRequestID", required = true)
    protected String distributorRequestID;
    // EmptyType has no content, so only its presence carries meaning. Any non-null instance writes
    // an empty TestCase element, and null leaves the element out.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;

    /**
     * Ruft den Wert der consumerResponseID-Eigenschaft ab.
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
     * Legt den Wert der consumerResponseID-Eigenschaft fest.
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

}
