package ch.telvaro.step.shared.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DorrenoVersionType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DorrenoVersionType", propOrder = {"version", "minor"})
public class DorrenoVersionType {
    // A primitive int cannot be null, so a missing Version element reads as 0 and is always
    // written on output.
    @XmlElement(name = "Version")
    protected int version;
    // BigDecimal keeps the decimal text as given, so a value written as 1.0 stays distinct in
    // scale from 1.
    @XmlElement(name = "Minor", required = true)
    protected BigDecimal minor;

    /**
     * Gets the value of the version property.
     *
     */
    public int getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     */
    public void setVersion(int value) {
        this.version = value;
    }

    /**
     * Gets the value of the minor property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getMinor() {
        return minor;
    }

    /**
     * Sets the value of the minor property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setMinor(BigDecimal value) {
        this.minor = value;
    }

}
