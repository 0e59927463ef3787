package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareMonthTotalType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetResultFromDeclareMonthTotalConsumerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetResultFromDeclareMonthTotalConsumerType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DistributorRequestContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}DistributorRequestContextType"/&gt;
 *         &lt;element name="GetResultFromDeclareMonthTotal" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}GetResultFromDeclareMonthTotalType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultFromDeclareMonthTotalConsumerType", propOrder = {
    "distributorRequestContext",
    "getResultFromDeclareMonthTotal"
})
public class GetResultFromDeclareMonthTotalConsumerType implements Serializable
{

    // Required and emitted first per propOrder, as in the other consumer request types.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // Type comes from the SalaryDeclarationContainer namespace; required by the schema.
    @XmlElement(name = "GetResultFromDeclareMonthTotal", required = true)
    protected GetResultFromDeclareMonthTotalType getResultFromDeclareMonthTotal;

    /**
     * Gets the value of the distributorRequestContext property.
     * 
     * @return
     *     possible object is
     *     {@link DistributorRequestContextType }
     *     
     */
    public DistributorRequestContextType getDistributorRequestContext() {
        return distributorRequestContext;
    }

    /**
     * Sets the value of the distributorRequestContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link DistributorRequestContextType }
     *     
     */
    public void setDistributorRequestContext(DistributorRequestContextType value) {
        this.distributorRequestContext = value;
    }

    /**
     * Gets the value of the getResultFromDeclareMonthTotal property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultFromDeclareMonthTotalType }
     *     
     */
    public GetResultFromDeclareMonthTotalType getGetResultFromDeclareMonthTotal() {
        return getResultFromDeclareMonthTotal;
    }

    /**
     * Sets the value of the getResultFromDeclareMonthTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultFromDeclareMonthTotalType }
     *     
     */
    public void setGetResultFromDeclareMonthTotal(GetResultFromDeclareMonthTotalType value) {
        this.getResultFromDeclareMonthTotal = value;
    }

}
