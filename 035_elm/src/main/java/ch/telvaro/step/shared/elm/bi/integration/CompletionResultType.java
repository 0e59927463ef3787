package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CompletionResultType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="CompletionResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Domain" type="{http://www.dorreno.ch/schema/bi/20131220/common}Domain_Type"/>
 *         &lt;element name="LanguageCode" type="{http://www.dorreno.ch/schema/bi/20131220/common}LanguageCode_Type" minOccurs="0"/>
 *         &lt;element name="Complements" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}ComplementsType" minOccurs="0"/>
 *         &lt;element name="Persons" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}ComplementsPersonType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Contact" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}ContactPersonType" minOccurs="0"/>
 *         &lt;element name="Company" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}CompanyType" minOccurs="0"/>
 *         &lt;element name="Insurances" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}InsuranceType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Unique" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmptyType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompletionResultType", propOrder = { "domain", "languageCode", "complements", "persons", "contact",
		"company", "insurances", "unique" })
public class CompletionResultType {

	// Domain is the only required element of a completion result.
	@XmlElement(name = "Domain", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DomainType domain;
	@XmlElement(name = "LanguageCode")
	@XmlSchemaType(name = "NMTOKEN")
	protected LanguageCodeType languageCode;
	@XmlElement(name = "Complements")
	protected ComplementsType complements;
	// Persons is a repeated element with no wrapper, and each list entry becomes its own Persons
	// element.
	@XmlElement(name = "Persons")
	protected List<ComplementsPersonType> persons;
	@XmlElement(name = "Contact")
	protected ContactPersonType contact;
	@XmlElement(name = "Company")
	protected CompanyType company;
	// Insurances is also repeated directly without a wrapper; an empty list writes nothing.
	@XmlElement(name = "Insurances")
	protected List<InsuranceType> insurances;
	// Unique is a marker element, so it is present when set and omitted when null.
	@XmlElement(name = "Unique")
	protected EmptyType unique;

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
	 * Ruft den Wert der languageCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link LanguageCodeType }
	 * 
	 */
	public LanguageCodeType getLanguageCode() {
		return languageCode;
	}

	/**
	 * Legt den Wert der languageCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link LanguageCodeType }
	 * 
	 */
	public void setLanguageCode(final LanguageCodeType value) {
		this.languageCode = value;
	}

	/**
	 * Ruft den Wert der complements-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ComplementsType }
	 * 
	 */
	public ComplementsType getComplements() {
		return complements;
	}

	/**
	 * Legt den Wert der complements-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ComplementsType }
	 * 
	 */
	public void setComplements(final ComplementsType value) {
		this.complements = value;
	}

	/**
	 * Gets the value of the persons property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
	 * is not a <CODE>set</CODE> method for the persons property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPersons().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ComplementsPersonType }
	 * 
	 * 
	 */
	public List<ComplementsPersonType> getPersons() {
		// The getters for the lists create them on first access and return the same live instance
		// every time after that.
		if (this.persons == null) {
			this.persons = new ArrayList<ComplementsPersonType>();
		}
		return this.persons;
	}

	/**
	 * Ruft den Wert der contact-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ContactPersonType }
	 * 
	 */
	public ContactPersonType getContact() {
		return contact;
	}

	/**
	 * Legt den Wert der contact-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ContactPersonType }
	 * 
	 */
	public void setContact(final ContactPersonType value) {
		this.contact = value;
	}

	/**
	 * Ruft den Wert der company-Eigenschaft ab.
	 * 
	 * @return possible object is {@link CompanyType }
	 * 
	 */
	public CompanyType getCompany() {
		return company;
	}

	/**
	 * Legt den Wert der company-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link CompanyType }
	 * 
	 */
	public void setCompany(final CompanyType value) {
		this.company = value;
	}

	/**
	 * Gets the value of the insurances property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
	 * is not a <CODE>set</CODE> method for the insurances property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInsurances().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link InsuranceType }
	 * 
	 * 
	 */
	public List<InsuranceType> getInsurances() {
		if (this.insurances == null) {
			this.insurances = new ArrayList<InsuranceType>();
		}
		return this.insurances;
	}

	/**
	 * Ruft den Wert der unique-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getUnique() {
		return unique;
	}

	/**
	 * Legt den Wert der unique-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setUnique(final EmptyType value) {
		this.unique = value;
	}

}
