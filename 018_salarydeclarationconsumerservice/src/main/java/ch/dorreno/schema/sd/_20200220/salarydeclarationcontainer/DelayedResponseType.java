package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only the text shown to the end user when a response is delayed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelayedResponseType", propOrder = {
    "endUserInformation"
})
public class DelayedResponseType
    implements Serializable
{

    // Required by the schema, but the field may still be null unless a caller sets it.
    @XmlElement(name = "EndUserInformation", required = true)
    protected String endUserInformation;

    /**
     * Gets the value of the endUserInformation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndUserInformation() {
        return endUserInformation;
    }

    /**
     * Sets the value of the endUserInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndUserInformation(String value) {
        this.endUserInformation = value;
    }

}
