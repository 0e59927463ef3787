package ch.dorreno.schema.sd._20090803.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für UVGZ-LAAC-TotalsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-TotalsType", propOrder = {
    "uvgzlaacCategoryTotals",
    "uvgzlaacMasterTotal"
})
public class UVGZLAACTotalsType {

    // Field access makes JAXB read and write these fields directly, so the getters and setters are
    // bypassed during unmarshalling. Elements are written in propOrder sequence, and each
    // propOrder entry must match one of these field names.
    @XmlElement(name = "UVGZ-LAAC-CategoryTotals", required = true)
    protected UVGZLAACCategoryTotalsType uvgzlaacCategoryTotals;
    // BigDecimal keeps the total as an exact decimal, so 0.1 plus 0.2 stays 0.3 instead of
    // becoming a binary approximation.
    @XmlElement(name = "UVGZ-LAAC-MasterTotal", required = true)
    protected BigDecimal uvgzlaacMasterTotal;
    // This is written as an XML attribute of the totals element rather than as a child element,
    // which is why it does not appear in propOrder.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    /**
     * Ruft den Wert der uvgzlaacCategoryTotals-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UVGZLAACCategoryTotalsType }
     *     
     */
    public UVGZLAACCategoryTotalsType getUVGZLAACCategoryTotals() {
        return uvgzlaacCategoryTotals;
    }

    /**
     * Legt den Wert der uvgzlaacCategoryTotals-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UVGZLAACCategoryTotalsType }
     *     
     */
    public void setUVGZLAACCategoryTotals(UVGZLAACCategoryTotalsType value) {
        this.uvgzlaacCategoryTotals = value;
    }

    /**
     * Ruft den Wert der uvgzlaacMasterTotal-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getUVGZLAACMasterTotal() {
        return uvgzlaacMasterTotal;
    }

    /**
     * Legt den Wert der uvgzlaacMasterTotal-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setUVGZLAACMasterTotal(BigDecimal value) {
        this.uvgzlaacMasterTotal = value;
    }

    /**
     * Ruft den Wert der institutionIDRef-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    /**
     * Legt den Wert der institutionIDRef-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
