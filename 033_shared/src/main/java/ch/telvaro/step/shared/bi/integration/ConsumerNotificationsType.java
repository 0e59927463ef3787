package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumerNotificationsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerNotificationsType", propOrder = {
        "warning",
        "info"
})
public class ConsumerNotificationsType {

    // Both elements are optional, so either getter returns null when the element was absent from
    // the XML; callers must check before use.
    @XmlElement(name = "Warning")
    protected ConsumerNotificationType warning;
    // Field order follows propOrder, so Warning is always written before Info when marshalling.
    @XmlElement(name = "Info")
    protected ConsumerNotificationType info;

    /**
     * Gets the value of the warning property.
     *
     * @return possible object is
     * {@link ConsumerNotificationType }
     */
    public ConsumerNotificationType getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     *
     * @param value allowed object is
     *              {@link ConsumerNotificationType }
     */
    public void setWarning(ConsumerNotificationType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the info property.
     *
     * @return possible object is
     * {@link ConsumerNotificationType }
     */
    public ConsumerNotificationType getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     *
     * @param value allowed object is
     *              {@link ConsumerNotificationType }
     */
    public void setInfo(ConsumerNotificationType value) {
        this.info = value;
    }

}
