package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.SexType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Result for enquiry about recipient data of a employee.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultPersonType", propOrder = { "svNumber", "employeeNumber", "lastname", "firstname", "sex",
		"dateOfBirth", "nationality", "civilStatus", "civilStatusValidAsOf", "bvgResult", "ahvResult",
		"taxAtSourceResult", "warning", "info" })
public class GetResultPersonType {

	// Every element here is optional; a person entry may carry only some identifiers, so each
	// getter can return null.
	@XmlElement(name = "SV-Number")
	protected String svNumber;
	@XmlElement(name = "EmployeeNumber")
	protected String employeeNumber;
	@XmlElement(name = "Lastname")
	protected String lastname;
	@XmlElement(name = "Firstname")
	protected String firstname;
	// SexType is written as an NMTOKEN, which needs an enum value without spaces.
	@XmlElement(name = "Sex")
	@XmlSchemaType(name = "NMTOKEN")
	protected SexType sex;
	// xs:date fields hold a date only; a null value drops the element.
	@XmlElement(name = "DateOfBirth")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateOfBirth;
	@XmlElement(name = "Nationality")
	protected String nationality;
	@XmlElement(name = "CivilStatus")
	@XmlSchemaType(name = "NMTOKEN")
	protected CivilStatusType civilStatus;
	@XmlElement(name = "CivilStatusValidAsOf")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar civilStatusValidAsOf;
	// Although it is called a result, the type used here is BVGContributionPersonType.
	@XmlElement(name = "BVGResult")
	protected BVGContributionPersonType bvgResult;
	@XmlElement(name = "AHVResult")
	protected AHVResultType ahvResult;
	// Repeatable element; the list stays null until it is first read, and then any number of
	// entries, including none, is possible.
	@XmlElement(name = "TaxAtSourceResult")
	protected List<TaxAtSourceResultType> taxAtSourceResult;
	// There is no Error element at person level, only Warning and Info; errors appear in
	// GetResultIntegration.
	@XmlElement(name = "Warning")
	protected NotificationsType warning;
	@XmlElement(name = "Info")
	protected NotificationsType info;

	/**
	 * Gets the value of the svNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSVNumber() {
		return svNumber;
	}

	/**
	 * Sets the value of the svNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSVNumber(String value) {
		this.svNumber = value;
	}

	/**
	 * Gets the value of the employeeNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmployeeNumber() {
		return employeeNumber;
	}

	/**
	 * Sets the value of the employeeNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmployeeNumber(String value) {
		this.employeeNumber = value;
	}

	/**
	 * Gets the value of the lastname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastname() {
		return lastname;
	}

	/**
	 * Sets the value of the lastname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastname(String value) {
		this.lastname = value;
	}

	/**
	 * Gets the value of the firstname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFirstname() {
		return firstname;
	}

	/**
	 * Sets the value of the firstname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFirstname(String value) {
		this.firstname = value;
	}

	/**
	 * Gets the value of the sex property.
	 * 
	 * @return possible object is {@link SexType }
	 * 
	 */
	public SexType getSex() {
		return sex;
	}

	/**
	 * Sets the value of the sex property.
	 * 
	 * @param value
	 *            allowed object is {@link SexType }
	 * 
	 */
	public void setSex(SexType value) {
		this.sex = value;
	}

	/**
	 * Gets the value of the dateOfBirth property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Sets the value of the dateOfBirth property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDateOfBirth(XMLGregorianCalendar value) {
		this.dateOfBirth = value;
	}

	/**
	 * Gets the value of the nationality property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * Sets the value of the nationality property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNationality(String value) {
		this.nationality = value;
	}

	/**
	 * Gets the value of the civilStatus property.
	 * 
	 * @return possible object is {@link CivilStatusType }
	 * 
	 */
	public CivilStatusType getCivilStatus() {
		return civilStatus;
	}

	/**
	 * Sets the value of the civilStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link CivilStatusType }
	 * 
	 */
	public void setCivilStatus(CivilStatusType value) {
		this.civilStatus = value;
	}

	/**
	 * Gets the value of the civilStatusValidAsOf property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCivilStatusValidAsOf() {
		return civilStatusValidAsOf;
	}

	/**
	 * Sets the value of the civilStatusValidAsOf property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCivilStatusValidAsOf(XMLGregorianCalendar value) {
		this.civilStatusValidAsOf = value;
	}

	/**
	 * Gets the value of the bvgResult property.
	 * 
	 * @return possible object is {@link BVGContributionPersonType }
	 * 
	 */
	public BVGContributionPersonType getBVGResult() {
		return bvgResult;
	}

	/**
	 * Sets the value of the bvgResult property.
	 * 
	 * @param value
	 *            allowed object is {@link BVGContributionPersonType }
	 * 
	 */
	public void setBVGResult(BVGContributionPersonType value) {
		this.bvgResult = value;
	}

	/**
	 * Gets the value of the ahvResult property.
	 * 
	 * @return possible object is {@link AHVResultType }
	 * 
	 */
	public AHVResultType getAHVResult() {
		return ahvResult;
	}

	/**
	 * Sets the value of the ahvResult property.
	 * 
	 * @param value
	 *            allowed object is {@link AHVResultType }
	 * 
	 */
	public void setAHVResult(AHVResultType value) {
		this.ahvResult = value;
	}

	/**
	 * Gets the value of the taxAtSourceResult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taxAtSourceResult property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaxAtSourceResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaxAtSourceResultType }
	 * 
	 * 
	 */
	public List<TaxAtSourceResultType> getTaxAtSourceResult() {
		// Creating the list on first access guarantees the getter never returns null.
		if (taxAtSourceResult == null) {
			taxAtSourceResult = new ArrayList<TaxAtSourceResultType>();
		}
		// The live list is returned, so callers edit this object's content directly.
		return this.taxAtSourceResult;
	}

	/**
	 * Gets the value of the warning property.
	 * 
	 * @return possible object is {@link NotificationsType }
	 * 
	 */
	public NotificationsType getWarning() {
		return warning;
	}

	/**
	 * Sets the value of the warning property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationsType }
	 * 
	 */
	public void setWarning(NotificationsType value) {
		this.warning = value;
	}

	/**
	 * Gets the value of the info property.
	 * 
	 * @return possible object is {@link NotificationsType }
	 * 
	 */
	public NotificationsType getInfo() {
		return info;
	}

	/**
	 * Sets the value of the info property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationsType }
	 * 
	 */
	public void setInfo(NotificationsType value) {
		this.info = value;
	}

}
