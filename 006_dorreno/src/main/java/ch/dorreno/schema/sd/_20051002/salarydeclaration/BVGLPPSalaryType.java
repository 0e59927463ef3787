package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BVG-LPP-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-SalaryType", propOrder = {
    "accountingTime",
    "bvglppCode",
    "bvglppahvavsSalary"
})
public class BVGLPPSalaryType {

    // Elements are written in propOrder order: AccountingTime, then the code, then the salary. All
    // three are required by the schema, but they stay null until set or read.
    @XmlElement(name = "AccountingTime", required = true)
    protected TimePeriodType accountingTime;
    // The code is collapsed on reading, so "  A1 " is stored as "A1".
    @XmlElement(name = "BVG-LPP-Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String bvglppCode;
    // The salary keeps the scale from the document. Compare amounts with compareTo, because
    // "5000.0" and "5000.00" differ under equals.
    @XmlElement(name = "BVG-LPP-AHV-AVS-Salary", required = true)
    protected BigDecimal bvglppahvavsSalary;
    // A plain string attribute. JAXB does not resolve or check it against any institutionID value,
    // so matching it up is the caller's job.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    /**
     * Gets the value of the accountingTime property.
     * 
     * @return
     *     possible object is
     *     {@link TimePeriodType }
     *     
     */
    public TimePeriodType getAccountingTime() {
        return accountingTime;
    }

    /**
     * Sets the value of the accountingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimePeriodType }
     *     
     */
    public void setAccountingTime(TimePeriodType value) {
        this.accountingTime = value;
    }

    /**
     * Gets the value of the bvglppCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBVGLPPCode() {
        return bvglppCode;
    }

    /**
     * Sets the value of the bvglppCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBVGLPPCode(String value) {
        this.bvglppCode = value;
    }

    /**
     * Gets the value of the bvglppahvavsSalary property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBVGLPPAHVAVSSalary() {
        return bvglppahvavsSalary;
    }

    /**
     * Sets the value of the bvglppahvavsSalary property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBVGLPPAHVAVSSalary(BigDecimal value) {
        this.bvglppahvavsSalary = value;
    }

    /**
     * Gets the value of the institutionIDRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    /**
     * Sets the value of the institutionIDRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
