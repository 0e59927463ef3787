/*
 * Pairs a total of FAK-CAF incomes with the canton it belongs to, so each instance covers exactly
 * one canton. propOrder writes the total before the canton.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Total-FAK-CAF-IncomesPerCantonType", propOrder = { "totalFAKCAFIncomes", "canton" })
public class TotalFAKCAFIncomesPerCantonType {

    // Stored as a BigDecimal, so the amount keeps its exact decimal digits.
    @XmlElement(name = "Total-FAK-CAF-Incomes", required = true)
    protected BigDecimal totalFAKCAFIncomes;

    // Declared as NMTOKEN, so the canton is written as a single token with no spaces.
    @XmlElement(name = "Canton", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected CantonType canton;

    public BigDecimal getTotalFAKCAFIncomes() {
        return totalFAKCAFIncomes;
    }

    public void setTotalFAKCAFIncomes(BigDecimal value) {
        this.totalFAKCAFIncomes = value;
    }

    public CantonType getCanton() {
        return canton;
    }

    public void setCanton(CantonType value) {
        this.canton = value;
    }

}
