package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BVGResultType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVGResultType", propOrder = {
        "bvgCode",
        "declarationCategory",
        "employeeContribution",
        "employerContribution",
        "thirdPartyContribution",
        "unknown",
        "missing",
        "noContributionAvailable",
        "group"
})
public class BVGResultType {

    // All fields are optional elements, so any of them may be null after unmarshalling. The
    // propOrder in the class annotation fixes the order in which they are written.
    @XmlElement(name = "BVG-Code")
    protected BVGCodeType bvgCode;
    @XmlElement(name = "DeclarationCategory")
    protected DeclarationCategoryGeneralType declarationCategory;
    // The contribution amounts are BigDecimal so that decimal values are kept exactly, without
    // floating-point rounding.
    @XmlElement(name = "EmployeeContribution")
    protected BigDecimal employeeContribution;
    @XmlElement(name = "EmployerContribution")
    protected BigDecimal employerContribution;
    @XmlElement(name = "ThirdPartyContribution")
    protected BigDecimal thirdPartyContribution;
    // Unknown, Missing and NoContributionAvailable carry meaning only by being present. A non-null
    // EmptyType instance emits the element, and null omits it.
    @XmlElement(name = "Unknown")
    protected EmptyType unknown;
    @XmlElement(name = "Missing")
    protected EmptyType missing;
    @XmlElement(name = "NoContributionAvailable")
    protected EmptyType noContributionAvailable;
    // Group is a plain string without whitespace collapsing, unlike the code fields in
    // BVGCodeType.
    @XmlElement(name = "Group")
    protected String group;

    /**
     * Gets the value of the bvgCode property.
     *
     * @return possible object is
     * {@link BVGCodeType }
     */
    public BVGCodeType getBVGCode() {
        return bvgCode;
    }

    /**
     * Sets the value of the bvgCode property.
     *
     * @param value allowed object is
     *              {@link BVGCodeType }
     */
    public void setBVGCode(BVGCodeType value) {
        this.bvgCode = value;
    }

    /**
     * Gets the value of the declarationCategory property.
     *
     * @return possible object is
     * {@link DeclarationCategoryGeneralType }
     */
    public DeclarationCategoryGeneralType getDeclarationCategory() {
        return declarationCategory;
    }

    /**
     * Sets the value of the declarationCategory property.
     *
     * @param value allowed object is
     *              {@link DeclarationCategoryGeneralType }
     */
    public void setDeclarationCategory(DeclarationCategoryGeneralType value) {
        this.declarationCategory = value;
    }

    /**
     * Gets the value of the employeeContribution property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getEmployeeContribution() {
        return employeeContribution;
    }

    /**
     * Sets the value of the employeeContribution property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setEmployeeContribution(BigDecimal value) {
        this.employeeContribution = value;
    }

    /**
     * Gets the value of the employerContribution property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getEmployerContribution() {
        return employerContribution;
    }

    /**
     * Sets the value of the employerContribution property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setEmployerContribution(BigDecimal value) {
        this.employerContribution = value;
    }

    /**
     * Gets the value of the thirdPartyContribution property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getThirdPartyContribution() {
        return thirdPartyContribution;
    }

    /**
     * Sets the value of the thirdPartyContribution property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setThirdPartyContribution(BigDecimal value) {
        this.thirdPartyContribution = value;
    }

    /**
     * Gets the value of the unknown property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getUnknown() {
        return unknown;
    }

    /**
     * Sets the value of the unknown property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setUnknown(EmptyType value) {
        this.unknown = value;
    }

    /**
     * Gets the value of the missing property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getMissing() {
        return missing;
    }

    /**
     * Sets the value of the missing property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setMissing(EmptyType value) {
        this.missing = value;
    }

    /**
     * Gets the value of the noContributionAvailable property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getNoContributionAvailable() {
        return noContributionAvailable;
    }

    /**
     * Sets the value of the noContributionAvailable property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setNoContributionAvailable(EmptyType value) {
        this.noContributionAvailable = value;
    }

    /**
     * Gets the value of the group property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGroup(String value) {
        this.group = value;
    }

}
