package ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer;

import java.io.Serializable;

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
 * &lt;complexType name="DuplicateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="LastDistributorRequestID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DuplicateType", propOrder = {
    "lastDistributorRequestID"
})
public class DuplicateType implements Serializable
{

    // Required whenever a Duplicate element is present; a null here yields invalid output even
    // though the enclosing Duplicate is optional.
    @XmlElement(name = "LastDistributorRequestID", required = true)
    protected String lastDistributorRequestID;

    /**
     * Gets the value of the lastDistributorRequestID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastDistributorRequestID() {
        return lastDistributorRequestID;
    }

    /**
     * Sets the value of the lastDistributorRequestID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastDistributorRequestID(String value) {
        this.lastDistributorRequestID = value;
    }

}
