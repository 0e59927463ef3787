/*
 * Wraps a single required EndUserInformation string, bound as a child element, and holds no other
 * state.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelayedResponseType", propOrder = {
    "endUserInformation"
})
public class DelayedResponseType {

    // Stored exactly as given, with no trimming or whitespace adapter, unlike the ZIP code in
    // CarbonCopyAddresseeType.
    @XmlElement(name = "EndUserInformation", required = true)
    protected String endUserInformation;

    public String getEndUserInformation() {
        return endUserInformation;
    }

    public void setEndUserInformation(String value) {
        this.endUserInformation = value;
    }

}
