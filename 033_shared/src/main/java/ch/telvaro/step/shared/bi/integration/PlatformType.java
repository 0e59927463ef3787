/*
 * Bound to XML as four required string elements, written in the order STEPVersion, RunsWith,
 * RunsOn, ServerInfo, with pass-through accessors that do not check for null.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlatformType", propOrder = {
    "stepVersion",
    "runsWith",
    "runsOn",
    "serverInfo"
})
public class PlatformType {

    // The element is named STEPVersion but the field is stepVersion, and under field access
    // propOrder lists field names. Renaming this field means updating propOrder too, while the XML
    // name itself comes from this annotation.
    @XmlElement(name = "STEPVersion", required = true)
    protected String stepVersion;
    @XmlElement(name = "RunsWith", required = true)
    protected String runsWith;
    @XmlElement(name = "RunsOn", required = true)
    protected String runsOn;
    @XmlElement(name = "ServerInfo", required = true)
    protected String serverInfo;

    public String getSTEPVersion() {
        return stepVersion;
    }

    public void setSTEPVersion(String value) {
        this.stepVersion = value;
    }

    public String getRunsWith() {
        return runsWith;
    }

    public void setRunsWith(String value) {
        this.runsWith = value;
    }

    public String getRunsOn() {
        return runsOn;
    }

    public void setRunsOn(String value) {
        this.runsOn = value;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String value) {
        this.serverInfo = value;
    }

}
