package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeclareMonthTotalConsumerResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DeclareMonthTotalConsumerResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumerResponseContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerResponseContextType"/&gt;
 *         &lt;element name="JobStateMonthTotal" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ReducedJobStateMonthTotalType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareMonthTotalConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "jobStateMonthTotal"
})
public class DeclareMonthTotalConsumerResponseType implements Serializable
{

    // Both elements are required and propOrder fixes ConsumerResponseContext first; a null here
    // marshals without the element and fails schema validation.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Required by the schema; the reduced job state is what the response reports for the
    // month-total declaration.
    @XmlElement(name = "JobStateMonthTotal", required = true)
    protected ReducedJobStateMonthTotalType jobStateMonthTotal;

    /**
     * Gets the value of the consumerResponseContext property.
     * 
     * @return
     *     possible object is
     *     {@link ConsumerResponseContextType }
     *     
     */
    public ConsumerResponseContextType getConsumerResponseContext() {
        return consumerResponseContext;
    }

    /**
     * Sets the value of the consumerResponseContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumerResponseContextType }
     *     
     */
    public void setConsumerResponseContext(ConsumerResponseContextType value) {
        this.consumerResponseContext = value;
    }

    /**
     * Gets the value of the jobStateMonthTotal property.
     * 
     * @return
     *     possible object is
     *     {@link ReducedJobStateMonthTotalType }
     *     
     */
    public ReducedJobStateMonthTotalType getJobStateMonthTotal() {
        return jobStateMonthTotal;
    }

    /**
     * Sets the value of the jobStateMonthTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedJobStateMonthTotalType }
     *     
     */
    public void setJobStateMonthTotal(ReducedJobStateMonthTotalType value) {
        this.jobStateMonthTotal = value;
    }

}
