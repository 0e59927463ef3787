package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryResultConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetResultFromDeclareSalaryConsumerResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetResultFromDeclareSalaryConsumerResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumerResponseContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerResponseContextType"/&gt;
 *         &lt;element name="GetResultFromDeclareSalaryResponse" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}SalaryResultConsumerType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultFromDeclareSalaryConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "getResultFromDeclareSalaryResponse"
})
public class GetResultFromDeclareSalaryConsumerResponseType implements Serializable
{

    // Required and placed first per propOrder; its DistributorRequestID ties this result back to
    // the originating request.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Element name differs from the type SalaryResultConsumerType, which lives in the
    // SalaryDeclarationContainer namespace; required.
    @XmlElement(name = "GetResultFromDeclareSalaryResponse", required = true)
    protected SalaryResultConsumerType getResultFromDeclareSalaryResponse;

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
     * Gets the value of the getResultFromDeclareSalaryResponse property.
     * 
     * @return
     *     possible object is
     *     {@link SalaryResultConsumerType }
     *     
     */
    public SalaryResultConsumerType getGetResultFromDeclareSalaryResponse() {
        return getResultFromDeclareSalaryResponse;
    }

    /**
     * Sets the value of the getResultFromDeclareSalaryResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalaryResultConsumerType }
     *     
     */
    public void setGetResultFromDeclareSalaryResponse(SalaryResultConsumerType value) {
        this.getResultFromDeclareSalaryResponse = value;
    }

}
