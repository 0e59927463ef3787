package ch.dorreno.schema.sd._20051002.salarydeclaration;

import ch.dorreno.samples.transmitter.binding.XMLDateConverter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for WorkType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkType", propOrder = {
    "workingTime",
    "activityRate",
    "yearsOfService",
    "withdrawalDate",
    "workplaceCanton",
    "agriculturalEmployee",
    "apprentice"
})
public class WorkType {

    // Only workplaceCanton is marked required. Every other field here is optional and stays null
    // when its element is missing from the input.
    @XmlElement(name = "WorkingTime")
    protected WorkingTimeType workingTime;
    // This is a boxed Integer, so a missing element reads as null instead of zero. Callers that
    // unbox the getter result must handle null, or they get a NullPointerException.
    @XmlElement(name = "ActivityRate")
    protected Integer activityRate;
    @XmlElement(name = "YearsOfService")
    protected Integer yearsOfService;
    // XMLDateConverter converts between the XML text and XMLGregorianCalendar, with String as the
    // XML-side type. The date schema type documents the expected lexical form but does not enforce
    // it on the setter.
    @XmlElement(name = "WithdrawalDate", type = String.class)
    @XmlJavaTypeAdapter(XMLDateConverter.class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar withdrawalDate;
    // Output follows propOrder, so WorkplaceCanton is written after WithdrawalDate and before the
    // two flag elements, even though it is the only required one.
    @XmlElement(name = "WorkplaceCanton", required = true)
    protected CantonType workplaceCanton;
    // The EmptyType fields act as flags: a non-null value writes an empty element, and null leaves
    // it out. Read presence as true and null as false; there is no separate boolean.
    @XmlElement(name = "AgriculturalEmployee")
    protected EmptyType agriculturalEmployee;
    @XmlElement(name = "Apprentice")
    protected EmptyType apprentice;

    /**
     * Ruft den Wert der workingTime-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link WorkingTimeType }
     *     
     */
    public WorkingTimeType getWorkingTime() {
        return workingTime;
    }

    /**
     * Legt den Wert der workingTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkingTimeType }
     *     
     */
    public void setWorkingTime(WorkingTimeType value) {
        this.workingTime = value;
    }

    /**
     * Ruft den Wert der activityRate-Eigenschaft ab.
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
     * Legt den Wert der activityRate-Eigenschaft fest.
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
     * Ruft den Wert der yearsOfService-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getYearsOfService() {
        return yearsOfService;
    }

    /**
     * Legt den Wert der yearsOfService-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setYearsOfService(Integer value) {
        this.yearsOfService = value;
    }

    /**
     * Ruft den Wert der withdrawalDate-Eigenschaft ab.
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
     * Legt den Wert der withdrawalDate-Eigenschaft fest.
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
     * Ruft den Wert der workplaceCanton-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CantonType }
     *     
     */
    public CantonType getWorkplaceCanton() {
        return workplaceCanton;
    }

    /**
     * Legt den Wert der workplaceCanton-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CantonType }
     *     
     */
    public void setWorkplaceCanton(CantonType value) {
        this.workplaceCanton = value;
    }

    /**
     * Ruft den Wert der agriculturalEmployee-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getAgriculturalEmployee() {
        return agriculturalEmployee;
    }

    /**
     * Legt den Wert der agriculturalEmployee-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setAgriculturalEmployee(EmptyType value) {
        this.agriculturalEmployee = value;
    }

    /**
     * Ruft den Wert der apprentice-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getApprentice() {
        return apprentice;
    }

    /**
     * Legt den Wert der apprentice-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setApprentice(EmptyType value) {
        this.apprentice = value;
    }

}
