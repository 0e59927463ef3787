/*
 * Binds the same text-and-sum pair as SortSumOptionalType, but both elements are marked required
 * in the schema.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortSumType", propOrder = { "text", "sum" })
public class SortSumType {

    @XmlElement(name = "Text", required = true)
    protected String text;

    // required only affects the schema, and the setter accepts null without a check. BigDecimal
    // keeps the exact decimal digits, such as 12.50, with no floating-point rounding.
    @XmlElement(name = "Sum", required = true)
    protected BigDecimal sum;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal value) {
        this.sum = value;
    }

}
