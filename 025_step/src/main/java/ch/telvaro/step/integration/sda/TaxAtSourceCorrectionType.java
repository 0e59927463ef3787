package ch.telvaro.step.integration.sda;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaxAtSourceCorrectionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceCorrectionType", propOrder = {
    "taxAtSourceCategory",
    "taxableEarning",
    "ascertainedTaxableEarning",
    "taxAtSource"
})
public class TaxAtSourceCorrectionType {

    // Optional nested category; null omits the element.
    @XmlElement(name = "TaxAtSourceCategory")
    protected TaxAtSourceCategoryType taxAtSourceCategory;
    // Required amount; BigDecimal keeps the scale given, so 1200.50 is written as 1200.50 and not
    // rounded.
    @XmlElement(name = "TaxableEarning", required = true)
    protected BigDecimal taxableEarning;
    // Optional, so null means no ascertained earning was reported.
    @XmlElement(name = "AscertainedTaxableEarning")
    protected BigDecimal ascertainedTaxableEarning;
    // Required; a null here produces output that fails schema validation, because JAXB writes
    // nothing for it.
    @XmlElement(name = "TaxAtSource", required = true)
    protected BigDecimal taxAtSource;

    /**
     * Gets the value of the taxAtSourceCategory property.
     * 
     * @return
     *     possible object is
     *     {@link TaxAtSourceCategoryType }
     *     
     */
    public TaxAtSourceCategoryType getTaxAtSourceCategory() {
        return taxAtSourceCategory;
    }

    /**
     * Sets the value of the taxAtSourceCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxAtSourceCategoryType }
     *     
     */
    public void setTaxAtSourceCategory(TaxAtSourceCategoryType value) {
        this.taxAtSourceCategory = value;
    }

    /**
     * Gets the value of the taxableEarning property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTaxableEarning() {
        return taxableEarning;
    }

    /**
     * Sets the value of the taxableEarning property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTaxableEarning(BigDecimal value) {
        this.taxableEarning = value;
    }

    /**
     * Gets the value of the ascertainedTaxableEarning property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAscertainedTaxableEarning() {
        return ascertainedTaxableEarning;
    }

    /**
     * Sets the value of the ascertainedTaxableEarning property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAscertainedTaxableEarning(BigDecimal value) {
        this.ascertainedTaxableEarning = value;
    }

    /**
     * Gets the value of the taxAtSource property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTaxAtSource() {
        return taxAtSource;
    }

    /**
     * Sets the value of the taxAtSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTaxAtSource(BigDecimal value) {
        this.taxAtSource = value;
    }

}
