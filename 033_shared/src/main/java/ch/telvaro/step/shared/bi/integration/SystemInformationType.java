package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SystemInformationType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemInformationType", propOrder = {"lastDistributorPing", "lastDistributorPingElm", "lastDistributorPingKle", "lastDistributorPingSua", "database", "platform", "runtimeConfig", "configuration", "systemProperties"})
public class SystemInformationType {
    // All four ping values are optional strings; absence leaves them null rather than empty.
    @XmlElement(name = "LastDistributorPing")
    protected String lastDistributorPing;
    @XmlElement(name = "LastDistributorPingElm")
    protected String lastDistributorPingElm;
    @XmlElement(name = "LastDistributorPingKle")
    protected String lastDistributorPingKle;
    @XmlElement(name = "LastDistributorPingSua")
    protected String lastDistributorPingSua;
    // The remaining five fields are required by the schema, but nothing in this class enforces
    // non-null values.
    @XmlElement(name = "Database", required = true)
    protected DatabaseType database;
    @XmlElement(name = "Platform", required = true)
    protected PlatformType platform;
    // RuntimeConfig, Configuration and SystemProperties share KeyValueListType, so only the
    // element name tells them apart in the XML.
    @XmlElement(name = "RuntimeConfig", required = true)
    protected KeyValueListType runtimeConfig;
    @XmlElement(name = "Configuration", required = true)
    protected KeyValueListType configuration;
    @XmlElement(name = "SystemProperties", required = true)
    protected KeyValueListType systemProperties;

    /**
     * Gets the value of the lastDistributorPing property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastDistributorPing() {
        return lastDistributorPing;
    }

    /**
     * Sets the value of the lastDistributorPing property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastDistributorPing(String value) {
        this.lastDistributorPing = value;
    }

    /**
     * Gets the value of the lastDistributorPingElm property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastDistributorPingElm() {
        return lastDistributorPingElm;
    }

    /**
     * Sets the value of the lastDistributorPingElm property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastDistributorPingElm(String value) {
        this.lastDistributorPingElm = value;
    }

    /**
     * Gets the value of the lastDistributorPingKle property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastDistributorPingKle() {
        return lastDistributorPingKle;
    }

    /**
     * Sets the value of the lastDistributorPingKle property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastDistributorPingKle(String value) {
        this.lastDistributorPingKle = value;
    }

    /**
     * Gets the value of the lastDistributorPingSua property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastDistributorPingSua() {
        return lastDistributorPingSua;
    }

    /**
     * Sets the value of the lastDistributorPingSua property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastDistributorPingSua(String value) {
        this.lastDistributorPingSua = value;
    }

    /**
     * Gets the value of the database property.
     *
     * @return
     *     possible object is
     *     {@link DatabaseType }
     *
     */
    public DatabaseType getDatabase() {
        return database;
    }

    /**
     * Sets the value of the database property.
     *
     * @param value
     *     allowed object is
     *     {@link DatabaseType }
     *
     */
    public void setDatabase(DatabaseType value) {
        this.database = value;
    }

    /**
     * Gets the value of the platform property.
     *
     * @return
     *     possible object is
     *     {@link PlatformType }
     *
     */
    public PlatformType getPlatform() {
        return platform;
    }

    /**
     * Sets the value of the platform property.
     *
     * @param value
     *     allowed object is
     *     {@link PlatformType }
     *
     */
    public void setPlatform(PlatformType value) {
        this.platform = value;
    }

    /**
     * Gets the value of the runtimeConfig property.
     *
     * @return
     *     possible object is
     *     {@link KeyValueListType }
     *
     */
    public KeyValueListType getRuntimeConfig() {
        return runtimeConfig;
    }

    /**
     * Sets the value of the runtimeConfig property.
     *
     * @param value
     *     allowed object is
     *     {@link KeyValueListType }
     *
     */
    public void setRuntimeConfig(KeyValueListType value) {
        this.runtimeConfig = value;
    }

    /**
     * Gets the value of the configuration property.
     *
     * @return
     *     possible object is
     *     {@link KeyValueListType }
     *
     */
    public KeyValueListType getConfiguration() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     *
     * @param value
     *     allowed object is
     *     {@link KeyValueListType }
     *
     */
    public void setConfiguration(KeyValueListType value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the systemProperties property.
     *
     * @return
     *     possible object is
     *     {@link KeyValueListType }
     *
     */
    public KeyValueListType getSystemProperties() {
        return systemProperties;
    }

    /**
     * Sets the value of the systemProperties property.
     *
     * @param value
     *     allowed object is
     *     {@link KeyValueListType }
     *
     */
    public void setSystemProperties(KeyValueListType value) {
        this.systemProperties = value;
    }

}
