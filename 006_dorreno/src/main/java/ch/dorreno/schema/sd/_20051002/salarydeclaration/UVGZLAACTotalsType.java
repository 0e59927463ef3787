/*
 * Binds a totals block with three parts: nested category totals, a master total amount and a
 * required institutionIDRef attribute. Both elements are required in the schema, and the category
 * totals are written first.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-TotalsType", propOrder = { "uvgzlaacCategoryTotals", "uvgzlaacMasterTotal" })
public class UVGZLAACTotalsType {

    @XmlElement(name = "UVGZ-LAAC-CategoryTotals", required = true)
    protected UVGZLAACCategoryTotalsType uvgzlaacCategoryTotals;

    // Stored independently of the category totals. Nothing here sums them or checks that they
    // agree.
    @XmlElement(name = "UVGZ-LAAC-MasterTotal", required = true)
    protected BigDecimal uvgzlaacMasterTotal;

    // Written as an attribute on the start tag, so it stays outside propOrder.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    public UVGZLAACCategoryTotalsType getUVGZLAACCategoryTotals() {
        return uvgzlaacCategoryTotals;
    }

    public void setUVGZLAACCategoryTotals(UVGZLAACCategoryTotalsType value) {
        this.uvgzlaacCategoryTotals = value;
    }

    public BigDecimal getUVGZLAACMasterTotal() {
        return uvgzlaacMasterTotal;
    }

    public void setUVGZLAACMasterTotal(BigDecimal value) {
        this.uvgzlaacMasterTotal = value;
    }

    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
