package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReferenceRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceRequestType", propOrder = {
    "distributorRequestID",
    "consumerResponseID",
    "declarationID"
})
public class ReferenceRequestType {

    // All three IDs are optional plain strings with no format check. Null leaves the element out
    // of the output.
    @XmlElement(name = "DistributorRequestID")
    protected String distributorRequestID;
    @XmlElement(name = "ConsumerResponseID")
    protected String consumerResponseID;
    // Only the element name is shared with SalaryDeclarationIdentifierType. The two fields are not
    // linked.
    @XmlElement(name = "DeclarationID")
    protected String declarationID;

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

}
