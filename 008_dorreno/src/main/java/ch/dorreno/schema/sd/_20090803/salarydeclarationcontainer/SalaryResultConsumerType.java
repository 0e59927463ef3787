package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element for the reduced version of the salary result.
 * 
 * <p>Java class for SalaryResultConsumerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SalaryResultConsumerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SalaryResult" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ReducedSalaryResultType"/>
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
public class SalaryResultConsumerType {

    // The field is typed ReducedSalaryResultType rather than SalaryResultType, so the value
    // matches the declared schema type and needs no xsi:type on output. It is required, and null
    // omits it.
    @XmlElement(name = "SalaryResult", required = true)
    protected ReducedSalaryResultType salaryResult;

    /**
     * Gets the value of the salaryResult property.
     * 
     * @return
     *     possible object is
     *     {@link ReducedSalaryResultType }
     *     
     */
    public ReducedSalaryResultType getSalaryResult() {
        return salaryResult;
    }

    /**
     * Sets the value of the salaryResult property.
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
