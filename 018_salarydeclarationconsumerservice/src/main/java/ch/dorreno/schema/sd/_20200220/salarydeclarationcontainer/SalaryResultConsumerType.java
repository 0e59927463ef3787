package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Minimalquittung für den Erhalt reduzierter Addressdaten
 * 
 * <p>Java-Klasse für SalaryResultConsumerType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SalaryResultConsumerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SalaryResult" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ReducedSalaryResultType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryResultConsumerType", propOrder = {
    "salaryResult"
})
@SuppressWarnings("all") public class SalaryResultConsumerType
    implements Serializable
{

    // Required; the declared type is the reduced salary result, which adds no fields over
    // SalaryResultType.
    @XmlElement(name = "SalaryResult", required = true)
    protected ReducedSalaryResultType salaryResult;

    /**
     * Ruft den Wert der salaryResult-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ReducedSalaryResultType }
     *     
     */
    public ReducedSalaryResultType getSalaryResult() {
        // Null only when input lacked SalaryResult or nothing was set.
        return salaryResult;
    }

    /**
     * Legt den Wert der salaryResult-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedSalaryResultType }
     *     
     */
    public void setSalaryResult(ReducedSalaryResultType value) {
        this.salaryResult = value;
    }

}
