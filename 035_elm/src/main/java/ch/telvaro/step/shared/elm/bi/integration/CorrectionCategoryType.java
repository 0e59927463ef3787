package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.SexType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for CorrectionCategoryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectionCategoryType", propOrder = {"svNumber", "ahvNumber", "lastname", "firstname", "activityRate", "validAsOf", "sex", "dateOfBirth", "text"})
public class CorrectionCategoryType extends CategoryType {

    // The SV and AHV numbers are collapsed NMTOKENs, so leading, trailing and repeated whitespace
    // is normalised when they are read.
    @XmlElement(name = "SV-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String svNumber;
    @XmlElement(name = "AHV-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String ahvNumber;
    @XmlElement(name = "Lastname")
    protected String lastname;
    @XmlElement(name = "Firstname")
    protected String firstname;
    // ActivityRate is an Integer, so a missing element gives null rather than 0. Unboxing it
    // without a check throws NullPointerException.
    @XmlElement(name = "ActivityRate")
    protected Integer activityRate;
    // The field is bound as xsd:date, so only the date part is written and any time fields are
    // left out.
    @XmlElement(name = "ValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar validAsOf;
    // The element is typed NMTOKEN, and only values defined by SexType will bind.
    @XmlElement(name = "Sex")
    @XmlSchemaType(name = "NMTOKEN")
    protected SexType sex;
    // Like ValidAsOf, this is a date-only value that may be null.
    @XmlElement(name = "DateOfBirth")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfBirth;
    @XmlElement(name = "Text")
    protected String text;

    /**
     * Gets the value of the svNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSVNumber() {
        return svNumber;
    }

    /**
     * Sets the value of the svNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSVNumber(String value) {
        this.svNumber = value;
    }

    /**
     * Gets the value of the ahvNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAHVNumber() {
        return ahvNumber;
    }

    /**
     * Sets the value of the ahvNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAHVNumber(String value) {
        this.ahvNumber = value;
    }

    /**
     * Gets the value of the lastname property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * Sets the value of the lastname property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLastname(String value) {
        this.lastname = value;
    }

    /**
     * Gets the value of the firstname property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * Sets the value of the firstname property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFirstname(String value) {
        this.firstname = value;
    }

    /**
     * Gets the value of the activityRate property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getActivityRate() {
        return activityRate;
    }

    /**
     * Sets the value of the activityRate property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setActivityRate(Integer value) {
        this.activityRate = value;
    }

    /**
     * Gets the value of the validAsOf property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getValidAsOf() {
        return validAsOf;
    }

    /**
     * Sets the value of the validAsOf property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setValidAsOf(XMLGregorianCalendar value) {
        this.validAsOf = value;
    }

    /**
     * Gets the value of the sex property.
     *
     * @return possible object is
     * {@link SexType }
     */
    public SexType getSex() {
        return sex;
    }

    /**
     * Sets the value of the sex property.
     *
     * @param value allowed object is
     *              {@link SexType }
     */
    public void setSex(SexType value) {
        this.sex = value;
    }

    /**
     * Gets the value of the dateOfBirth property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Sets the value of the dateOfBirth property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setText(String value) {
        this.text = value;
    }

}
