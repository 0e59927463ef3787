/*
 * JAXB-bound XML type AHV-SalaryType describing one salary entry: an optional id, its data source,
 * an optional declaration category, the period, two required income amounts, an optional base
 * salary and a yes/no/unknown waiver value. Field access binds the XML, so getters like
 * getAHVAVSIncome can be spelled differently from the fields they read without changing element
 * names.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-SalaryType", propOrder = {"salaryId", "datasource", "declarationCategory", "period", "ahvavsIncome", "alvacIncome", "ahvBaseSalary", "waiveOfPensionDeduct"})
public class AHVSalaryType {
    @XmlElement(name = "SalaryId")
    protected Integer salaryId;
    // required only marks the element as mandatory in the schema; nothing in this class stops the
    // field from being null, and without schema validation JAXB then omits it.
    @XmlElement(name = "Datasource", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DataSource datasource;
    @XmlElement(name = "DeclarationCategory")
    protected DeclarationCategoryType declarationCategory;
    @XmlElement(name = "Period", required = true)
    protected TimePeriodType period;
    // Amounts are BigDecimal, so a value such as 1234.55 keeps its exact digits instead of being
    // rounded as binary floating point.
    @XmlElement(name = "AHV-AVS-Income", required = true)
    protected BigDecimal ahvavsIncome;
    @XmlElement(name = "ALV-AC-Income", required = true)
    protected BigDecimal alvacIncome;
    @XmlElement(name = "AHV-BaseSalary")
    protected BigDecimal ahvBaseSalary;
    // NMTOKEN declares the enum value as a whitespace-free token in the schema.
    @XmlElement(name = "WaiveOfPensionDeduct")
    @XmlSchemaType(name = "NMTOKEN")
    protected YesNoUnknownType waiveOfPensionDeduct;

    public AHVSalaryType() {
        super();
    }

    public Integer getSalaryId() {
        return this.salaryId;
    }

    public void setSalaryId(Integer value) {
        this.salaryId = value;
    }

    public DataSource getDatasource() {
        return this.datasource;
    }

    public void setDatasource(DataSource value) {
        this.datasource = value;
    }

    public DeclarationCategoryType getDeclarationCategory() {
        return this.declarationCategory;
    }

    public void setDeclarationCategory(DeclarationCategoryType value) {
        this.declarationCategory = value;
    }

    public TimePeriodType getPeriod() {
        return this.period;
    }

    public void setPeriod(TimePeriodType value) {
        this.period = value;
    }

    public BigDecimal getAHVAVSIncome() {
        return this.ahvavsIncome;
    }

    public void setAHVAVSIncome(BigDecimal value) {
        this.ahvavsIncome = value;
    }

    public BigDecimal getALVACIncome() {
        return this.alvacIncome;
    }

    public void setALVACIncome(BigDecimal value) {
        this.alvacIncome = value;
    }

    public BigDecimal getAHVBaseSalary() {
        return this.ahvBaseSalary;
    }

    public void setAHVBaseSalary(BigDecimal value) {
        this.ahvBaseSalary = value;
    }

    public YesNoUnknownType getWaiveOfPensionDeduct() {
        return this.waiveOfPensionDeduct;
    }

    public void setWaiveOfPensionDeduct(YesNoUnknownType value) {
        this.waiveOfPensionDeduct = value;
    }
}
