package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Success" type="ServiceSuccessType" minOccurs="0"/>
 *         &lt;element name="Warning" type="ServiceWarningType" minOccurs="0"/>
 *         &lt;element name="Error" type="ServiceErrorType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceResponseType", propOrder = {
    "success",
    "warning",
    "error"
})
public class ServiceResponseType {

    // Each of the three outcomes is optional, and this class does not make them exclusive; callers
    // must decide what to do when several are set or none.
    @XmlElement(name = "Success")
    protected ServiceSuccessType success;
    @XmlElement(name = "Warning")
    protected ServiceWarningType warning;
    @XmlElement(name = "Error")
    protected ServiceErrorType error;

    /**
     * Gets the value of the success property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceSuccessType }
     *     
     */
    public ServiceSuccessType getSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceSuccessType }
     *     
     */
    public void setSuccess(ServiceSuccessType value) {
        this.success = value;
    }

    /**
     * Gets the value of the warning property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceWarningType }
     *     
     */
    public ServiceWarningType getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceWarningType }
     *     
     */
    public void setWarning(ServiceWarningType value) {
        this.warning = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceErrorType }
     *     
     */
    public ServiceErrorType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceErrorType }
     *     
     */
    public void setError(ServiceErrorType value) {
        this.error = value;
    }

}
