/*
 * Bound to XML with one optional Maintenance element holding a PlannedMaintenanceType;
 * ObjectFactory can wrap it as a root element.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PingIntegrationResponse", propOrder = {
    "maintenance"
})
public class PingIntegrationResponse {

    // The element is not required, so leaving this field null omits the Maintenance element when
    // written.
    @XmlElement(name = "Maintenance")
    protected PlannedMaintenanceType maintenance;

    public PlannedMaintenanceType getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(PlannedMaintenanceType value) {
        this.maintenance = value;
    }

}
