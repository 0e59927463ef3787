package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für ConsumerNotificationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerNotificationType", propOrder = {
    "notification"
})
public class ConsumerNotificationType {

    // There is no setter. Unmarshalling fills this field directly, and callers change it only
    // through the list returned by getNotification.
    @XmlElement(name = "Notification", required = true)
    protected List<NotificationType> notification;

    /**
     * Gets the value of the notification property.
     * 
     * <p>
     * Dieses Accessor-Verfahren gibt ein <em>live</em> View auf die "echte" Bean zurück,
     * was bedeutet, dass du zur Veränderung der zurückgegebenen Liste operieren kannst.
     * Da die Eigenschaft nicht "setter" Methoden für alle Veränderungen der Listen vorsieht
     * muss diese Technik benutzt werden. Um Änderungen zu verursachen verwende bitte:
     * <pre>
     *    getNotification().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte der folgenden Art sind in der Liste enthalten
     * {@link NotificationType }
     * 
     * 
     * @return
     *     The value of the notification property.
     */
    public List<NotificationType> getNotification() {
        // Creating the list on first access means the getter never returns null. An empty list
        // marshals to no Notification elements at all.
        if (notification == null) {
            notification = new ArrayList<NotificationType>();
        }
        return this.notification;
    }

}
