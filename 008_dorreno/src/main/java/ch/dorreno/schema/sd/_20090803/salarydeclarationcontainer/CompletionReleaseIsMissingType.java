/*
 * Pairs an addressee context with the BVG-LPP customer identification of the insurance concerned.
 * It is the CompletionReleaseIsMissing part that BVGLPPSalaryResultType can carry. The insurance
 * type comes from the salarydeclaration package, so any JAXB context built from this class also
 * pulls in that package's classes.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.BVGLPPCustomerIdentificationMultiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompletionReleaseIsMissingType", propOrder = {
    "addresseeContext",
    "insurance"
})
public class CompletionReleaseIsMissingType {

    @XmlElement(name = "AddresseeContext", required = true)
    protected AddresseeContextType addresseeContext;
    // Both elements are required in the mapping, yet either field holds null until it is set.
    @XmlElement(name = "Insurance", required = true)
    protected BVGLPPCustomerIdentificationMultiType insurance;

    public AddresseeContextType getAddresseeContext() {
        return addresseeContext;
    }

    public void setAddresseeContext(AddresseeContextType value) {
        this.addresseeContext = value;
    }

    public BVGLPPCustomerIdentificationMultiType getInsurance() {
        return insurance;
    }

    public void setInsurance(BVGLPPCustomerIdentificationMultiType value) {
        this.insurance = value;
    }

}
