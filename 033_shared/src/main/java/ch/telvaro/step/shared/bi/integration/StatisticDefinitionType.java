package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for StatisticDefinitionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StatisticDefinitionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Identifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Interval" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SupportedIntervals" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SupportedPeriod" type="EmptyType" minOccurs="0"/>
 *         &lt;element name="Period" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="From" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Until" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Title" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticDefinitionType", propOrder = {
        "identifier",
        "interval",
        "supportedIntervals",
        "supportedPeriod",
        "period",
        "from",
        "until",
        "title"
})
public class StatisticDefinitionType {

    // Identifier is the only required string here; the other text elements are optional.
    @XmlElement(name = "Identifier", required = true)
    protected String identifier;
    @XmlElement(name = "Interval")
    protected String interval;
    // Optional list of interval names, kept apart from the single Interval value; nothing checks
    // that Interval is one of them.
    @XmlElement(name = "SupportedIntervals")
    protected List<String> supportedIntervals;
    // EmptyType works as a flag: a non-null value writes the element, and null leaves it out.
    @XmlElement(name = "SupportedPeriod")
    protected EmptyType supportedPeriod;
    // A primitive boolean because Period is mandatory; a missing element reads as false.
    @XmlElement(name = "Period")
    protected boolean period;
    // Mapped as an xs:date, so only the date fields of the calendar are written and the time of
    // day is dropped.
    @XmlElement(name = "From")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar from;
    // Like From, this is date-only. Nothing here enforces that From is earlier than Until.
    @XmlElement(name = "Until")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar until;
    @XmlElement(name = "Title")
    protected String title;

    /**
     * Gets the value of the identifier property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the interval property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setInterval(String value) {
        this.interval = value;
    }

    /**
     * Gets the value of the supportedIntervals property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedIntervals property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedIntervals().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getSupportedIntervals() {
        // The list is created on first access, so this getter never returns null.
        if (supportedIntervals == null) {
            supportedIntervals = new ArrayList<String>();
        }
        return this.supportedIntervals;
    }

    /**
     * Gets the value of the supportedPeriod property.
     *
     * @return possible object is
     *         {@link EmptyType }
     *
     */
    public EmptyType getSupportedPeriod() {
        return supportedPeriod;
    }

    /**
     * Sets the value of the supportedPeriod property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     *
     */
    public void setSupportedPeriod(EmptyType value) {
        this.supportedPeriod = value;
    }

    /**
     * Gets the value of the period property.
     *
     */
    public boolean isPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     *
     */
    public void setPeriod(boolean value) {
        this.period = value;
    }

    /**
     * Gets the value of the from property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
    }

    /**
     * Gets the value of the until property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getUntil() {
        return until;
    }

    /**
     * Sets the value of the until property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setUntil(XMLGregorianCalendar value) {
        this.until = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTitle(String value) {
        this.title = value;
    }

}
