package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An anonymous type bound as the root element; any combination of the six children may be absent,
 * so callers must null-check each one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "warning",
    "info",
    "getResultStaff",
    "processing",
    "completionMissing"
})
@XmlRootElement(name = "GetResultIntegration")
public class GetResultIntegration {

    @XmlElement(name = "Error")
    protected NotificationsType error;
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;
    @XmlElement(name = "GetResultStaff")
    protected GetResultStaff getResultStaff;
    @XmlElement(name = "Processing")
    protected GetResultIntegration.Processing processing;
    // An EmptyType instance, not a boolean, marks CompletionMissing; testing for null is the only
    // way to read it.
    @XmlElement(name = "CompletionMissing")
    protected EmptyType completionMissing;

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setError(NotificationsType value) {
        this.error = value;
    }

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
     * Gets the value of the getResultStaff property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultStaff }
     *     
     */
    public GetResultStaff getGetResultStaff() {
        return getResultStaff;
    }

    /**
     * Sets the value of the getResultStaff property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultStaff }
     *     
     */
    public void setGetResultStaff(GetResultStaff value) {
        this.getResultStaff = value;
    }

    /**
     * Gets the value of the processing property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultIntegration.Processing }
     *     
     */
    public GetResultIntegration.Processing getProcessing() {
        return processing;
    }

    /**
     * Sets the value of the processing property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultIntegration.Processing }
     *     
     */
    public void setProcessing(GetResultIntegration.Processing value) {
        this.processing = value;
    }

    /**
     * Gets the value of the completionMissing property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getCompletionMissing() {
        return completionMissing;
    }

    /**
     * Sets the value of the completionMissing property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setCompletionMissing(EmptyType value) {
        this.completionMissing = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "expectedAvailability"
    })
    public static class Processing {

        // Schema type date means only the date part is written; time fields set on the calendar
        // are not meant for this element.
        @XmlElement(name = "ExpectedAvailability")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar expectedAvailability;

        /**
         * Gets the value of the expectedAvailability property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getExpectedAvailability() {
            return expectedAvailability;
        }

        /**
         * Sets the value of the expectedAvailability property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setExpectedAvailability(XMLGregorianCalendar value) {
            this.expectedAvailability = value;
        }

    }

}
