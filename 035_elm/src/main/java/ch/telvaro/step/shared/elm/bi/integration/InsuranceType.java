package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Type for the availability of insurance informations.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsuranceType", propOrder = { "domain", "available", "name", "uidbfs", "validAsOf", "noneWithReason" })
public class InsuranceType {

	@XmlElement(name = "Domain", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DomainType domain;
	// A primitive boolean cannot be null, so the element is always written, defaulting to false
	// when it was never set.
	@XmlElement(name = "Available")
	protected boolean available;
	@XmlElement(name = "Name")
	protected String name;
	// The adapter collapses whitespace on unmarshalling, trimming it and folding internal runs, so
	// "  a   b " is read back as "a b".
	@XmlElement(name = "UID-BFS")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String uidbfs;
	// Optional date; a null value means no ValidAsOf element.
	@XmlElement(name = "ValidAsOf")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar validAsOf;
	// A free-text reason that nothing here ties to Available; keeping the two consistent is left
	// to the caller.
	@XmlElement(name = "NoneWithReason")
	protected String noneWithReason;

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
	 * Gets the value of the available property.
	 * 
	 */
	public boolean isAvailable() {
		return available;
	}

	/**
	 * Sets the value of the available property.
	 * 
	 */
	public void setAvailable(boolean value) {
		this.available = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the uidbfs property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUIDBFS() {
		return uidbfs;
	}

	/**
	 * Sets the value of the uidbfs property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUIDBFS(String value) {
		this.uidbfs = value;
	}

	/**
	 * Gets the value of the validAsOf property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getValidAsOf() {
		return validAsOf;
	}

	/**
	 * Sets the value of the validAsOf property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setValidAsOf(XMLGregorianCalendar value) {
		this.validAsOf = value;
	}

	/**
	 * Gets the value of the noneWithReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNoneWithReason() {
		return noneWithReason;
	}

	/**
	 * Sets the value of the noneWithReason property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNoneWithReason(String value) {
		this.noneWithReason = value;
	}

}
