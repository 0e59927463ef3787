package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeclareSalaryConsumerResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DeclareSalaryConsumerResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumerResponseContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerResponseContextType"/&gt;
 *         &lt;element name="JobState" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ReducedJobStateType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareSalaryConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "jobState"
})
public class DeclareSalaryConsumerResponseType implements Serializable
{

    // Required and placed before JobState per propOrder; a null here yields a document missing
    // this mandatory element.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Required by the schema; null is accepted by the setter but produces invalid output.
    @XmlElement(name = "JobState", required = true)
    protected ReducedJobStateType jobState;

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
     * Gets the value of the jobState property.
     * 
     * @return
     *     possible object is
     *     {@link ReducedJobStateType }
     *     
     */
    public ReducedJobStateType getJobState() {
        return jobState;
    }

    /**
     * Sets the value of the jobState property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedJobStateType }
     *     
     */
    public void setJobState(ReducedJobStateType value) {
        this.jobState = value;
    }

}
