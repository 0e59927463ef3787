package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryResultConsumerType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für GetContributionsFromDeclareSalaryConsumerResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetContributionsFromDeclareSalaryConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "getContributionsFromDeclareSalaryResponse"
})
public class GetContributionsFromDeclareSalaryConsumerResponseType {

    // This uses the same context type as DeclareSalaryConsumerResponseType and is written before
    // the result element, as propOrder fixes.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Because the field name starts with "get", the accessors become
    // getGetContributionsFromDeclareSalaryResponse and
    // setGetContributionsFromDeclareSalaryResponse. Renaming the field also means updating
    // propOrder.
    @XmlElement(name = "GetContributionsFromDeclareSalaryResponse", required = true)
    protected SalaryResultConsumerType getContributionsFromDeclareSalaryResponse;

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
     * Ruft den Wert der getContributionsFromDeclareSalaryResponse-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SalaryResultConsumerType }
     *     
     */
    public SalaryResultConsumerType getGetContributionsFromDeclareSalaryResponse() {
        return getContributionsFromDeclareSalaryResponse;
    }

    /**
     * Legt den Wert der getContributionsFromDeclareSalaryResponse-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SalaryResultConsumerType }
     *     
     */
    public void setGetContributionsFromDeclareSalaryResponse(SalaryResultConsumerType value) {
        this.getContributionsFromDeclareSalaryResponse = value;
    }

}
