package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.EmptyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ergebnisse der funktionalen Plausibilisierung
 * 
 * <p>Java-Klasse für PlausibilityStateType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="PlausibilityStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;sequence>
 *           &lt;element name="ValidityPlausibilityChecking" type="{http://www.dorreno.ch/schema/common/20200220/Common}EmptyType"/>
 *           &lt;element name="Plausible" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}PlausibleNotificationsType"/>
 *         &lt;/sequence>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlausibilityStateType", propOrder = {
    "validityPlausibilityChecking",
    "plausible"
})
@SuppressWarnings("all") public class PlausibilityStateType
    implements Serializable
{

    // The schema wraps a single sequence in a choice, so both elements belong together:
    // ValidityPlausibilityChecking and Plausible are each required whenever one is present.
    @XmlElement(name = "ValidityPlausibilityChecking")
    protected EmptyType validityPlausibilityChecking;
    // Independent fields cannot enforce the pairing; setting only one of them produces XML the
    // schema rejects.
    @XmlElement(name = "Plausible")
    protected PlausibleNotificationsType plausible;

    /**
     * Ruft den Wert der validityPlausibilityChecking-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getValidityPlausibilityChecking() {
        // EmptyType carries no data, so its presence is the whole signal; null means the element
        // was absent.
        return validityPlausibilityChecking;
    }

    /**
     * Legt den Wert der validityPlausibilityChecking-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setValidityPlausibilityChecking(EmptyType value) {
        this.validityPlausibilityChecking = value;
    }

    /**
     * Ruft den Wert der plausible-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PlausibleNotificationsType }
     *     
     */
    public PlausibleNotificationsType getPlausible() {
        // Null when the element was absent from unmarshalled input.
        return plausible;
    }

    /**
     * Legt den Wert der plausible-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PlausibleNotificationsType }
     *     
     */
    public void setPlausible(PlausibleNotificationsType value) {
        this.plausible = value;
    }

}
