package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.MonthTotalDeclarationRequestType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeclareMonthTotalConsumerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DeclareMonthTotalConsumerType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DistributorRequestContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}DistributorRequestContextType"/&gt;
 *         &lt;element name="DeclareMonthTotal" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}MonthTotalDeclarationRequestType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareMonthTotalConsumerType", propOrder = {
    "distributorRequestContext",
    "declareMonthTotal"
})
public class DeclareMonthTotalConsumerType implements Serializable
{

    // Required and emitted first per propOrder; the context carries the identifiers, tokens and
    // notifications that accompany the declaration payload.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // Type comes from the SalaryDeclarationContainer namespace, so its content is defined outside
    // this package; required by the schema.
    @XmlElement(name = "DeclareMonthTotal", required = true)
    protected MonthTotalDeclarationRequestType declareMonthTotal;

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
     * Gets the value of the declareMonthTotal property.
     * 
     * @return
     *     possible object is
     *     {@link MonthTotalDeclarationRequestType }
     *     
     */
    public MonthTotalDeclarationRequestType getDeclareMonthTotal() {
        return declareMonthTotal;
    }

    /**
     * Sets the value of the declareMonthTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link MonthTotalDeclarationRequestType }
     *     
     */
    public void setDeclareMonthTotal(MonthTotalDeclarationRequestType value) {
        this.declareMonthTotal = value;
    }

}
