/*
 * JAXB-bound XML type for one BVG contribution entry: a code, the date it is valid from, and the
 * employee, employer and third-party contribution amounts, all optional.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder writes the code and date before the three amounts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVGContributionType", propOrder = {"bvgCode", "validAsOf", "employeeContribution", "employerContribution", "thirdPartyContribution"})
public class BVGContributionType {
    // Kept as a String, so codes with leading zeros or letters pass through unchanged.
    @XmlElement(name = "BVGCode")
    protected String bvgCode;
    // Typed as schema date, so the value carries year, month and day without a time of day.
    @XmlElement(name = "ValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar validAsOf;
    // The three amounts are independent BigDecimal fields and no total is kept. A null amount
    // leaves its element out, which differs from an explicit 0.
    @XmlElement(name = "EmployeeContribution")
    protected BigDecimal employeeContribution;
    @XmlElement(name = "EmployerContribution")
    protected BigDecimal employerContribution;
    @XmlElement(name = "ThirdPartyContribution")
    protected BigDecimal thirdPartyContribution;

    public BVGContributionType() {
        super();
    }

    public String getBVGCode() {
        return this.bvgCode;
    }

    public void setBVGCode(String value) {
        this.bvgCode = value;
    }

    public XMLGregorianCalendar getValidAsOf() {
        return this.validAsOf;
    }

    public void setValidAsOf(XMLGregorianCalendar value) {
        this.validAsOf = value;
    }

    public BigDecimal getEmployeeContribution() {
        return this.employeeContribution;
    }

    public void setEmployeeContribution(BigDecimal value) {
        this.employeeContribution = value;
    }

    public BigDecimal getEmployerContribution() {
        return this.employerContribution;
    }

    public void setEmployerContribution(BigDecimal value) {
        this.employerContribution = value;
    }

    public BigDecimal getThirdPartyContribution() {
        return this.thirdPartyContribution;
    }

    public void setThirdPartyContribution(BigDecimal value) {
        this.thirdPartyContribution = value;
    }
}
