package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.CantonAddressType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TAC-SalaryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAC-SalaryType", propOrder = { "canton" })
public class TACSalaryType {

    // NMTOKEN-bound enum; null means no Canton element is written.
    @XmlElement(name = "Canton")
    @XmlSchemaType(name = "NMTOKEN")
    protected CantonAddressType canton;

    /**
     * Ruft den Wert der canton-Eigenschaft ab.
     * 
     * @return possible object is {@link CantonAddressType }
     * 
     */
    public CantonAddressType getCanton() {
        return canton;
    }

    /**
     * Legt den Wert der canton-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link CantonAddressType }
     * 
     */
    public void setCanton(CantonAddressType value) {
        this.canton = value;
    }

}
