/*
 * Pairs a required text with an optional decimal sum for XML binding. propOrder writes Text before
 * Sum.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortSumOptionalType", propOrder = { "text", "sum" })
public class SortSumOptionalType {

    @XmlElement(name = "Text", required = true)
    protected String text;

    // Unlike SortSumType, this element is not required, so a null sum is left out of the output
    // instead of being written.
    @XmlElement(name = "Sum")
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
