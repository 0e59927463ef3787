package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.SexType;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java-Klasse für ComplementsPersonType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="ComplementsPersonType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PkId" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}PkId_Type" minOccurs="0"/>
 *         &lt;element name="Datasource" type="{http://www.dorreno.ch/schema/bi/20131220/common}Datasource_Type"/>
 *         &lt;element name="Sex" type="{http://www.dorreno.ch/schema/bi/20131220/common}Sex_Type" minOccurs="0"/>
 *         &lt;element name="Lastname" type="{http://www.dorreno.ch/schema/bi/20131220/common}Lastname_Type" minOccurs="0"/>
 *         &lt;element name="Firstname" type="{http://www.dorreno.ch/schema/bi/20131220/common}Firstname2_Type" minOccurs="0"/>
 *         &lt;element name="SV-Number" type="{http://www.dorreno.ch/schema/bi/20131220/common}SV-Number_Type" minOccurs="0"/>
 *         &lt;element name="Employee-Number" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmployeeNumber_Type" minOccurs="0"/>
 *         &lt;element name="Language" type="{http://www.dorreno.ch/schema/bi/20131220/common}LanguageCode_Type" minOccurs="0"/>
 *         &lt;element name="DateOfBirth" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Nationality" type="{http://www.dorreno.ch/schema/bi/20131220/common}Nationality_Type" minOccurs="0"/>
 *         &lt;element name="CivilStatus" type="{http://www.dorreno.ch/schema/bi/20131220/common}CivilStatus_Type" minOccurs="0"/>
 *         &lt;element name="CivilStatusValidAsOf" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Address" type="{http://www.dorreno.ch/schema/bi/20131220/common}Address_Type" minOccurs="0"/>
 *         &lt;element name="EntryDate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="WithdrawalDate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="ActivityRate" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="WorkingRate" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="WorkingHours" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmptyType" minOccurs="0"/>
 *         &lt;element name="WorkingLessons" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmptyType" minOccurs="0"/>
 *         &lt;element name="Unsteady" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmptyType" minOccurs="0"/>
 *         &lt;element name="Unknown" type="{http://www.dorreno.ch/schema/bi/20131220/common}EmptyType" minOccurs="0"/>
 *         &lt;element name="Salary" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}SalariesType"/>
 *         &lt;element name="Comment" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}Comment_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplementsPersonType", propOrder = { "pkId", "datasource", "sex", "lastname", "firstname", "svNumber",
		"employeeNumber", "language", "dateOfBirth", "nationality", "civilStatus", "civilStatusValidAsOf",
		"address", "entryDate", "withdrawalDate", "activityRate", "workingRate", "workingHours", "workingLessons",
		"unsteady", "unknown", "salary", "comment" })
public class ComplementsPersonType {

