package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FaultType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultType", propOrder = {
        "error",
        "warning",
        "info"
})
public class FaultType {

    // Error is required, Warning and Info optional; a fault with only warnings would not satisfy
    // the schema.
    @XmlElement(name = "Error", required = true)
    protected NotificationsType error;
    // Unlike ConsumerNotificationsType, each slot here holds a NotificationsType rather than a
    // single notification.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;

    /**
     * Gets the value of the error property.
     *
     * @return possible object is
     * {@link NotificationsType }
     */
    public NotificationsType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value allowed object is
     *              {@link NotificationsType }
     */
    public void setError(NotificationsType value) {
        this.error = value;
    }

    /**
     * Gets the value of the warning property.
     *
     * @return possible object is
     * {@link NotificationsType }
     */
    public NotificationsType getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     *
     * @param value allowed object is
     *              {@link NotificationsType }
     */
    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the info property.
     *
     * @return possible object is
     * {@link NotificationsType }
     */
    public NotificationsType getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     *
     * @param value allowed object is
     *              {@link NotificationsType }
     */
    public void setInfo(NotificationsType value) {
        this.info = value;
    }

}
