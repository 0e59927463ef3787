/*
 * Wraps a list of NotificationType entries, and BVGLPPSalaryResultType uses it for both Warning
 * and Info.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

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

    // No setter exists, so callers add to this lazily created live list. Although Notification is
    // marked required in the mapping, the list may still be empty.
    public List<NotificationType> getNotification() {
        if (notification == null) {
            notification = new ArrayList<NotificationType>();
        }
        return notification;
    }

}
