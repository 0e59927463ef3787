package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetResultIntegrationCommonType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultIntegrationCommonType", propOrder = {
        "distributorRequest",
        "domain",
        "key",
        "password"
})
public class GetResultIntegrationCommonType {

    // All four elements are required; the request header is nested whole rather than copied field
    // by field.
    @XmlElement(name = "DistributorRequest", required = true)
    protected DistributorRequestType distributorRequest;
    // Marshalled as an NMTOKEN using the DomainType constant name, for example UVGZ.
    @XmlElement(name = "Domain", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    // Key and Password are plain strings kept in memory as given and written back out unchanged
    // when marshalling.
    @XmlElement(name = "Key", required = true)
    protected String key;
    // The password travels in the XML body as text, so any logging of this object or its XML
    // exposes it.
    @XmlElement(name = "Password", required = true)
    protected String password;

    /**
     * Gets the value of the distributorRequest property.
     *
     * @return possible object is
     * {@link DistributorRequestType }
     */
    public DistributorRequestType getDistributorRequest() {
        return distributorRequest;
    }

    /**
     * Sets the value of the distributorRequest property.
     *
     * @param value allowed object is
     *              {@link DistributorRequestType }
     */
    public void setDistributorRequest(DistributorRequestType value) {
        this.distributorRequest = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return possible object is
     * {@link DomainType }
     */
    public DomainType getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value allowed object is
     *              {@link DomainType }
     */
    public void setDomain(DomainType value) {
        this.domain = value;
    }

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPassword(String value) {
        this.password = value;
    }

}
