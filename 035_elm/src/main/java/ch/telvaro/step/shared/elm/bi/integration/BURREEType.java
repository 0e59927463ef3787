package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.AddressType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BUR-REEType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BUR-REEType", propOrder = {
        "burreeNumber",
        "address"
})
public class BURREEType {

    // CollapsedStringAdapter trims the value and collapses internal whitespace on unmarshal, as
    // the NMTOKEN schema type requires.
    @XmlElement(name = "BUR-REE-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String burreeNumber;

    // The address may be absent, in which case it stays null.
    @XmlElement(name = "Address")
    protected AddressType address;

    /**
     * Gets the value of the burreeNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBURREENumber() {
        return burreeNumber;
    }

    /**
     * Sets the value of the burreeNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBURREENumber(String value) {
        this.burreeNumber = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     * {@link AddressType }
     */
    public AddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is
     *              {@link AddressType }
     */
    public void setAddress(AddressType value) {
        this.address = value;
    }

}
