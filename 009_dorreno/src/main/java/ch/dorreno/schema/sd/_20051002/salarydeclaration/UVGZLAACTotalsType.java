package ch.dorreno.schema.sd._20051002.salarydeclaration;

import ch.dorreno.samples.transmitter.binding.XmlBigDecimalConverter;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for UVGZ-LAAC-TotalsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-TotalsType", propOrder = {
    "uvgzlaacCategoryTotals",
    "uvgzlaacMasterTotal"
})
public class UVGZLAACTotalsType {

    // Because JAXB uses field access, renaming a field means changing its propOrder entry as well.
    // If the two do not match, creating the JAXB context fails.
    @XmlElement(name = "UVGZ-LAAC-CategoryTotals", required = true)
    protected UVGZLAACCategoryTotalsType uvgzlaacCategoryTotals;
    // This uses the same String-to-BigDecimal adapter as UVG-LAA-MasterTotal. The setter and
    // getter pass the BigDecimal through unchanged.
    @XmlElement(name = "UVGZ-LAAC-MasterTotal", required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlBigDecimalConverter.class)
    protected BigDecimal uvgzlaacMasterTotal;
    // This is written as an attribute of the element, so it stays out of propOrder. It is declared
    // required, but the setter does not reject null.
    @XmlAttribute(required = true)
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
