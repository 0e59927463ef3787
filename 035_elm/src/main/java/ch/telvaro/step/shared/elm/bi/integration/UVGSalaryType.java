package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not the getters, so the protected fields are the XML contract,
 * and renaming a field changes nothing in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVG-SalaryType", propOrder = {
    "gross",
    "base",
    "contributory"
})
public class UVGSalaryType
    extends KPVSalaryType
{

    // The propOrder above fixes the element order Gross, Base, Contributory after any elements
    // inherited from KPVSalaryType, and reordering it changes the schema sequence.
    @XmlElement(name = "Gross", required = true)
    protected BigDecimal gross;
    // required only marks the element as mandatory in the generated schema, and a null value is
    // still marshalled by omitting the element.
    @XmlElement(name = "Base", required = true)
    protected BigDecimal base;
    @XmlElement(name = "Contributory", required = true)
    protected BigDecimal contributory;

    /**
     * Gets the value of the gross property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGross() {
        return gross;
    }

    /**
     * Sets the value of the gross property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGross(BigDecimal value) {
        this.gross = value;
    }

    /**
     * Gets the value of the base property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBase(BigDecimal value) {
        this.base = value;
    }

    /**
     * Gets the value of the contributory property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getContributory() {
        return contributory;
    }

    /**
     * Sets the value of the contributory property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setContributory(BigDecimal value) {
        this.contributory = value;
    }

}
