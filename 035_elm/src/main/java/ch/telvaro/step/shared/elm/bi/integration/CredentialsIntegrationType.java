package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CredentialsIntegrationType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="CredentialsIntegrationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RequestContext" type="{http://www.dorreno.ch/schema/bi/20131220/common}DorrenoRequestContext_Type"/>
 *         &lt;element name="Domain" type="{http://www.dorreno.ch/schema/bi/20131220/common}Domain_Type"/>
 *         &lt;element name="Operation" type="{http://www.dorreno.ch/schema/bi/20131220/common}Operation_Type"/>
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialsIntegrationType", propOrder = { "requestContext", "domain", "operation", "key",
		"password" })
@XmlSeeAlso({ ReplyDialogIntegrationType.class })
public class CredentialsIntegrationType {

	// All five elements are required, so every field has to be set before marshalling.
	@XmlElement(name = "RequestContext", required = true)
	protected DorrenoRequestContextType requestContext;
	@XmlElement(name = "Domain", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DomainType domain;
	// Operation is declared as xs:string rather than NMTOKEN, unlike Domain.
	@XmlElement(name = "Operation", required = true)
	@XmlSchemaType(name = "string")
	protected OperationType operation;
	@XmlElement(name = "Key", required = true)
	protected String key;
	// The password is held as a plain String and written out as the element text without any
	// transformation.
	@XmlElement(name = "Password", required = true)
	protected String password;

	/**
	 * Ruft den Wert der requestContext-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DorrenoRequestContextType }
	 * 
	 */
	public DorrenoRequestContextType getRequestContext() {
		return requestContext;
	}

	/**
	 * Legt den Wert der requestContext-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DorrenoRequestContextType }
	 * 
	 */
	public void setRequestContext(final DorrenoRequestContextType value) {
		this.requestContext = value;
	}

	/**
	 * Ruft den Wert der domain-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DomainType }
	 * 
	 */
	public DomainType getDomain() {
		return domain;
	}

	/**
	 * Legt den Wert der domain-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DomainType }
	 * 
	 */
	public void setDomain(final DomainType value) {
		this.domain = value;
	}

	/**
	 * Ruft den Wert der operation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link OperationType }
	 * 
	 */
	public OperationType getOperation() {
		return operation;
	}

	/**
	 * Legt den Wert der operation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link OperationType }
	 * 
	 */
	public void setOperation(final OperationType value) {
		this.operation = value;
	}

	/**
	 * Ruft den Wert der key-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Legt den Wert der key-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKey(final String value) {
		this.key = value;
	}

	/**
	 * Ruft den Wert der password-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Legt den Wert der password-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(final String value) {
		this.password = value;
	}

}
