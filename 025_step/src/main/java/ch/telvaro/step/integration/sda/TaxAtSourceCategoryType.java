package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaxAtSourceCategoryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceCategoryType", propOrder = {
    "taxAtSourceCode",
    "categoryPredefined",
    "categoryOpen"
})
public class TaxAtSourceCategoryType {

    // All three elements are optional strings; null fields are left out of the XML.
    @XmlElement(name = "TaxAtSourceCode")
    protected String taxAtSourceCode;
    // Order on the wire follows propOrder, so this is written after TaxAtSourceCode whatever order
    // the setters are called in.
    @XmlElement(name = "CategoryPredefined")
    protected String categoryPredefined;
    // The schema may limit which of these may appear together; nothing in this class checks that.
    @XmlElement(name = "CategoryOpen")
    protected String categoryOpen;

    /**
     * Gets the value of the taxAtSourceCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaxAtSourceCode() {
        return taxAtSourceCode;
    }

    /**
     * Sets the value of the taxAtSourceCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaxAtSourceCode(String value) {
        this.taxAtSourceCode = value;
    }

    /**
     * Gets the value of the categoryPredefined property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategoryPredefined() {
        return categoryPredefined;
    }

    /**
     * Sets the value of the categoryPredefined property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategoryPredefined(String value) {
        this.categoryPredefined = value;
    }

    /**
     * Gets the value of the categoryOpen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategoryOpen() {
        return categoryOpen;
    }

    /**
     * Sets the value of the categoryOpen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategoryOpen(String value) {
        this.categoryOpen = value;
    }

}