	@XmlElement(name = "PkId")
	protected Integer pkId;
	// Datasource and Salary are the only required elements of a person.
	@XmlElement(name = "Datasource", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DataSource datasource;
	@XmlElement(name = "Sex")
	@XmlSchemaType(name = "NMTOKEN")
	protected SexType sex;
	@XmlElement(name = "Lastname")
	protected String lastname;
	@XmlElement(name = "Firstname")
	protected String firstname;
	// The Java field is svNumber while the element is SV-Number, and the accessors are spelled
	// getSVNumber and setSVNumber.
	@XmlElement(name = "SV-Number")
	protected String svNumber;
	@XmlElement(name = "Employee-Number")
	protected String employeeNumber;
	@XmlElement(name = "Language")
	@XmlSchemaType(name = "NMTOKEN")
	protected LanguageCodeType language;
	// Dates are mapped as xs:date, so only the date part and an optional timezone are written out.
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
	@XmlElement(name = "Address")
	protected AddressType address;
	@XmlElement(name = "EntryDate")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar entryDate;
	@XmlElement(name = "WithdrawalDate")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar withdrawalDate;
	// ActivityRate and WorkingRate are plain decimals with no range check in this class.
	@XmlElement(name = "ActivityRate")
	protected BigDecimal activityRate;
	@XmlElement(name = "WorkingRate")
	protected BigDecimal workingRate;
	// WorkingHours, WorkingLessons, Unsteady and Unknown are EmptyType marker elements: a non-null
	// value writes an empty element, and null leaves it out.
	@XmlElement(name = "WorkingHours")
	protected EmptyType workingHours;
	@XmlElement(name = "WorkingLessons")
	protected EmptyType workingLessons;
	@XmlElement(name = "Unsteady")
	protected EmptyType unsteady;
	@XmlElement(name = "Unknown")
	protected EmptyType unknown;
	// Salary must be set before marshalling for the output to be valid against the schema.
	@XmlElement(name = "Salary", required = true)
	protected SalariesType salary;
	@XmlElement(name = "Comment")
	protected String comment;

	/**
	 * Ruft den Wert der pkId-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPkId() {
		return pkId;
	}

	/**
	 * Legt den Wert der pkId-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setPkId(final Integer value) {
		this.pkId = value;
	}

	/**
	 * Ruft den Wert der datasource-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DataSource }
	 * 
	 */
	public DataSource getDatasource() {
		return datasource;
	}

	/**
	 * Legt den Wert der datasource-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DataSource }
	 * 
	 */
	public void setDatasource(final DataSource value) {
		this.datasource = value;
	}

	/**
	 * Ruft den Wert der sex-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SexType }
	 * 
	 */
	public SexType getSex() {
		return sex;
	}

	/**
	 * Legt den Wert der sex-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SexType }
	 * 
	 */
	public void setSex(final SexType value) {
		this.sex = value;
	}

	/**
	 * Ruft den Wert der lastname-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastname() {
		return lastname;
	}

	/**
	 * Legt den Wert der lastname-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastname(final String value) {
		this.lastname = value;
	}

	/**
	 * Ruft den Wert der firstname-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFirstname() {
		return firstname;
	}

	/**
	 * Legt den Wert der firstname-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFirstname(final String value) {
		this.firstname = value;
	}

	/**
	 * Ruft den Wert der svNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSVNumber() {
		return svNumber;
	}

	/**
	 * Legt den Wert der svNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSVNumber(final String value) {
		this.svNumber = value;
	}

	/**
	 * Ruft den Wert der employeeNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmployeeNumber() {
		return employeeNumber;
	}

	/**
	 * Legt den Wert der employeeNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmployeeNumber(final String value) {
		this.employeeNumber = value;
	}

	/**
	 * Ruft den Wert der language-Eigenschaft ab.
	 * 
	 * @return possible object is {@link LanguageCodeType }
	 * 
	 */
	public LanguageCodeType getLanguage() {
		return language;
	}

	/**
	 * Legt den Wert der language-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link LanguageCodeType }
	 * 
	 */
	public void setLanguage(final LanguageCodeType value) {
		this.language = value;
	}

	/**
	 * Ruft den Wert der dateOfBirth-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Legt den Wert der dateOfBirth-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDateOfBirth(final XMLGregorianCalendar value) {
		this.dateOfBirth = value;
	}

	/**
	 * Ruft den Wert der nationality-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * Legt den Wert der nationality-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNationality(final String value) {
		this.nationality = value;
	}

	/**
	 * Ruft den Wert der civilStatus-Eigenschaft ab.
	 * 
	 * @return possible object is {@link CivilStatusType }
	 * 
	 */
	public CivilStatusType getCivilStatus() {
		return civilStatus;
	}

	/**
	 * Legt den Wert der civilStatus-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link CivilStatusType }
	 * 
	 */
	public void setCivilStatus(final CivilStatusType value) {
		this.civilStatus = value;
	}

	/**
	 * Ruft den Wert der civilStatusValidAsOf-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCivilStatusValidAsOf() {
		return civilStatusValidAsOf;
	}

	/**
	 * Legt den Wert der civilStatusValidAsOf-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCivilStatusValidAsOf(final XMLGregorianCalendar value) {
		this.civilStatusValidAsOf = value;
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
	 * Ruft den Wert der entryDate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEntryDate() {
		return entryDate;
	}

	/**
	 * Legt den Wert der entryDate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEntryDate(final XMLGregorianCalendar value) {
		this.entryDate = value;
	}

	/**
	 * Ruft den Wert der withdrawalDate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getWithdrawalDate() {
		return withdrawalDate;
	}

	/**
	 * Legt den Wert der withdrawalDate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setWithdrawalDate(final XMLGregorianCalendar value) {
		this.withdrawalDate = value;
	}

	/**
	 * Ruft den Wert der activityRate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getActivityRate() {
		return activityRate;
	}

	/**
	 * Legt den Wert der activityRate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setActivityRate(final BigDecimal value) {
		this.activityRate = value;
	}

	/**
	 * Ruft den Wert der workingRate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getWorkingRate() {
		return workingRate;
	}

	/**
	 * Legt den Wert der workingRate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setWorkingRate(final BigDecimal value) {
		this.workingRate = value;
	}

	/**
	 * Ruft den Wert der workingHours-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getWorkingHours() {
		return workingHours;
	}

	/**
	 * Legt den Wert der workingHours-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setWorkingHours(final EmptyType value) {
		this.workingHours = value;
	}

	/**
	 * Ruft den Wert der workingLessons-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getWorkingLessons() {
		return workingLessons;
	}

	/**
	 * Legt den Wert der workingLessons-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setWorkingLessons(final EmptyType value) {
		this.workingLessons = value;
	}

	/**
	 * Ruft den Wert der unsteady-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getUnsteady() {
		return unsteady;
	}

	/**
	 * Legt den Wert der unsteady-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setUnsteady(final EmptyType value) {
		this.unsteady = value;
	}

	/**
	 * Ruft den Wert der unknown-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getUnknown() {
		return unknown;
	}

	/**
	 * Legt den Wert der unknown-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setUnknown(final EmptyType value) {
		this.unknown = value;
	}

	/**
	 * Ruft den Wert der salary-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SalariesType }
	 * 
	 */
	public SalariesType getSalary() {
		return salary;
	}

	/**
	 * Legt den Wert der salary-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SalariesType }
	 * 
	 */
	public void setSalary(final SalariesType value) {
		this.salary = value;
	}

	/**
	 * Ruft den Wert der comment-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Legt den Wert der comment-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComment(final String value) {
		this.comment = value;
	}

}
