package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for MaintenanceType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="MaintenanceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PkId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Start" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="End" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Messagetemplate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Registered" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceType", propOrder = {
        "pkId",
        "enabled",
        "start",
        "end",
        "messagetemplate",
        "registered"
})
public class MaintenanceType {

    // PkId is boxed and optional (minOccurs 0), so null means no id, as for a record not yet
    // stored.
    @XmlElement(name = "PkId")
    protected Integer pkId;
    // Enabled and Registered are primitives and default to false when their element is missing.
    @XmlElement(name = "Enabled")
    protected boolean enabled;
    // Start and End are required but not checked against each other; nothing here ensures Start
    // precedes End.
    @XmlElement(name = "Start", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar start;
    @XmlElement(name = "End", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar end;
    // The element name is spelled Messagetemplate with a lower-case t, and the field and accessors
    // follow it.
    @XmlElement(name = "Messagetemplate", required = true)
    protected String messagetemplate;
    // Primitive boolean, so an unset value marshals as false rather than being omitted.
    @XmlElement(name = "Registered")
    protected boolean registered;

    /**
     * Gets the value of the pkId property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPkId() {
        return pkId;
    }

    /**
     * Sets the value of the pkId property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the enabled property.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the start property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getStart() {
        return start;
    }

    /**
     * Sets the value of the start property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setStart(XMLGregorianCalendar value) {
        this.start = value;
    }

    /**
     * Gets the value of the end property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getEnd() {
        return end;
    }

    /**
     * Sets the value of the end property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setEnd(XMLGregorianCalendar value) {
        this.end = value;
    }

    /**
     * Gets the value of the messagetemplate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessagetemplate() {
        return messagetemplate;
    }

    /**
     * Sets the value of the messagetemplate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessagetemplate(String value) {
        this.messagetemplate = value;
    }

    /**
     * Gets the value of the registered property.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Sets the value of the registered property.
     */
    public void setRegistered(boolean value) {
        this.registered = value;
    }

}
