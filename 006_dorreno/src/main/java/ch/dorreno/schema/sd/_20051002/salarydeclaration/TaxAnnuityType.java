/*
 * Binds a tax annuity record: a required period and three required decimal amounts, written in the
 * order Period, Income, GrossIncome, NetIncome. The class only stores the values. It neither
 * computes nor checks any relation between income, gross and net, so the code that sets them must
 * supply consistent amounts.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAnnuityType", propOrder = { "period", "income", "grossIncome", "netIncome" })
public class TaxAnnuityType {

    // A nested TimePeriodType, so from and until appear as child elements inside Period.
    @XmlElement(name = "Period", required = true)
    protected TimePeriodType period;

    @XmlElement(name = "Income", required = true)
    protected BigDecimal income;

    @XmlElement(name = "GrossIncome", required = true)
    protected BigDecimal grossIncome;

    // Like the other amounts, the setter accepts null, because required only marks the schema.
    @XmlElement(name = "NetIncome", required = true)
    protected BigDecimal netIncome;

    public TimePeriodType getPeriod() {
        return period;
    }

    public void setPeriod(TimePeriodType value) {
        this.period = value;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public void setIncome(BigDecimal value) {
        this.income = value;
    }

    public BigDecimal getGrossIncome() {
        return grossIncome;
    }

    public void setGrossIncome(BigDecimal value) {
        this.grossIncome = value;
    }

    public BigDecimal getNetIncome() {
        return netIncome;
    }

    public void setNetIncome(BigDecimal value) {
        this.netIncome = value;
    }

}
