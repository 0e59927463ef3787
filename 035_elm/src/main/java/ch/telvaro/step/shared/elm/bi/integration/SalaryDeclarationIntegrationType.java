/*
 * Carries four XML-bound values (distributor request, domain, key and password) for a web-service
 * call; with FIELD access JAXB reads and writes the fields directly, and propOrder fixes the
 * element order on output.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Input object for authentication via web service
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationIntegrationType", propOrder = {
        "distributorRequest",
        "domain",
        "key",
        "password"
})
public class SalaryDeclarationIntegrationType {

    // required = true only marks the element mandatory in a generated schema; if the element is
    // absent on unmarshal, this field simply stays null.
    @XmlElement(name = "DistributorRequest", required = true)
    protected DistributorRequestType distributorRequest;
    // NMTOKEN restricts the XML text of the enum value to a single name token without spaces.
    @XmlElement(name = "Domain", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    @XmlElement(name = "Key", required = true)
    protected String key;
    @XmlElement(name = "Password", required = true)
    protected String password;

    /**
     * Distributor information
     */
    public DistributorRequestType getDistributorRequest() {
        return distributorRequest;
    }

    // Stores the reference as given, with no copy or check; a null value leaves the element out
    // when marshalled.
    public void setDistributorRequest(DistributorRequestType value) {
        this.distributorRequest = value;
    }

    /**
     * Gets the value of the domain property.
     */
    public DomainType getDomain() {
        return domain;
    }

    public void setDomain(DomainType value) {
        this.domain = value;
    }

    /**
     * Gets the value of the key property.
     * 
     */
    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the password property.
     * 
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
