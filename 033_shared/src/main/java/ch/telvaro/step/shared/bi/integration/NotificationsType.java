/*
 * Wraps a list of NotificationType entries that JAXB writes as repeated Notification elements, one
 * per entry, in list order.
 */
package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationsType", propOrder = {
    "notification"
})
public class NotificationsType {

    @XmlElement(name = "Notification", required = true)
    protected List<NotificationType> notification;

    // Creates the list on the first call and returns the live list, not a copy; there is no
    // setter, so entries are added or removed through this list.
    public List<NotificationType> getNotification() {
        if (notification == null) {
            notification = new ArrayList<NotificationType>();
        }
        return this.notification;
    }

}
