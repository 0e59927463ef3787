/*
 * Groups notifications into an optional Warning list and an optional Info list, written in that
 * order, each a NotificationsType wrapper of repeated Notification entries.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProducerResponseNotificationsType", propOrder = {
    "warning",
    "info"
})
public class ProducerResponseNotificationsType {

    // A null field omits its element, while a wrapper that is set but empty still writes it.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;

    public NotificationsType getWarning() {
        return warning;
    }

    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    public NotificationsType getInfo() {
        return info;
    }

    public void setInfo(NotificationsType value) {
        this.info = value;
    }

}
