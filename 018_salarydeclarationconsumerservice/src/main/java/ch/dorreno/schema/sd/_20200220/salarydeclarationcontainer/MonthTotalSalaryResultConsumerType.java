package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Minimalquittung für den Erhalt reduzierter Monatstotals
 * 
 * <p>Java-Klasse für MonthTotalSalaryResultConsumerType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="MonthTotalSalaryResultConsumerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SalaryResultMonthTotal" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ReducedDeclareMonthTotalSalaryResultType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonthTotalSalaryResultConsumerType", propOrder = {
    "salaryResultMonthTotal"
})
@SuppressWarnings("all") public class MonthTotalSalaryResultConsumerType
    implements Serializable
{

    // Required by the schema; the declared type is the reduced month-total result, and the
    // subclass adds no fields of its own.
    @XmlElement(name = "SalaryResultMonthTotal", required = true)
    protected ReducedDeclareMonthTotalSalaryResultType salaryResultMonthTotal;

    /**
     * Ruft den Wert der salaryResultMonthTotal-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ReducedDeclareMonthTotalSalaryResultType }
     *     
     */
    public ReducedDeclareMonthTotalSalaryResultType getSalaryResultMonthTotal() {
        // Null only if unmarshalled input lacked the element or the setter was never called; the
        // required flag does not stop that.
        return salaryResultMonthTotal;
    }

    /**
     * Legt den Wert der salaryResultMonthTotal-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedDeclareMonthTotalSalaryResultType }
     *     
     */
    public void setSalaryResultMonthTotal(ReducedDeclareMonthTotalSalaryResultType value) {
        // Any null value here marshals without the mandatory element and fails schema validation.
        this.salaryResultMonthTotal = value;
    }

}
