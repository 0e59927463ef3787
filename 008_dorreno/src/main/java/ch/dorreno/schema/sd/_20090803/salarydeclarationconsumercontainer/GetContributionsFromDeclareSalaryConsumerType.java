package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetContributionsFromDeclareSalaryType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für GetContributionsFromDeclareSalaryConsumerType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetContributionsFromDeclareSalaryConsumerType", propOrder = {
    "distributorRequestContext",
    "getContributionsFromDeclareSalary"
})
public class GetContributionsFromDeclareSalaryConsumerType {

    // This shares DistributorRequestContextType with DeclareSalaryConsumerType, so the same
    // context fields and required rules apply to both requests.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // The payload type comes from the salarydeclarationcontainer package. The doubled "get" in the
    // accessor names follows from the field name, and that name must stay in step with propOrder.
    @XmlElement(name = "GetContributionsFromDeclareSalary", required = true)
    protected GetContributionsFromDeclareSalaryType getContributionsFromDeclareSalary;

    /**
     * Ruft den Wert der distributorRequestContext-Eigenschaft ab.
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
     * Legt den Wert der distributorRequestContext-Eigenschaft fest.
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
     * Ruft den Wert der getContributionsFromDeclareSalary-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GetContributionsFromDeclareSalaryType }
     *     
     */
    public GetContributionsFromDeclareSalaryType getGetContributionsFromDeclareSalary() {
        return getContributionsFromDeclareSalary;
    }

    /**
     * Legt den Wert der getContributionsFromDeclareSalary-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GetContributionsFromDeclareSalaryType }
     *     
     */
    public void setGetContributionsFromDeclareSalary(GetContributionsFromDeclareSalaryType value) {
        this.getContributionsFromDeclareSalary = value;
    }

}
