package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ContractType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="ContractType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InstitutionID" type="{http://www.dorreno.ch/schema/bi/20131220/common}InstitutionID_Type" minOccurs="0"/>
 *         &lt;element name="ContractIdentity" type="{http://www.dorreno.ch/schema/bi/20131220/common}ContractIdentity_Type" minOccurs="0"/>
 *         &lt;element name="CustomerIdentity" type="{http://www.dorreno.ch/schema/bi/20131220/common}CustomerIdentity_Type" minOccurs="0"/>
 *         &lt;element name="PayrollUnit" type="{http://www.dorreno.ch/schema/bi/20131220/common}PayrollUnit_Type" minOccurs="0"/>
 *         &lt;element name="Company" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}CompanyType"/>
 *         &lt;element name="Delegate" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}CompanyType" minOccurs="0"/>
 *         &lt;element name="Insurances" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}InsuranceType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractType", propOrder = { "institutionID", "contractIdentity", "customerIdentity", "payrollUnit",
		"company", "delegate", "insurances" })
public class ContractType {

	@XmlElement(name = "InstitutionID")
	protected String institutionID;
	@XmlElement(name = "ContractIdentity")
	protected String contractIdentity;
	@XmlElement(name = "CustomerIdentity")
	protected String customerIdentity;
	@XmlElement(name = "PayrollUnit")
	protected String payrollUnit;
	// Company is the only required element; Delegate reuses CompanyType for a second company.
	@XmlElement(name = "Company", required = true)
	protected CompanyType company;
	@XmlElement(name = "Delegate")
	protected CompanyType delegate;
	// Each InsuranceType in the list is written as its own Insurances element, in list order.
	@XmlElement(name = "Insurances")
	protected List<InsuranceType> insurances;

	/**
	 * Ruft den Wert der institutionID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstitutionID() {
		return institutionID;
	}

	/**
	 * Legt den Wert der institutionID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInstitutionID(final String value) {
		this.institutionID = value;
	}

	/**
	 * Ruft den Wert der contractIdentity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContractIdentity() {
		return contractIdentity;
	}

	/**
	 * Legt den Wert der contractIdentity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContractIdentity(final String value) {
		this.contractIdentity = value;
	}

	/**
	 * Ruft den Wert der customerIdentity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerIdentity() {
		return customerIdentity;
	}

	/**
	 * Legt den Wert der customerIdentity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerIdentity(final String value) {
		this.customerIdentity = value;
	}

	/**
	 * Ruft den Wert der payrollUnit-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPayrollUnit() {
		return payrollUnit;
	}

	/**
	 * Legt den Wert der payrollUnit-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPayrollUnit(final String value) {
		this.payrollUnit = value;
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
	 * Ruft den Wert der delegate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link CompanyType }
	 * 
	 */
	public CompanyType getDelegate() {
		return delegate;
	}

	/**
	 * Legt den Wert der delegate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link CompanyType }
	 * 
	 */
	public void setDelegate(final CompanyType value) {
		this.delegate = value;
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
		// Items are added through the returned list; with no setter, the list cannot be replaced.
		if (this.insurances == null) {
			this.insurances = new ArrayList<InsuranceType>();
		}
		return this.insurances;
	}

}
