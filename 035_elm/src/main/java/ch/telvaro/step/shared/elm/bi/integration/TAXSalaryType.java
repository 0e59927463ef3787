package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TAX-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAX-SalaryType", propOrder = { "taxSalary", "taxAnnuity",
        "ownershipRightDetail" })
public class TAXSalaryType {

    // Each EmptyType is a presence flag: non-null writes an empty element, null omits it. Several
    // may be set at once, as nothing here makes them exclusive.
    @XmlElement(name = "TaxSalary")
    protected EmptyType taxSalary;
    @XmlElement(name = "TaxAnnuity")
    protected EmptyType taxAnnuity;
    @XmlElement(name = "OwnershipRightDetail")
    protected EmptyType ownershipRightDetail;

    /**
     * Ruft den Wert der taxSalary-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getTaxSalary() {
        return taxSalary;
    }

    /**
     * Legt den Wert der taxSalary-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setTaxSalary(EmptyType value) {
        this.taxSalary = value;
    }

    /**
     * Ruft den Wert der taxAnnuity-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getTaxAnnuity() {
        return taxAnnuity;
    }

    /**
     * Legt den Wert der taxAnnuity-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setTaxAnnuity(EmptyType value) {
        this.taxAnnuity = value;
    }

    /**
     * Ruft den Wert der ownershipRightDetail-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getOwnershipRightDetail() {
        return ownershipRightDetail;
    }

    /**
     * Legt den Wert der ownershipRightDetail-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setOwnershipRightDetail(EmptyType value) {
        this.ownershipRightDetail = value;
    }

}
