package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationRequestType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für DeclareSalaryConsumerType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareSalaryConsumerType", propOrder = {
    "distributorRequestContext",
    "declareSalary"
})
public class DeclareSalaryConsumerType {

    // This pairs the distributor context with a request type from the salarydeclarationcontainer
    // package, and the context is always written first.
    @XmlElement(name = "DistributorRequestContext", required = true)
    protected DistributorRequestContextType distributorRequestContext;
    // The content of this element follows the bindings of SalaryDeclarationRequestType in the
    // other package, so changes there change what appears here.
    @XmlElement(name = "DeclareSalary", required = true)
    protected SalaryDeclarationRequestType declareSalary;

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
     * Ruft den Wert der declareSalary-Eigenschaft ab.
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
     * Legt den Wert der declareSalary-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SalaryDeclarationRequestType }
     *     
     */
    public void setDeclareSalary(SalaryDeclarationRequestType value) {
        // The reference is stored as given, so the request object stays shared with the caller.
        this.declareSalary = value;
    }

}
