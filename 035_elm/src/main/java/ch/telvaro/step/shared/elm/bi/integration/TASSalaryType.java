package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TAS-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAS-SalaryType", propOrder = { "taxAtSourceMunicipalityID" })
public class TASSalaryType {

    // Primitive int: an absent element reads as 0, so 0 cannot mark "no municipality".
    @XmlElement(name = "TaxAtSourceMunicipalityID")
    protected int taxAtSourceMunicipalityID;

    /**
     * Ruft den Wert der taxAtSourceMunicipalityID-Eigenschaft ab.
     * 
     */
    public int getTaxAtSourceMunicipalityID() {
        return taxAtSourceMunicipalityID;
    }

    /**
     * Legt den Wert der taxAtSourceMunicipalityID-Eigenschaft fest.
     * 
     */
    public void setTaxAtSourceMunicipalityID(int value) {
        this.taxAtSourceMunicipalityID = value;
    }

}
