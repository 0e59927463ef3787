package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TaxDetailType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxDetailType", propOrder = { "tax", "annuity", "ownership" })
public class TaxDetailType {

    // Presence flags: each non-null field writes an empty element, null omits it; any combination
    // may be set.
    @XmlElement(name = "Tax")
    protected EmptyType tax;
    @XmlElement(name = "Annuity")
    protected EmptyType annuity;
    @XmlElement(name = "Ownership")
    protected EmptyType ownership;

    /**
     * Ruft den Wert der tax-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getTax() {
        return tax;
    }

    /**
     * Legt den Wert der tax-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setTax(EmptyType value) {
        this.tax = value;
    }

    /**
     * Ruft den Wert der annuity-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getAnnuity() {
        return annuity;
    }

    /**
     * Legt den Wert der annuity-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setAnnuity(EmptyType value) {
        this.annuity = value;
    }

    /**
     * Ruft den Wert der ownership-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getOwnership() {
        return ownership;
    }

    /**
     * Legt den Wert der ownership-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setOwnership(EmptyType value) {
        this.ownership = value;
    }

}
