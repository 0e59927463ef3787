package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PersonType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonType", propOrder = {
    "svNumber",
    "employeeNumber",
    "lastname",
    "firstname",
    "sex",
    "dateOfBirth",
    "nationality",
    "civilStatus",
    "leavingDate",
    "activityRate",
    "address",
    "salaries"
})
public class PersonType {

    // Serialized as element SV-Number; the collapsing adapter trims leading and trailing
    // whitespace and folds inner runs to one space, so a value set with stray spaces is read back
    // changed.
    @XmlElement(name = "SV-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String svNumber;
    // Optional element, so null means the element is left out of the document.
    @XmlElement(name = "EmployeeNumber")
    protected String employeeNumber;
    // Marked required in the schema, but JAXB does not reject null on marshalling; a null lastname
    // just omits the element and produces output that fails schema validation.
    @XmlElement(name = "Lastname", required = true)
    protected String lastname;
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;
    // Enum field written as an NMTOKEN; a null value omits the required element rather than
    // writing an empty one.
    @XmlElement(name = "Sex", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected SexType sex;
    // Schema type date means only the year, month, day and optional timezone fields of the
    // calendar are written; time fields set here are dropped or make the value invalid.
    @XmlElement(name = "DateOfBirth", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfBirth;
    @XmlElement(name = "Nationality", required = true)
    protected String nationality;
    @XmlElement(name = "CivilStatus", required = true)
    protected CivilStatusAndDateType civilStatus;
    // Optional; null means no leaving date is sent.
    @XmlElement(name = "LeavingDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar leavingDate;
    // Boxed Integer rather than int so that null can stand for an absent element; an int would
    // always write a value, even zero.
    @XmlElement(name = "ActivityRate")
    protected Integer activityRate;
    @XmlElement(name = "Address", required = true)
    protected AddressType address;
    // Optional container; null omits the Salaries element entirely, while a SalariesType with an
    // empty list writes an empty Salaries element.
    @XmlElement(name = "Salaries")
    protected SalariesType salaries;

    /**
     * Gets the value of the svNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSVNumber() {
        // Accessor names use SVNumber while the field is svNumber; binding goes through the field
        // because access is FIELD, so renaming the getter does not change the XML.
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
     *     {@link CivilStatusAndDateType }
     *     
     */
    public CivilStatusAndDateType getCivilStatus() {
        return civilStatus;
    }

    /**
     * Sets the value of the civilStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link CivilStatusAndDateType }
     *     
     */
    public void setCivilStatus(CivilStatusAndDateType value) {
        this.civilStatus = value;
    }

    /**
     * Gets the value of the leavingDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLeavingDate() {
        return leavingDate;
    }

    /**
     * Sets the value of the leavingDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLeavingDate(XMLGregorianCalendar value) {
        this.leavingDate = value;
    }

    /**
     * Gets the value of the activityRate property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getActivityRate() {
        return activityRate;
    }

    /**
     * Sets the value of the activityRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setActivityRate(Integer value) {
        this.activityRate = value;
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

}
