package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TUC-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUC-SalaryType", propOrder = { "unemploymentCertificate" })
public class TUCSalaryType {

    // Presence flag: non-null writes an empty UnemploymentCertificate element, null omits it.
    @XmlElement(name = "UnemploymentCertificate")
    protected EmptyType unemploymentCertificate;

    /**
     * Ruft den Wert der unemploymentCertificate-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getUnemploymentCertificate() {
        return unemploymentCertificate;
    }

    /**
     * Legt den Wert der unemploymentCertificate-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setUnemploymentCertificate(EmptyType value) {
        this.unemploymentCertificate = value;
    }

}
