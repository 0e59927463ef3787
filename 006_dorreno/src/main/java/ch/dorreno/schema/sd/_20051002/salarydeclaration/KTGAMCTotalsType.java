package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KTG-AMC-TotalsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-TotalsType", propOrder = {
    "ktgamcCategoryTotals",
    "ktgamcMasterTotal"
})
public class KTGAMCTotalsType {

    // Both children are required by the schema, but nothing here enforces that. They are null
    // until set or read, and a null element is left out on output.
    @XmlElement(name = "KTG-AMC-CategoryTotals", required = true)
    protected KTGAMCCategoryTotalsType ktgamcCategoryTotals;
    // The master total is stored on its own and never computed from the category totals, so
    // keeping the two consistent is up to the caller.
    @XmlElement(name = "KTG-AMC-MasterTotal", required = true)
    protected BigDecimal ktgamcMasterTotal;
    // A plain string attribute. JAXB does not match it against any institutionID.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    /**
     * Gets the value of the ktgamcCategoryTotals property.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCCategoryTotalsType }
     *     
     */
    public KTGAMCCategoryTotalsType getKTGAMCCategoryTotals() {
        return ktgamcCategoryTotals;
    }

    /**
     * Sets the value of the ktgamcCategoryTotals property.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCCategoryTotalsType }
     *     
     */
    public void setKTGAMCCategoryTotals(KTGAMCCategoryTotalsType value) {
        this.ktgamcCategoryTotals = value;
    }

    /**
     * Gets the value of the ktgamcMasterTotal property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getKTGAMCMasterTotal() {
        return ktgamcMasterTotal;
    }

    /**
     * Sets the value of the ktgamcMasterTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setKTGAMCMasterTotal(BigDecimal value) {
        this.ktgamcMasterTotal = value;
    }

    /**
     * Gets the value of the institutionIDRef property.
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
     * Sets the value of the institutionIDRef property.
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
