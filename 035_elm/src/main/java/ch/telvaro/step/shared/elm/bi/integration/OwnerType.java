package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OwnerType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="OwnerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Lastnmae" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Firstname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OwnerType", propOrder = {
        "lastnmae",
        "firstname"
})
public class OwnerType {

    // The XML tag must be spelled "Lastnmae" exactly as the schema gives it. Changing the name
    // here would stop matching documents that follow that schema. The Java field name must also
    // stay in step with the propOrder entry.
    @XmlElement(name = "Lastnmae", required = true)
    protected String lastnmae;
    // Marking the field required is reflected in a generated schema. Plain unmarshalling without a
    // schema attached does not reject a missing element, and the field then stays null.
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;

    /**
     * Gets the value of the lastnmae property.
     *
     * @return possible object is
     *         { @link String }
     */
    public String getLastnmae() {
        // Returns null when the element was absent or never set.
        return lastnmae;
    }

    /**
     * Sets the value of the lastnmae property.
     *
     * @param value allowed object is
     *              { @link String }
     */
    public void setLastnmae(String value) {
        // Null is accepted. The element is then left out when marshalling, even though the schema
        // requires it.
        this.lastnmae = value;
    }

    /**
     * Gets the value of the firstname property.
     *
     * @return possible object is
     *         { @link String }
     */
    public String getFirstname() {
        // Returns null when the element was absent or never set.
        return firstname;
    }

    /**
     * Sets the value of the firstname property.
     *
     * @param value allowed object is
     *              { @link String }
     */
    public void setFirstname(String value) {
        // Null is accepted and causes the element to be omitted on output.
        this.firstname = value;
    }

}
