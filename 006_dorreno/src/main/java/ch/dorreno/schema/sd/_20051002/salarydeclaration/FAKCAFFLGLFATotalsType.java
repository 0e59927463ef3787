package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FAK-CAF-FLG-LFA-TotalsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-FLG-LFA-TotalsType", propOrder = {
    "totalFAKCAFIncomesPerCanton",
    "totalFLGLFAIncomes"
})
public class FAKCAFFLGLFATotalsType {

    // A repeated element: each Total-FAK-CAF-IncomesPerCanton becomes one list entry, in document
    // order. Items are added through the getter, since there is no setter.
    @XmlElement(name = "Total-FAK-CAF-IncomesPerCanton")
    protected List<TotalFAKCAFIncomesPerCantonType> totalFAKCAFIncomesPerCanton;
    // Optional. It is null when the element is absent and not written when null.
    @XmlElement(name = "Total-FLG-LFA-Incomes")
    protected BigDecimal totalFLGLFAIncomes;

    /**
     * Gets the value of the totalFAKCAFIncomesPerCanton property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the marshaling/unmarshaling representation for the
     * corresponding XML.
     * This is why there is not a <CODE>set</CODE> method for the totalFAKCAFIncomesPerCanton property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTotalFAKCAFIncomesPerCanton().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TotalFAKCAFIncomesPerCantonType }
     * 
     * 
     */
    public List<TotalFAKCAFIncomesPerCantonType> getTotalFAKCAFIncomesPerCanton() {
        // The list is created on first access, so the getter never returns null. An empty list and
        // an untouched field both produce no elements.
        if (totalFAKCAFIncomesPerCanton == null) {
            totalFAKCAFIncomesPerCanton = new ArrayList<TotalFAKCAFIncomesPerCantonType>();
        }
        return this.totalFAKCAFIncomesPerCanton;
    }

    /**
     * Gets the value of the totalFLGLFAIncomes property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalFLGLFAIncomes() {
        return totalFLGLFAIncomes;
    }

    /**
     * Sets the value of the totalFLGLFAIncomes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalFLGLFAIncomes(BigDecimal value) {
        this.totalFLGLFAIncomes = value;
    }

}
