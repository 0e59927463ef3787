package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.EmptyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Plausibility state of a month-total declaration, bound to XML by field access, so the annotated
 * fields rather than the getters drive marshalling. The element order follows propOrder:
 * ValidityPlausibilityChecking, then Plausible.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareMonthTotalPlausibilityStateType", propOrder = {
    "validityPlausibilityChecking",
    "plausible"
})
public class DeclareMonthTotalPlausibilityStateType
    implements Serializable
{

    // Optional element of EmptyType; an instance carries meaning only by being present, and null
    // means the element is left out of the output.
    @XmlElement(name = "ValidityPlausibilityChecking")
    protected EmptyType validityPlausibilityChecking;
    // Optional; when null, no Plausible element is written.
    @XmlElement(name = "Plausible")
    protected DeclareMonthTotalPlausibleNotificationsType plausible;

    /**
     * Gets the value of the validityPlausibilityChecking property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getValidityPlausibilityChecking() {
        return validityPlausibilityChecking;
    }

    /**
     * Sets the value of the validityPlausibilityChecking property.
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
     * Gets the value of the plausible property.
     * 
     * @return
     *     possible object is
     *     {@link DeclareMonthTotalPlausibleNotificationsType }
     *     
     */
    public DeclareMonthTotalPlausibleNotificationsType getPlausible() {
        return plausible;
    }

    /**
     * Sets the value of the plausible property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeclareMonthTotalPlausibleNotificationsType }
     *     
     */
    public void setPlausible(DeclareMonthTotalPlausibleNotificationsType value) {
        this.plausible = value;
    }

}
