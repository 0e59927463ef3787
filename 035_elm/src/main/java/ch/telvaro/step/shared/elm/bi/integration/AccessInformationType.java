/*
 * JAXB-bound XML type holding completion access data: an optional URL, a required Key and
 * Password, and an optional expiry timestamp. Its Key and Password element names match the
 * parameter names of the CompletionFacade operations.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessInformationType", propOrder = {"completionURL", "key", "password", "expiryDate"})
public class AccessInformationType {
    @XmlElement(name = "CompletionURL")
    protected String completionURL;
    // Both required flags affect only the schema; the setters accept null.
    @XmlElement(name = "Key", required = true)
    protected String key;
    @XmlElement(name = "Password", required = true)
    protected String password;
    // Typed as dateTime, so the value includes a time of day, unlike the date-only fields in the
    // BVG types.
    @XmlElement(name = "ExpiryDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiryDate;

    public AccessInformationType() {
        super();
    }

    public String getCompletionURL() {
        return this.completionURL;
    }

    public void setCompletionURL(String value) {
        this.completionURL = value;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public XMLGregorianCalendar getExpiryDate() {
        return this.expiryDate;
    }

    public void setExpiryDate(XMLGregorianCalendar value) {
        this.expiryDate = value;
    }
}
