package ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für DuplicateType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DuplicateType", propOrder = {
    "lastDistributorRequestID"
})
public class DuplicateType {

    // This is the only child element. A DuplicateType whose ID is null marshals to an empty
    // Duplicate element, which the required flag does not allow under the schema.
    @XmlElement(name = "LastDistributorRequestID", required = true)
    protected String lastDistributorRequestID;

    /**
     * Ruft den Wert der lastDistributorRequestID-Eigenschaft ab.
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
     * Legt den Wert der lastDistributorRequestID-Eigenschaft fest.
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
