package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für ConsumerNotificationsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerNotificationsType", propOrder = {
    "warning",
    "info"
})
public class ConsumerNotificationsType {

    // Both Warning and Info are optional, and a null field is left out when marshalling. When both
    // are present, Warning is written before Info, as propOrder fixes.
    @XmlElement(name = "Warning")
    protected ConsumerNotificationType warning;
    @XmlElement(name = "Info")
    protected ConsumerNotificationType info;

    /**
     * Ruft den Wert der warning-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ConsumerNotificationType }
     *     
     */
    public ConsumerNotificationType getWarning() {
        return warning;
    }

    /**
     * Legt den Wert der warning-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumerNotificationType }
     *     
     */
    public void setWarning(ConsumerNotificationType value) {
        // The setter stores the given object itself rather than a copy, so later changes to that
        // object show up in this container.
        this.warning = value;
    }

    /**
     * Ruft den Wert der info-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ConsumerNotificationType }
     *     
     */
    public ConsumerNotificationType getInfo() {
        return info;
    }

    /**
     * Legt den Wert der info-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumerNotificationType }
     *     
     */
    public void setInfo(ConsumerNotificationType value) {
        this.info = value;
    }

}
