/*
 * Data holder that JAXB maps to and from the schema type
 * BaseCustomerIdentificationMultiConsumerType, carrying four string identifiers for an insurance
 * customer and contract. JAXB reads and writes the protected fields directly, so the getters and
 * setters serve Java callers only, and no check runs in them. The subclass
 * BVGLPPCustomerIdentificationMultiConsumerType is registered through XmlSeeAlso, so an instance
 * of it can appear wherever this type is expected.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in the propOrder sequence, InsuranceID first and ContractIdentity last, and
 * a field added here must also be listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "BaseCustomerIdentificationMultiConsumerType",
        propOrder = {"insuranceID", "insuranceCompanyName", "customerIdentity", "contractIdentity"}
)
@XmlSeeAlso({BVGLPPCustomerIdentificationMultiConsumerType.class})
public class BaseCustomerIdentificationMultiConsumerType implements Serializable {
    // All four elements are marked required for the schema, yet each setter accepts null, and a
    // null field is left out when marshalled.
    @XmlElement(name = "InsuranceID", required = true)
    protected String insuranceID;
    @XmlElement(name = "InsuranceCompanyName", required = true)
    protected String insuranceCompanyName;
    @XmlElement(name = "CustomerIdentity", required = true)
    protected String customerIdentity;
    @XmlElement(name = "ContractIdentity", required = true)
    protected String contractIdentity;

    public BaseCustomerIdentificationMultiConsumerType() {
    }

    public String getInsuranceID() {
        return this.insuranceID;
    }

    public void setInsuranceID(String value) {
        this.insuranceID = value;
    }

    public String getInsuranceCompanyName() {
        return this.insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String value) {
        this.insuranceCompanyName = value;
    }

    public String getCustomerIdentity() {
        return this.customerIdentity;
    }

    public void setCustomerIdentity(String value) {
        this.customerIdentity = value;
    }

    public String getContractIdentity() {
        return this.contractIdentity;
    }

    public void setContractIdentity(String value) {
        this.contractIdentity = value;
    }
}
