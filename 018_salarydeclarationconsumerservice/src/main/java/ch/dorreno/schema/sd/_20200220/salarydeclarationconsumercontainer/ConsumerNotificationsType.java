package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumerNotificationsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConsumerNotificationsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Warning" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerNotificationType" minOccurs="0"/&gt;
 *         &lt;element name="Info" type="{http://dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer}ConsumerNotificationType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerNotificationsType", propOrder = {
    "warning",
    "info"
})
public class ConsumerNotificationsType implements Serializable
{

    // Optional in the schema; leaving this null omits the Warning element entirely, which differs
    // from sending an empty ConsumerNotificationType that would still need one Notification.
    @XmlElement(name = "Warning")
    protected ConsumerNotificationType warning;
    // Optional like Warning; propOrder fixes Warning before Info in the output, so reordering the
    // fields does not change the XML sequence.
    @XmlElement(name = "Info")
    protected ConsumerNotificationType info;

    /**
     * Gets the value of the warning property.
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
     * Sets the value of the warning property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumerNotificationType }
     *     
     */
    public void setWarning(ConsumerNotificationType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the info property.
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
     * Sets the value of the info property.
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
