package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.CantonAddressType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for the family allowance contributions of an employee.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-SalaryType", propOrder = { "datasource", "declarationCategory", "period", "fakcafContributory",
		"fakcafWorkplace" })
public class FAKSalaryType {

	// The order of propOrder fixes the element order on output; reordering the fields or that list
	// changes the XML that is produced.
	@XmlElement(name = "Datasource", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DataSource datasource;
	// The only optional element of this type; a null value leaves it out.
	@XmlElement(name = "DeclarationCategory")
	protected DeclarationCategoryType declarationCategory;
	@XmlElement(name = "Period", required = true)
	protected TimePeriodType period;
	// BigDecimal keeps the exact decimal amount; scale is passed through as set and is not rounded
	// here.
	@XmlElement(name = "FAK-CAF-Contributory", required = true)
	protected BigDecimal fakcafContributory;
	// Required and written as an NMTOKEN; the enum's XML value must therefore contain no spaces.
	@XmlElement(name = "FAK-CAF-Workplace", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected CantonAddressType fakcafWorkplace;

	/**
	 * Gets the value of the datasource property.
	 * 
	 * @return possible object is {@link DataSource }
	 * 
	 */
	public DataSource getDatasource() {
		return datasource;
	}

	/**
	 * Sets the value of the datasource property.
	 * 
	 * @param value
	 *            allowed object is {@link DataSource }
	 * 
	 */
	public void setDatasource(DataSource value) {
		this.datasource = value;
	}

	/**
	 * Gets the value of the declarationCategory property.
	 * 
	 * @return possible object is {@link DeclarationCategoryType }
	 * 
	 */
	public DeclarationCategoryType getDeclarationCategory() {
		return declarationCategory;
	}

	/**
	 * Sets the value of the declarationCategory property.
	 * 
	 * @param value
	 *            allowed object is {@link DeclarationCategoryType }
	 * 
	 */
	public void setDeclarationCategory(DeclarationCategoryType value) {
		this.declarationCategory = value;
	}

	/**
	 * Gets the value of the period property.
	 * 
	 * @return possible object is {@link TimePeriodType }
	 * 
	 */
	public TimePeriodType getPeriod() {
		return period;
	}

	/**
	 * Sets the value of the period property.
	 * 
	 * @param value
	 *            allowed object is {@link TimePeriodType }
	 * 
	 */
	public void setPeriod(TimePeriodType value) {
		this.period = value;
	}

	/**
	 * Gets the value of the fakcafContributory property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getFAKCAFContributory() {
		return fakcafContributory;
	}

	/**
	 * Sets the value of the fakcafContributory property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setFAKCAFContributory(BigDecimal value) {
		this.fakcafContributory = value;
	}

	/**
	 * Gets the value of the fakcafWorkplace property.
	 * 
	 * @return possible object is {@link CantonAddressType }
	 * 
	 */
	public CantonAddressType getFAKCAFWorkplace() {
		return fakcafWorkplace;
	}

	/**
	 * Sets the value of the fakcafWorkplace property.
	 * 
	 * @param value
	 *            allowed object is {@link CantonAddressType }
	 * 
	 */
	public void setFAKCAFWorkplace(CantonAddressType value) {
		this.fakcafWorkplace = value;
	}

}
