package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.NotificationsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SuccessType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuccessType", propOrder = { "warning", "info" })
public class SuccessType {

    // Both notification blocks are optional; null means no warnings or no info were sent.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;

    /**
     * Ruft den Wert der warning-Eigenschaft ab.
     * 
     * @return possible object is {@link NotificationsType }
     * 
     */
    public NotificationsType getWarning() {
        return warning;
    }

    /**
     * Legt den Wert der warning-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link NotificationsType }
     * 
     */
    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    /**
     * Ruft den Wert der info-Eigenschaft ab.
     * 
     * @return possible object is {@link NotificationsType }
     * 
     */
    public NotificationsType getInfo() {
        return info;
    }

    /**
     * Legt den Wert der info-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link NotificationsType }
     * 
     */
    public void setInfo(NotificationsType value) {
        this.info = value;
    }

}
