package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedGetDialogResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDialogConsumerResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDialogConsumerResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumerResponseContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerResponseContextType"/&gt;
 *         &lt;element name="GetDialogResponse" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ReducedGetDialogResponse"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDialogConsumerResponseType", propOrder = {
    "consumerResponseContext",
    "getDialogResponse"
})
public class GetDialogConsumerResponseType implements Serializable
{

    // Required and placed first per propOrder; matches the response to its request through
    // DistributorRequestID.
    @XmlElement(name = "ConsumerResponseContext", required = true)
    protected ConsumerResponseContextType consumerResponseContext;
    // Type comes from the SalaryDeclarationContainer namespace; required, so null produces
    // schema-invalid output.
    @XmlElement(name = "GetDialogResponse", required = true)
    protected ReducedGetDialogResponse getDialogResponse;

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
     * Gets the value of the getDialogResponse property.
     * 
     * @return
     *     possible object is
     *     {@link ReducedGetDialogResponse }
     *     
     */
    public ReducedGetDialogResponse getGetDialogResponse() {
        return getDialogResponse;
    }

    /**
     * Sets the value of the getDialogResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedGetDialogResponse }
     *     
     */
    public void setGetDialogResponse(ReducedGetDialogResponse value) {
        this.getDialogResponse = value;
    }

}
