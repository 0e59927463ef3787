package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.common._20200220.common.NotificationsType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notifications returned for a plausible month total, written in the order Warning, Info,
 * JobStateMonthTotal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareMonthTotalPlausibleNotificationsType", propOrder = {
    "warning",
    "info",
    "jobStateMonthTotal"
})
public class DeclareMonthTotalPlausibleNotificationsType
    implements Serializable
{

    // Warning and Info are optional and are left out of the XML when null.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;
    // Marked required: the schema expects this element, yet the setter and field accept null, so
    // nothing here enforces the requirement before marshalling.
    @XmlElement(name = "JobStateMonthTotal", required = true)
    protected JobStateMonthTotal jobStateMonthTotal;

    /**
     * Gets the value of the warning property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the info property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setInfo(NotificationsType value) {
        this.info = value;
    }

    /**
     * Gets the value of the jobStateMonthTotal property.
     * 
     * @return
     *     possible object is
     *     {@link JobStateMonthTotal }
     *     
     */
    public JobStateMonthTotal getJobStateMonthTotal() {
        return jobStateMonthTotal;
    }

    /**
     * Sets the value of the jobStateMonthTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobStateMonthTotal }
     *     
     */
    public void setJobStateMonthTotal(JobStateMonthTotal value) {
        this.jobStateMonthTotal = value;
    }

}
