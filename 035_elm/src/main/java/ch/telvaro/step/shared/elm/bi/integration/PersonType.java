package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.SexType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PersonType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonType", propOrder = {
    "personId",
    "datasource",
    "svNumber",
    "employeeNumber",
    "lastname",
    "firstname",
    "sex",
    "dateOfBirth",
    "nationality",
    "civilStatus",
    "civilStatusValidAsOf",
    "address",
    "email",
    "phone",
    "mobile",
    "residenceCategory",
    "languageCode",
    "entryDate",
    "withdrawalDate",
    "steadyWorkingTime",
    "activityRate",
    "salaries",
    "dialogMessageReplies"
})
public class PersonType {

    // Element names in this class come from the XML schema, and the propOrder list above fixes
    // their order on output. A field that is renamed must also be renamed in propOrder, or the
    // JAXB context fails to build.
    @XmlElement(name = "PersonId")
    protected Integer personId;
    // Marked required, but JAXB does not enforce this when unmarshalling. Null stays null unless
    // schema validation is switched on.
    @XmlElement(name = "Datasource", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DataSource datasource;
    // The XML element name contains a hyphen, so the Java field and its accessors use a different
    // spelling. Renaming the field has no effect on the wire format.
    @XmlElement(name = "SV-Number")
    protected String svNumber;
    @XmlElement(name = "EmployeeNumber")
    protected String employeeNumber;
    // Required in the schema. The setter still accepts null, and marshalling such an object
    // produces output that fails validation.
    @XmlElement(name = "Lastname", required = true)
    protected String lastname;
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;
    @XmlElement(name = "Sex", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected SexType sex;
    // XMLGregorianCalendar is mutable, and the getter returns the stored instance itself. A change
    // made by a caller also changes this person.
    @XmlElement(name = "DateOfBirth", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfBirth;
    @XmlElement(name = "Nationality", required = true)
    protected String nationality;
    @XmlElement(name = "CivilStatus", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected CivilStatusType civilStatus;
    // Optional. A null value means the element is left out on output, not that it is written
    // empty.
    @XmlElement(name = "CivilStatusValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar civilStatusValidAsOf;
    @XmlElement(name = "Address", required = true)
    protected AddressType address;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "Phone")
    protected String phone;
    @XmlElement(name = "Mobile")
    protected String mobile;
    @XmlElement(name = "ResidenceCategory")
    @XmlSchemaType(name = "NMTOKEN")
    protected ResidenceCategoryType residenceCategory;
    @XmlElement(name = "LanguageCode", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected LanguageCodeType languageCode;
    // Required. The setters never compare withdrawalDate against this date, so any ordering rule
    // between the two must be enforced elsewhere.
    @XmlElement(name = "EntryDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar entryDate;
    @XmlElement(name = "WithdrawalDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar withdrawalDate;
    @XmlElement(name = "SteadyWorkingTime")
    protected WorkingTimeType steadyWorkingTime;
    // BigDecimal keeps the scale given in the XML, so "80" and "80.00" are not equal under
    // equals(). Use compareTo when comparing rates.
    @XmlElement(name = "ActivityRate")
    protected BigDecimal activityRate;
    @XmlElement(name = "Salaries")
    protected SalariesType salaries;
    // The list is created lazily by its getter. Code that reads this field directly can see null
    // where the getter would return an empty list.
    @XmlElement(name = "DialogMessageReplies")
    protected List<DialogMessageType> dialogMessageReplies;

    /**
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPersonId() {
        return personId;
    }

    /**
     * Sets the value of the personId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPersonId(Integer value) {
        this.personId = value;
    }

    /**
     * Gets the value of the datasource property.
     * 
     * @return
     *     possible object is
     *     {@link DataSource }
     *     
     */
    public DataSource getDatasource() {
        return datasource;
    }

    /**
     * Sets the value of the datasource property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataSource }
     *     
     */
    public void setDatasource(DataSource value) {
        this.datasource = value;
    }

    /**
     * Gets the value of the svNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSVNumber() {
        return svNumber;
    }

    /**
     * Sets the value of the svNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSVNumber(String value) {
        this.svNumber = value;
    }

    /**
     * Gets the value of the employeeNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmployeeNumber() {
        return employeeNumber;
    }

    /**
     * Sets the value of the employeeNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmployeeNumber(String value) {
        this.employeeNumber = value;
    }

    /**
     * Gets the value of the lastname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * Sets the value of the lastname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastname(String value) {
        this.lastname = value;
    }

    /**
     * Gets the value of the firstname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * Sets the value of the firstname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstname(String value) {
        this.firstname = value;
    }

    /**
     * Gets the value of the sex property.
     * 
     * @return
     *     possible object is
     *     {@link SexType }
     *     
     */
    public SexType getSex() {
        return sex;
    }

    /**
     * Sets the value of the sex property.
     * 
     * @param value
     *     allowed object is
     *     {@link SexType }
     *     
     */
    public void setSex(SexType value) {
        this.sex = value;
    }

    /**
     * Gets the value of the dateOfBirth property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Sets the value of the dateOfBirth property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    /**
     * Gets the value of the nationality property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Sets the value of the nationality property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNationality(String value) {
        this.nationality = value;
    }

    /**
     * Gets the value of the civilStatus property.
     * 
     * @return
     *     possible object is
     *     {@link CivilStatusType }
     *     
     */
    public CivilStatusType getCivilStatus() {
        return civilStatus;
    }

    /**
     * Sets the value of the civilStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link CivilStatusType }
     *     
     */
    public void setCivilStatus(CivilStatusType value) {
        this.civilStatus = value;
    }

    /**
     * Gets the value of the civilStatusValidAsOf property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCivilStatusValidAsOf() {
        return civilStatusValidAsOf;
    }

    /**
     * Sets the value of the civilStatusValidAsOf property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCivilStatusValidAsOf(XMLGregorianCalendar value) {
        this.civilStatusValidAsOf = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link AddressType }
     *     
     */
    public AddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddressType }
     *     
     */
    public void setAddress(AddressType value) {
        this.address = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the phone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    /**
     * Gets the value of the mobile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Sets the value of the mobile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMobile(String value) {
        this.mobile = value;
    }

    /**
     * Gets the value of the residenceCategory property.
     * 
     * @return
     *     possible object is
     *     {@link ResidenceCategoryType }
     *     
     */
    public ResidenceCategoryType getResidenceCategory() {
        return residenceCategory;
    }

    /**
     * Sets the value of the residenceCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResidenceCategoryType }
     *     
     */
    public void setResidenceCategory(ResidenceCategoryType value) {
        this.residenceCategory = value;
    }

    /**
     * Gets the value of the languageCode property.
     * 
     * @return
     *     possible object is
     *     {@link LanguageCodeType }
     *     
     */
    public LanguageCodeType getLanguageCode() {
        return languageCode;
    }

    /**
     * Sets the value of the languageCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link LanguageCodeType }
     *     
     */
    public void setLanguageCode(LanguageCodeType value) {
        this.languageCode = value;
    }

    /**
     * Gets the value of the entryDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEntryDate() {
        return entryDate;
    }

    /**
     * Sets the value of the entryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEntryDate(XMLGregorianCalendar value) {
        this.entryDate = value;
    }

    /**
     * Gets the value of the withdrawalDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getWithdrawalDate() {
        return withdrawalDate;
    }

    /**
     * Sets the value of the withdrawalDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setWithdrawalDate(XMLGregorianCalendar value) {
        this.withdrawalDate = value;
    }

    /**
     * Gets the value of the steadyWorkingTime property.
     * 
     * @return
     *     possible object is
     *     {@link WorkingTimeType }
     *     
     */
    public WorkingTimeType getSteadyWorkingTime() {
        return steadyWorkingTime;
    }

    /**
     * Sets the value of the steadyWorkingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkingTimeType }
     *     
     */
    public void setSteadyWorkingTime(WorkingTimeType value) {
        this.steadyWorkingTime = value;
    }

    /**
     * Gets the value of the activityRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getActivityRate() {
        return activityRate;
    }

    /**
     * Sets the value of the activityRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setActivityRate(BigDecimal value) {
        this.activityRate = value;
    }

    /**
     * Gets the value of the salaries property.
     * 
     * @return
     *     possible object is
     *     {@link SalariesType }
     *     
     */
    public SalariesType getSalaries() {
        return salaries;
    }

    /**
     * Sets the value of the salaries property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalariesType }
     *     
     */
    public void setSalaries(SalariesType value) {
        this.salaries = value;
    }

    /**
     * Gets the value of the dialogMessageReplies property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dialogMessageReplies property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDialogMessageReplies().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DialogMessageType }
     * 
     * 
     */
    public List<DialogMessageType> getDialogMessageReplies() {
        // Creating the list on first access means callers never get null. As a side effect, a
        // plain read leaves an empty list behind. Because the list is empty, it still marshals as
        // no elements.
        if (dialogMessageReplies == null) {
            dialogMessageReplies = new ArrayList<DialogMessageType>();
        }
        // Callers add to this list in place, because no setter exists. Replacing the list means
        // clearing it and then adding the new entries.
        return this.dialogMessageReplies;
    }

}
