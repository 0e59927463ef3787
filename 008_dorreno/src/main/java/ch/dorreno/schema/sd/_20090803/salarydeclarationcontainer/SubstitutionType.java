package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SubstitutionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SubstitutionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PredecessorRequestID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PredecessorResponseIDWithAcceptedState" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubstitutionType", propOrder = {
    "predecessorRequestID",
    "predecessorResponseIDWithAcceptedState"
})
public class SubstitutionType {

    // Both identifiers are required strings and are written in this order. JAXB does not reject
    // null here; a missing value just disappears from the output.
    @XmlElement(name = "PredecessorRequestID", required = true)
    protected String predecessorRequestID;
    // Any string passes, since no format, length or emptiness check is applied. An empty string
    // still produces an empty element.
    @XmlElement(name = "PredecessorResponseIDWithAcceptedState", required = true)
    protected String predecessorResponseIDWithAcceptedState;

    /**
     * Gets the value of the predecessorRequestID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPredecessorRequestID() {
        return predecessorRequestID;
    }

    /**
     * Sets the value of the predecessorRequestID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPredecessorRequestID(String value) {
        this.predecessorRequestID = value;
    }

    /**
     * Gets the value of the predecessorResponseIDWithAcceptedState property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPredecessorResponseIDWithAcceptedState() {
        return predecessorResponseIDWithAcceptedState;
    }

    /**
     * Sets the value of the predecessorResponseIDWithAcceptedState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPredecessorResponseIDWithAcceptedState(String value) {
        this.predecessorResponseIDWithAcceptedState = value;
    }

}
