package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for CompletionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CompletionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Credentials" type="{http://www.telvaro.ch/step/coreTypes}CredentialsCommonType"/>
 *         &lt;element name="URL" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="ExpiryDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompletionType", propOrder = { "credentials", "url",
		"expiryDate" })
public class CompletionType {

	// All three elements are required by the schema. The setters do not check for null.
	@XmlElement(name = "Credentials", required = true)
	protected CredentialsCommonType credentials;
	// This is an xs:anyURI held as a plain String, so no URI syntax check is made on set.
	@XmlElement(name = "URL", required = true)
	protected String url;
	// The expiry is a full dateTime, not just a date.
	@XmlElement(name = "ExpiryDate", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar expiryDate;

	/**
	 * Gets the value of the credentials property.
	 * 
	 * @return possible object is {@link CredentialsCommonType }
	 * 
	 */
	public CredentialsCommonType getCredentials() {
		return credentials;
	}

	/**
	 * Sets the value of the credentials property.
	 * 
	 * @param value
	 *            allowed object is {@link CredentialsCommonType }
	 * 
	 */
	public void setCredentials(CredentialsCommonType value) {
		this.credentials = value;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getURL() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setURL(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the expiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getExpiryDate() {
		return expiryDate;
	}

	/**
	 * Sets the value of the expiryDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setExpiryDate(XMLGregorianCalendar value) {
		this.expiryDate = value;
	}

}
