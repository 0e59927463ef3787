package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeclareSalaryConsumerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DeclareSalaryConsumerType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DistributorRequestContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}DistributorRequestContextType"/&gt;
 *         &lt;element name="DeclareSalary" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}SalaryDeclarationRequestType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareSalaryConsumerType", propOrder = {
    "distributorRequestContext",
    "declareSalary"
})
public class DeclareSalaryConsumerType implements Serializable
{

    // Required and emitted first per propOrder; holds the request-level identifiers shared with
    // the other consumer request types.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // Type comes from the SalaryDeclarationContainer namespace; required, so null produces
    // schema-invalid output.
    @XmlElement(name = "DeclareSalary", required = true)
    protected SalaryDeclarationRequestType declareSalary;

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
     * Gets the value of the declareSalary property.
     * 
     * @return
     *     possible object is
     *     {@link SalaryDeclarationRequestType }
     *     
     */
    public SalaryDeclarationRequestType getDeclareSalary() {
        return declareSalary;
    }

    /**
     * Sets the value of the declareSalary property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalaryDeclarationRequestType }
     *     
     */
    public void setDeclareSalary(SalaryDeclarationRequestType value) {
        this.declareSalary = value;
    }

}
