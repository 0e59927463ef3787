package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.MonthTotalSalaryResultConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetResultFromDeclareMonthTotalConsumerResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetResultFromDeclareMonthTotalConsumerResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumerResponseContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerResponseContextType"/&gt;
 *         &lt;element name="GetResultFromDeclareMonthTotalResponse" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}MonthTotalSalaryResultConsumerType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultFromDeclareMonthTotalConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "getResultFromDeclareMonthTotalResponse"
})
public class GetResultFromDeclareMonthTotalConsumerResponseType implements Serializable
{

    // Required and placed first per propOrder; its DistributorRequestID ties this result back to
    // the originating request.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Element name differs from the field type name MonthTotalSalaryResultConsumerType; required,
    // so null produces invalid output.
    @XmlElement(name = "GetResultFromDeclareMonthTotalResponse", required = true)
    protected MonthTotalSalaryResultConsumerType getResultFromDeclareMonthTotalResponse;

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
     * Gets the value of the getResultFromDeclareMonthTotalResponse property.
     * 
     * @return
     *     possible object is
     *     {@link MonthTotalSalaryResultConsumerType }
     *     
     */
    public MonthTotalSalaryResultConsumerType getGetResultFromDeclareMonthTotalResponse() {
        return getResultFromDeclareMonthTotalResponse;
    }

    /**
     * Sets the value of the getResultFromDeclareMonthTotalResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link MonthTotalSalaryResultConsumerType }
     *     
     */
    public void setGetResultFromDeclareMonthTotalResponse(MonthTotalSalaryResultConsumerType value) {
        this.getResultFromDeclareMonthTotalResponse = value;
    }

}
