package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DuplicateType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DuplicateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LastDistributorRequestID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DuplicateType", propOrder = {
        "lastDistributorRequestID"
})
public class DuplicateType {

    // Required by the schema, but JAXB does not check this when marshalling, so a null value
    // silently omits the element.
    @XmlElement(name = "LastDistributorRequestID", required = true)
    protected String lastDistributorRequestID;

    /**
     * Gets the value of the lastDistributorRequestID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLastDistributorRequestID() {
        return lastDistributorRequestID;
    }

    /**
     * Sets the value of the lastDistributorRequestID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLastDistributorRequestID(String value) {
        this.lastDistributorRequestID = value;
    }

}
