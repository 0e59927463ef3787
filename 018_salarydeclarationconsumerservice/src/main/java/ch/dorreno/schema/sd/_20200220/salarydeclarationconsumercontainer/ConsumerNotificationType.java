package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumerNotificationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConsumerNotificationType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}Notification" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerNotificationType", propOrder = {
    "notification"
})
public class ConsumerNotificationType implements Serializable
{

    // Marked required because the schema demands at least one Notification; JAXB does not enforce
    // this on marshal, so an empty list produces output that fails schema validation.
    @XmlElement(name = "Notification", required = true)
    protected List<MinimalNotificationType> notification;

    /**
     * Gets the value of the notification property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the notification property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNotification().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MinimalNotificationType }
     * 
     * 
     */
    public List<MinimalNotificationType> getNotification() {
        // The list is created lazily, so a freshly built or unmarshalled object with no
        // Notification elements yields an empty list here rather than null; callers never need a
        // null check.
        if (notification == null) {
            notification = new ArrayList<MinimalNotificationType>();
        }
        // Returns the live list itself: adding or removing items changes what gets marshalled,
        // which is why no setter exists.
        return this.notification;
    }

}
