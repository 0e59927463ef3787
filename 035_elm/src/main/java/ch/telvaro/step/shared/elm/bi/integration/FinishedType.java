package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for the tag counts of a finished processing.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinishedType", propOrder = { "numberOfTaxAnnuityTags", "numberOfTaxSalaryTags",
		"numberOfNumberOfOwnershipRightDetailTags" })
public class FinishedType {

	// Integer rather than int, so an absent count reads as null instead of zero; callers must tell
	// the two apart.
	@XmlElement(name = "NumberOf-TaxAnnuity-Tags")
	protected Integer numberOfTaxAnnuityTags;
	@XmlElement(name = "NumberOf-TaxSalary-Tags")
	protected Integer numberOfTaxSalaryTags;
	// The doubled "NumberOf" in this element name is matched literally against the XML, so it must
	// stay exactly as written.
	@XmlElement(name = "NumberOf-NumberOf-OwnershipRightDetail-Tags")
	protected Integer numberOfNumberOfOwnershipRightDetailTags;

	/**
	 * Gets the value of the numberOfTaxAnnuityTags property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumberOfTaxAnnuityTags() {
		return numberOfTaxAnnuityTags;
	}

	/**
	 * Sets the value of the numberOfTaxAnnuityTags property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setNumberOfTaxAnnuityTags(Integer value) {
		this.numberOfTaxAnnuityTags = value;
	}

	/**
	 * Gets the value of the numberOfTaxSalaryTags property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumberOfTaxSalaryTags() {
		return numberOfTaxSalaryTags;
	}

	/**
	 * Sets the value of the numberOfTaxSalaryTags property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setNumberOfTaxSalaryTags(Integer value) {
		this.numberOfTaxSalaryTags = value;
	}

	/**
	 * Gets the value of the numberOfNumberOfOwnershipRightDetailTags property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumberOfNumberOfOwnershipRightDetailTags() {
		return numberOfNumberOfOwnershipRightDetailTags;
	}

	/**
	 * Sets the value of the numberOfNumberOfOwnershipRightDetailTags property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setNumberOfNumberOfOwnershipRightDetailTags(
			Integer value) {
		this.numberOfNumberOfOwnershipRightDetailTags = value;
	}

}
