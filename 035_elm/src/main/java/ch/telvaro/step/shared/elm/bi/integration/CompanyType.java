package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java-Klasse für CompanyType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="CompanyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.dorreno.ch/schema/bi/20131220/common}CompanyName_Type"/>
 *         &lt;element name="Address" type="{http://www.dorreno.ch/schema/bi/20131220/common}Address_Type"/>
 *         &lt;element name="Owner" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}OwnerType" minOccurs="0"/>
 *         &lt;element name="UID-BFS" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyType", propOrder = { "name", "address", "owner", "uidbfs" })
public class CompanyType {

	// Name and Address are required by the schema, but the setters accept null without complaint.
	@XmlElement(name = "Name", required = true)
	protected CompanyNameType name;
	@XmlElement(name = "Address", required = true)
	protected AddressType address;
	@XmlElement(name = "Owner")
	protected OwnerType owner;
	// The collapsed-string adapter trims the UID-BFS value and folds internal whitespace runs into
	// one space when unmarshalling.
	@XmlElement(name = "UID-BFS")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String uidbfs;

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return possible object is {@link CompanyNameType }
	 * 
	 */
	public CompanyNameType getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link CompanyNameType }
	 * 
	 */
	public void setName(final CompanyNameType value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der address-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AddressType }
	 * 
	 */
	public AddressType getAddress() {
		return address;
	}

	/**
	 * Legt den Wert der address-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link AddressType }
	 * 
	 */
	public void setAddress(final AddressType value) {
		this.address = value;
	}

	/**
	 * Ruft den Wert der owner-Eigenschaft ab.
	 * 
	 * @return possible object is {@link OwnerType }
	 * 
	 */
	public OwnerType getOwner() {
		return owner;
	}

	/**
	 * Legt den Wert der owner-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link OwnerType }
	 * 
	 */
	public void setOwner(final OwnerType value) {
		this.owner = value;
	}

	/**
	 * Ruft den Wert der uidbfs-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUIDBFS() {
		return uidbfs;
	}

	/**
	 * Legt den Wert der uidbfs-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUIDBFS(final String value) {
		this.uidbfs = value;
	}

}
