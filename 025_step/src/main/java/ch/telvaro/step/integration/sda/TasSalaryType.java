package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Tas-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tas-SalaryType", propOrder = {
    "taxAtSourceMunicipalityID"
})
public class TasSalaryType {

    // Primitive int, so the element is always written; an unset value goes out as 0 instead of
    // being omitted.
    @XmlElement(name = "TaxAtSourceMunicipalityID")
    protected int taxAtSourceMunicipalityID;

    /**
     * Gets the value of the taxAtSourceMunicipalityID property.
     * 
     */
    public int getTaxAtSourceMunicipalityID() {
        return taxAtSourceMunicipalityID;
    }

    /**
     * Sets the value of the taxAtSourceMunicipalityID property.
     * 
     */
    public void setTaxAtSourceMunicipalityID(int value) {
        this.taxAtSourceMunicipalityID = value;
    }

}
