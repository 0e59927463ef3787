package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TaxAtSourceCorrectionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceCorrectionType", propOrder = {
        "taxAtSourceCategory", "taxableEarning", "ascertainedTaxableEarning",
        "taxAtSource" })
public class TaxAtSourceCorrectionType {

    // Optional category; taxableEarning and taxAtSource are required but null values are only
    // caught by schema validation.
    @XmlElement(name = "TaxAtSourceCategory")
    protected TaxAtSourceCategoryType taxAtSourceCategory;
    // BigDecimal keeps the exact scale, so 1234.50 is written as 1234.50 rather than rounded
    // through a double.
    @XmlElement(name = "TaxableEarning", required = true)
    protected BigDecimal taxableEarning;
    // Optional; null leaves AscertainedTaxableEarning out of the XML.
    @XmlElement(name = "AscertainedTaxableEarning")
    protected BigDecimal ascertainedTaxableEarning;
    @XmlElement(name = "TaxAtSource", required = true)
    protected BigDecimal taxAtSource;

    /**
     * Ruft den Wert der taxAtSourceCategory-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAtSourceCategoryType }
     * 
     */
    public TaxAtSourceCategoryType getTaxAtSourceCategory() {
        return taxAtSourceCategory;
    }

    /**
     * Legt den Wert der taxAtSourceCategory-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link TaxAtSourceCategoryType }
     * 
     */
    public void setTaxAtSourceCategory(TaxAtSourceCategoryType value) {
        this.taxAtSourceCategory = value;
    }

    /**
     * Ruft den Wert der taxableEarning-Eigenschaft ab.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getTaxableEarning() {
        return taxableEarning;
    }

    /**
     * Legt den Wert der taxableEarning-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setTaxableEarning(BigDecimal value) {
        this.taxableEarning = value;
    }

    /**
     * Ruft den Wert der ascertainedTaxableEarning-Eigenschaft ab.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getAscertainedTaxableEarning() {
        return ascertainedTaxableEarning;
    }

    /**
     * Legt den Wert der ascertainedTaxableEarning-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setAscertainedTaxableEarning(BigDecimal value) {
        this.ascertainedTaxableEarning = value;
    }

    /**
     * Ruft den Wert der taxAtSource-Eigenschaft ab.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getTaxAtSource() {
        return taxAtSource;
    }

    /**
     * Legt den Wert der taxAtSource-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setTaxAtSource(BigDecimal value) {
        this.taxAtSource = value;
    }

}
