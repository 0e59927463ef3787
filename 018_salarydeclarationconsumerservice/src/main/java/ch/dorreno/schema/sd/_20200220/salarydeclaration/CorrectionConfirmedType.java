/*
 * Pairs a month with optional taxable earning and tax-at-source amounts. The month uses JAXB's own
 * gYearMonth handling. The two amounts go through
 * ch.dorreno.schema.common._20200220.common.Adapter1, a different class from the
 * org.w3._2001.xmlschema.Adapter1 used for the date fields of the other types.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import ch.dorreno.schema.common._20200220.common.Adapter1;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "CorrectionConfirmedType",
        propOrder = {"month", "taxableEarning", "taxAtSource"}
)
public class CorrectionConfirmedType implements Serializable {
    // No adapter is set here, so JAXB maps the gYearMonth text to an XMLGregorianCalendar itself;
    // that lexical form carries only a year, a month and an optional timezone.
    @XmlElement(name = "Month", required = true)
    @XmlSchemaType(name = "gYearMonth")
    protected XMLGregorianCalendar month;
    // Declared with type String so that the adapter turns the decimal text into a BigDecimal. Held
    // as BigDecimal, values such as 1200.50 and 1200.5 are unequal under equals but equal under
    // compareTo, so compare amounts with compareTo.
    @XmlElement(name = "TaxableEarning", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal taxableEarning;
    @XmlElement(name = "TaxAtSource", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal taxAtSource;

    public CorrectionConfirmedType() {
    }

    public XMLGregorianCalendar getMonth() {
        return this.month;
    }

    public void setMonth(XMLGregorianCalendar value) {
        this.month = value;
    }

    public BigDecimal getTaxableEarning() {
        return this.taxableEarning;
    }

    public void setTaxableEarning(BigDecimal value) {
        this.taxableEarning = value;
    }

    public BigDecimal getTaxAtSource() {
        return this.taxAtSource;
    }

    public void setTaxAtSource(BigDecimal value) {
        this.taxAtSource = value;
    }
}
