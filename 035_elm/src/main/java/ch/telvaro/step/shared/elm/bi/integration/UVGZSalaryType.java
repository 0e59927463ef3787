package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type has the same shape as UVG-SalaryType but without Gross, so the propOrder lists only
 * Base and Contributory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-SalaryType", propOrder = {
    "base",
    "contributory"
})
public class UVGZSalaryType
    extends KPVSalaryType
{

    // The element names Base and Contributory must match the schema exactly, because a renamed
    // element would not be bound on unmarshal.
    @XmlElement(name = "Base", required = true)
    protected BigDecimal base;
    @XmlElement(name = "Contributory", required = true)
    protected BigDecimal contributory;

    /**
     * Gets the value of the base property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBase(BigDecimal value) {
        this.base = value;
    }

    /**
     * Gets the value of the contributory property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getContributory() {
        return contributory;
    }

    /**
     * Sets the value of the contributory property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setContributory(BigDecimal value) {
        this.contributory = value;
    }

}
