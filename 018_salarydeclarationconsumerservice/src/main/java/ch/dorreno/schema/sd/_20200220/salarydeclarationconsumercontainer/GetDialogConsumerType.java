package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDialogConsumerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDialogConsumerType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DistributorRequestContext" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}DistributorRequestContextType"/&gt;
 *         &lt;element name="GetDialog" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}GetResultFromDeclareSalaryType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDialogConsumerType", propOrder = {
    "distributorRequestContext",
    "getDialog"
})
public class GetDialogConsumerType implements Serializable
{

    // Required and emitted first per propOrder, as in the other consumer request types.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // The element is named GetDialog but its type is GetResultFromDeclareSalaryType from the
    // SalaryDeclarationContainer namespace; required.
    @XmlElement(name = "GetDialog", required = true)
    protected GetResultFromDeclareSalaryType getDialog;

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
     * Gets the value of the getDialog property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultFromDeclareSalaryType }
     *     
     */
    public GetResultFromDeclareSalaryType getGetDialog() {
        return getDialog;
    }

    /**
     * Sets the value of the getDialog property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultFromDeclareSalaryType }
     *     
     */
    public void setGetDialog(GetResultFromDeclareSalaryType value) {
        this.getDialog = value;
    }

}
