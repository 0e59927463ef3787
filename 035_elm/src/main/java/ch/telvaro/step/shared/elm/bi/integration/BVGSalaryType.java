package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für BVG-SalaryType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="BVG-SalaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Datasource" type="{http://www.dorreno.ch/schema/bi/20131220/common}Datasource_Type"/>
 *         &lt;element name="DeclarationCategory" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}DeclarationCategoryType" minOccurs="0"/>
 *         &lt;element name="BVG-Code" type="{http://www.dorreno.ch/schema/bi/20131220/common}BVG-Code_Type" minOccurs="0"/>
 *         &lt;element name="Salary" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="Period" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}TimePeriodType" minOccurs="0"/>
 *         &lt;element name="PeriodSalary" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="ContributorySalary" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="Employee" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="Employer" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="ThirdParty" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-SalaryType", propOrder = { "datasource", "declarationCategory", "bvgCode", "salary", "period",
		"periodSalary", "contributorySalary", "employee", "employer", "thirdParty" })
public class BVGSalaryType {

	// Datasource is the only element marked required here; the marshaller does not enforce this,
	// so a null value is written out as a missing element that fails schema validation.
	@XmlElement(name = "Datasource", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DataSource datasource;
	// DeclarationCategory and every element below it are optional, so a null field is simply left
	// out of the XML.
	@XmlElement(name = "DeclarationCategory")
	protected DeclarationCategoryType declarationCategory;
	// The Java field is named bvgCode while the XML element is BVG-Code; the propOrder entry must
	// use the field name, or the JAXB context fails to build.
	@XmlElement(name = "BVG-Code")
	protected String bvgCode;
	// Amounts are kept as BigDecimal, so the decimal text round-trips without any binary rounding.
	@XmlElement(name = "Salary")
	protected BigDecimal salary;
	// Period comes between Salary and PeriodSalary because propOrder follows the schema sequence,
	// and reordering the entries changes the element order on output.
	@XmlElement(name = "Period")
	protected TimePeriodType period;
	@XmlElement(name = "PeriodSalary")
	protected BigDecimal periodSalary;
	@XmlElement(name = "ContributorySalary")
	protected BigDecimal contributorySalary;
	// The Employee, Employer and ThirdParty fields are plain decimals with no sign or sum check in
	// this class.
	@XmlElement(name = "Employee")
	protected BigDecimal employee;
	@XmlElement(name = "Employer")
	protected BigDecimal employer;
	@XmlElement(name = "ThirdParty")
	protected BigDecimal thirdParty;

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
	 * Ruft den Wert der declarationCategory-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DeclarationCategoryType }
	 * 
	 */
	public DeclarationCategoryType getDeclarationCategory() {
		return declarationCategory;
	}

	/**
	 * Legt den Wert der declarationCategory-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DeclarationCategoryType }
	 * 
	 */
	public void setDeclarationCategory(final DeclarationCategoryType value) {
		this.declarationCategory = value;
	}

	/**
	 * Ruft den Wert der bvgCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBVGCode() {
		return bvgCode;
	}

	/**
	 * Legt den Wert der bvgCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBVGCode(final String value) {
		this.bvgCode = value;
	}

	/**
	 * Ruft den Wert der salary-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getSalary() {
		return salary;
	}

	/**
	 * Legt den Wert der salary-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setSalary(final BigDecimal value) {
		this.salary = value;
	}

	/**
	 * Ruft den Wert der period-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TimePeriodType }
	 * 
	 */
	public TimePeriodType getPeriod() {
		return period;
	}

	/**
	 * Legt den Wert der period-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link TimePeriodType }
	 * 
	 */
	public void setPeriod(final TimePeriodType value) {
		this.period = value;
	}

	/**
	 * Ruft den Wert der periodSalary-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPeriodSalary() {
		return periodSalary;
	}

	/**
	 * Legt den Wert der periodSalary-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPeriodSalary(final BigDecimal value) {
		this.periodSalary = value;
	}

	/**
	 * Ruft den Wert der contributorySalary-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getContributorySalary() {
		return contributorySalary;
	}

	/**
	 * Legt den Wert der contributorySalary-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setContributorySalary(final BigDecimal value) {
		this.contributorySalary = value;
	}

	/**
	 * Ruft den Wert der employee-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getEmployee() {
		return employee;
	}

	/**
	 * Legt den Wert der employee-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setEmployee(final BigDecimal value) {
		this.employee = value;
	}

	/**
	 * Ruft den Wert der employer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getEmployer() {
		return employer;
	}

	/**
	 * Legt den Wert der employer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setEmployer(final BigDecimal value) {
		this.employer = value;
	}

	/**
	 * Ruft den Wert der thirdParty-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getThirdParty() {
		return thirdParty;
	}

	/**
	 * Legt den Wert der thirdParty-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setThirdParty(final BigDecimal value) {
		this.thirdParty = value;
	}

}
