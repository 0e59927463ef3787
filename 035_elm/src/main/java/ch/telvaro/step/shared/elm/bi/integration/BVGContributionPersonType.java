/*
 * JAXB-bound XML type for one person's BVG contribution data. It holds the person id, a required
 * process value, any number of contribution entries, and optional warning and info notifications.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.NotificationsType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVGContributionPersonType", propOrder = {"personId", "bvgProcess", "contributions", "warning", "info"})
public class BVGContributionPersonType {
    // Because this is a primitive int, the element is always written, and an unset id appears as 0
    // rather than being omitted.
    @XmlElement(name = "PersonId")
    protected int personId;
    @XmlElement(name = "BVGProcess", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected BVGProcessType bvgProcess;
    // Repeated Contributions elements map to this list; an empty list writes no element.
    @XmlElement(name = "Contributions")
    protected List<BVGContributionType> contributions;
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;

    public BVGContributionPersonType() {
        super();
    }

    public int getPersonId() {
        return this.personId;
    }

    public void setPersonId(int value) {
        this.personId = value;
    }

    public BVGProcessType getBVGProcess() {
        return this.bvgProcess;
    }

    public void setBVGProcess(BVGProcessType value) {
        this.bvgProcess = value;
    }

    // Creates the list on the first call and returns the live instance, so callers add entries to
    // it directly. There is no setter; JAXB fills the field itself when unmarshalling.
    public List<BVGContributionType> getContributions() {
        if (this.contributions == null) {
            this.contributions = new ArrayList<BVGContributionType>();
        }

        return this.contributions;
    }

    public NotificationsType getWarning() {
        return this.warning;
    }

    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    public NotificationsType getInfo() {
        return this.info;
    }

    public void setInfo(NotificationsType value) {
        this.info = value;
    }
}
