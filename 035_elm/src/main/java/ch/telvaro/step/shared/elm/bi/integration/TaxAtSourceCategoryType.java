package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TaxAtSourceCategoryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceCategoryType", propOrder = { "taxAtSourceCode",
        "categoryPredefined", "categoryOpen" })
public class TaxAtSourceCategoryType {

    // All three strings are optional and independent; nothing in this class requires exactly one
    // of them, so callers must check each for null.
    @XmlElement(name = "TaxAtSourceCode")
    protected String taxAtSourceCode;
    @XmlElement(name = "CategoryPredefined")
    protected String categoryPredefined;
    @XmlElement(name = "CategoryOpen")
    protected String categoryOpen;

    /**
     * Ruft den Wert der taxAtSourceCode-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTaxAtSourceCode() {
        return taxAtSourceCode;
    }

    /**
     * Legt den Wert der taxAtSourceCode-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTaxAtSourceCode(String value) {
        this.taxAtSourceCode = value;
    }

    /**
     * Ruft den Wert der categoryPredefined-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategoryPredefined() {
        return categoryPredefined;
    }

    /**
     * Legt den Wert der categoryPredefined-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCategoryPredefined(String value) {
        this.categoryPredefined = value;
    }

    /**
     * Ruft den Wert der categoryOpen-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategoryOpen() {
        return categoryOpen;
    }

    /**
     * Legt den Wert der categoryOpen-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCategoryOpen(String value) {
        this.categoryOpen = value;
    }

}
