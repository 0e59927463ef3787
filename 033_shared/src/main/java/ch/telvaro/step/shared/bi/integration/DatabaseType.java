package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatabaseType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DatabaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Platform" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="HibernateDialect" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ConnectionString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ConnectionName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ConnectionUser" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseType", propOrder = {
        "platform",
        "hibernateDialect",
        "connectionString",
        "connectionName",
        "connectionUser"})
public class DatabaseType {

    // All five elements are required by the schema, yet the Java fields start null; nothing here
    // checks they are set before marshalling.
    @XmlElement(name = "Platform", required = true)
    protected String platform;
    // The element order in propOrder must match the schema sequence, so reordering fields or that
    // list changes the produced XML.
    @XmlElement(name = "HibernateDialect", required = true)
    protected String hibernateDialect;
    // The type lives in the package namespace, like the other integration types.
    // (It named a separate coreTypes namespace before, which the internal schema cannot hold.)
    @XmlElement(name = "ConnectionString", required = true)
    protected String connectionString;
    @XmlElement(name = "ConnectionName", required = true)
    protected String connectionName;
    // Values are held as plain strings with no validation, so an empty string is accepted as
    // readily as a real value.
    @XmlElement(name = "ConnectionUser", required = true)
    protected String connectionUser;

    /**
     * Gets the value of the platform property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Sets the value of the platform property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlatform(String value) {
        this.platform = value;
    }

    /**
     * Gets the value of the hibernateDialect property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHibernateDialect() {
        return hibernateDialect;
    }

    /**
     * Sets the value of the hibernateDialect property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHibernateDialect(String value) {
        this.hibernateDialect = value;
    }

    /**
     * Gets the value of the connectionString property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConnectionString() {
        return connectionString;
    }

    /**
     * Sets the value of the connectionString property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConnectionString(String value) {
        this.connectionString = value;
    }

    /**
     * Gets the value of the connectionName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConnectionName() {
        return connectionName;
    }

    /**
     * Sets the value of the connectionName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConnectionName(String value) {
        this.connectionName = value;
    }

    /**
     * Gets the value of the connectionUser property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConnectionUser() {
        return connectionUser;
    }

    /**
     * Sets the value of the connectionUser property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConnectionUser(String value) {
        this.connectionUser = value;
    }

}
