package ch.telvaro.step.integration.sda;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * XmlSeeAlso registers the Missing subclass so a JAXB context built from this type can also
 * marshal and unmarshal Missing instances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultPersonType", propOrder = {
    "person"
})
@XmlSeeAlso({
    GetResultStaff.Missing.class
})
public class GetResultPersonType {

    // Required with a List means one or more Person elements per the schema, yet the list can
    // still be empty after unmarshalling invalid input.
    @XmlElement(name = "Person", required = true)
    protected List<GetResultPersonType.Person> person;

    /**
     * Gets the value of the person property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the person property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPerson().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GetResultPersonType.Person }
     * 
     * 
     * @return
     *     The value of the person property.
     */
    public List<GetResultPersonType.Person> getPerson() {
        // Lazy creation makes the getter never return null; reading an absent list therefore
        // creates an empty one, which then marshals as no elements.
        if (person == null) {
            person = new ArrayList<GetResultPersonType.Person>();
        }
        return this.person;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Status" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}SV-Number" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}AHV-Number" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}EmployeeNumber" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Lastname"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Firstname"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Sex" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}DateOfBirth" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}CivilStatus" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Nationality" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}ActivityRate" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}TaxAtSource-Results" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}LobuPerson" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}LobuPersonId" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Warning" minOccurs="0"/>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Info" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "status",
        "svNumber",
        "ahvNumber",
        "employeeNumber",
        "lastname",
        "firstname",
        "sex",
        "dateOfBirth",
        "civilStatus",
        "nationality",
        "activityRate",
        "taxAtSourceResults",
        "lobuPerson",
        "lobuPersonId",
        "warning",
        "info"
    })
    public static class Person {

        // Field order in propOrder must follow the schema sequence shown above; the reference
        // elements Status through Info appear in that fixed order.
        @XmlElement(name = "Status")
        @XmlSchemaType(name = "NMTOKEN")
        protected StatusType status;
        // CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to
        // single spaces on unmarshal, so stored numbers carry no surrounding blanks.
        @XmlElement(name = "SV-Number")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String svNumber;
        // Same whitespace collapsing as SV-Number; comparing against raw input text may differ if
        // the input had extra spaces.
        @XmlElement(name = "AHV-Number")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ahvNumber;
        @XmlElement(name = "EmployeeNumber")
        protected String employeeNumber;
        // Lastname and Firstname are the only required person elements; all others may be null
        // after unmarshalling.
        @XmlElement(name = "Lastname", required = true)
        protected String lastname;
        @XmlElement(name = "Firstname", required = true)
        protected String firstname;
        @XmlElement(name = "Sex")
        @XmlSchemaType(name = "NMTOKEN")
        protected SexType sex;
        // Only the date part is exchanged; a time-of-day or time zone set on this calendar is not
        // part of the schema type.
        @XmlElement(name = "DateOfBirth")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dateOfBirth;
        @XmlElement(name = "CivilStatus")
        protected CivilStatusAndDateType civilStatus;
        @XmlElement(name = "Nationality")
        protected String nationality;
        // Boxed so an absent ActivityRate is null, not zero; unboxing without a null check throws
        // NullPointerException.
        @XmlElement(name = "ActivityRate")
        protected Integer activityRate;
        // No setter exists for this list; callers add to the list returned by
        // getTaxAtSourceResults.
        @XmlElement(name = "TaxAtSource-Results")
        protected List<TaxAtSourceResultType> taxAtSourceResults;
        @XmlElement(name = "LobuPerson")
        protected PersonType lobuPerson;
        // BigInteger allows identifiers of any length; an absent element leaves it null.
        @XmlElement(name = "LobuPersonId")
        protected BigInteger lobuPersonId;
        @XmlElement(name = "Warning")
        protected NotificationsType warning;
        @XmlElement(name = "Info")
        protected NotificationsType info;

        /**
         * Gets the value of the status property.
         * 
         * @return
         *     possible object is
         *     {@link StatusType }
         *     
         */
        public StatusType getStatus() {
            return status;
        }

        /**
         * Sets the value of the status property.
         * 
         * @param value
         *     allowed object is
         *     {@link StatusType }
         *     
         */
        public void setStatus(StatusType value) {
            this.status = value;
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
         * Gets the value of the ahvNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAHVNumber() {
            return ahvNumber;
        }

        /**
         * Sets the value of the ahvNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAHVNumber(String value) {
            this.ahvNumber = value;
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
         * Gets the value of the taxAtSourceResults property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the taxAtSourceResults property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTaxAtSourceResults().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TaxAtSourceResultType }
         * 
         * 
         * @return
         *     The value of the taxAtSourceResults property.
         */
        public List<TaxAtSourceResultType> getTaxAtSourceResults() {
            // Creating the list here means the getter never returns null, and an empty list
            // marshals to no TaxAtSource-Results elements.
            if (taxAtSourceResults == null) {
                taxAtSourceResults = new ArrayList<TaxAtSourceResultType>();
            }
            return this.taxAtSourceResults;
        }

        /**
         * Gets the value of the lobuPerson property.
         * 
         * @return
         *     possible object is
         *     {@link PersonType }
         *     
         */
        public PersonType getLobuPerson() {
            return lobuPerson;
        }

        /**
         * Sets the value of the lobuPerson property.
         * 
         * @param value
         *     allowed object is
         *     {@link PersonType }
         *     
         */
        public void setLobuPerson(PersonType value) {
            this.lobuPerson = value;
        }

        /**
         * Gets the value of the lobuPersonId property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getLobuPersonId() {
            return lobuPersonId;
        }

        /**
         * Sets the value of the lobuPersonId property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setLobuPersonId(BigInteger value) {
            this.lobuPersonId = value;
        }

        /**
         * Gets the value of the warning property.
         * 
         * @return
         *     possible object is
         *     {@link NotificationsType }
         *     
         */
        public NotificationsType getWarning() {
            return warning;
        }

        /**
         * Sets the value of the warning property.
         * 
         * @param value
         *     allowed object is
         *     {@link NotificationsType }
         *     
         */
        public void setWarning(NotificationsType value) {
            this.warning = value;
        }

        /**
         * Gets the value of the info property.
         * 
         * @return
         *     possible object is
         *     {@link NotificationsType }
         *     
         */
        public NotificationsType getInfo() {
            return info;
        }

        /**
         * Sets the value of the info property.
         * 
         * @param value
         *     allowed object is
         *     {@link NotificationsType }
         *     
         */
        public void setInfo(NotificationsType value) {
            this.info = value;
        }

    }

}
