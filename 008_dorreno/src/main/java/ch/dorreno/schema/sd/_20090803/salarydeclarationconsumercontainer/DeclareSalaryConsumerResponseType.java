package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für DeclareSalaryConsumerResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareSalaryConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "jobState"
})
public class DeclareSalaryConsumerResponseType {

    // The context is written before JobState, as propOrder fixes. The schema requires both, but
    // nothing here stops either from being null, and a null one is omitted on output.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    @XmlElement(name = "JobState", required = true)
    protected JobStateType jobState;

    /**
     * Ruft den Wert der consumerResponseContext-Eigenschaft ab.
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
     * Legt den Wert der consumerResponseContext-Eigenschaft fest.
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
     * Ruft den Wert der jobState-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JobStateType }
     *     
     */
    public JobStateType getJobState() {
        // This returns null when no JobState element was read or set.
        return jobState;
    }

    /**
     * Legt den Wert der jobState-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JobStateType }
     *     
     */
    public void setJobState(JobStateType value) {
        this.jobState = value;
    }

}
