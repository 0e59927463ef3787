package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for enquiry about recipient status.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultIntegrationType", propOrder = { "distributorRequest", "domain", "key", "password" })
public class GetResultIntegrationType{

	// Every element of this type is required, yet setters accept null and nothing is validated
	// before marshalling.
	@XmlElement(name = "DistributorRequest", required = true)
	protected DistributorRequestType distributorRequest;
	@XmlElement(name = "Domain", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DomainType domain;
	// Key and Password are plain strings, held and marshalled as given with no masking or encoding
	// applied here.
	@XmlElement(name = "Key", required = true)
	protected String key;
	// toString is not overridden, so this value does not show up in default object output, but any
	// code that logs the getter result will expose it.
	@XmlElement(name = "Password", required = true)
	protected String password;

	/**
	 * Gets the value of the distributorRequest property.
	 * 
	 * @return possible object is {@link DistributorRequestType }
	 * 
	 */
	public DistributorRequestType getDistributorRequest() {
		return distributorRequest;
	}

	/**
	 * Sets the value of the distributorRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link DistributorRequestType }
	 * 
	 */
	public void setDistributorRequest(DistributorRequestType value) {
		this.distributorRequest = value;
	}

	/**
	 * Gets the value of the domain property.
	 * 
	 * @return possible object is {@link DomainType }
	 * 
	 */
	public DomainType getDomain() {
		return domain;
	}

	/**
	 * Sets the value of the domain property.
	 * 
	 * @param value
	 *            allowed object is {@link DomainType }
	 * 
	 */
	public void setDomain(DomainType value) {
		this.domain = value;
	}

	/**
	 * Gets the value of the key property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value) {
		this.password = value;
	}

}
