package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AddressType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ComplementaryLine" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Street" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Postbox" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Locality" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ZIP-Code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="City" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Canton" type="{http://bfs.admin.ch/xmlns/standards/cantons/3}CantonAndEX_Type" minOccurs="0"/>
 *         &lt;element name="MunicipalityID" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" minOccurs="0"/>
 *         &lt;element name="Country" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressType", propOrder = { "complementaryLine", "street",
		"postbox", "locality", "zipCode", "city", "canton",
		"municipalityID", "country" })
public class AddressType {

	// All elements are bound by field access. The order in propOrder must match the schema
	// sequence, or marshalled XML will not validate.
	@XmlElement(name = "ComplementaryLine")
	protected String complementaryLine;
	@XmlElement(name = "Street")
	protected String street;
	@XmlElement(name = "Postbox")
	protected String postbox;
	@XmlElement(name = "Locality")
	protected String locality;
	// This element is required by the schema; the XML name contains a hyphen, so the Java field is
	// named differently.
	@XmlElement(name = "ZIP-Code", required = true)
	protected String zipCode;
	// This element is also required by the schema; the other elements are optional and may be
	// null.
	@XmlElement(name = "City", required = true)
	protected String city;
	// The canton is marshalled as an NMTOKEN enumeration value, not as free text.
	@XmlElement(name = "Canton")
	@XmlSchemaType(name = "NMTOKEN")
	protected CantonAndEXType canton;
	// The schema types this element as unsignedShort (0 to 65535), but it is held here as an
	// Integer. Values outside that range would still marshal, though they would not validate.
	@XmlElement(name = "MunicipalityID")
	protected Integer municipalityID;
	@XmlElement(name = "Country")
	protected String country;

	/**
	 * Gets the value of the complementaryLine property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComplementaryLine() {
		return complementaryLine;
	}

	/**
	 * Sets the value of the complementaryLine property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComplementaryLine(String value) {
		this.complementaryLine = value;
	}

	/**
	 * Gets the value of the street property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * Sets the value of the street property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStreet(String value) {
		this.street = value;
	}

	/**
	 * Gets the value of the postbox property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPostbox() {
		return postbox;
	}

	/**
	 * Sets the value of the postbox property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPostbox(String value) {
		this.postbox = value;
	}

	/**
	 * Gets the value of the locality property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocality() {
		return locality;
	}

	/**
	 * Sets the value of the locality property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocality(String value) {
		this.locality = value;
	}

	/**
	 * Gets the value of the zipCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZIPCode() {
		return zipCode;
	}

	/**
	 * Sets the value of the zipCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setZIPCode(String value) {
		this.zipCode = value;
	}

	/**
	 * Gets the value of the city property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Sets the value of the city property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCity(String value) {
		this.city = value;
	}

	/**
	 * Gets the value of the canton property.
	 * 
	 * @return possible object is {@link CantonAndEXType }
	 * 
	 */
	public CantonAndEXType getCanton() {
		return canton;
	}

	/**
	 * Sets the value of the canton property.
	 * 
	 * @param value
	 *            allowed object is {@link CantonAndEXType }
	 * 
	 */
	public void setCanton(CantonAndEXType value) {
		this.canton = value;
	}

	/**
	 * Gets the value of the municipalityID property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMunicipalityID() {
		return municipalityID;
	}

	/**
	 * Sets the value of the municipalityID property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMunicipalityID(Integer value) {
		this.municipalityID = value;
	}

	/**
	 * Gets the value of the country property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Sets the value of the country property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCountry(String value) {
		this.country = value;
	}

}
