/*
 * Holds a Url string and an ExpiryDate timestamp, which JAXB binds field by field to the
 * AccessInformationType XML complex type. AddresseeContextType carries it as its optional
 * Completion element.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessInformationType", propOrder = {
    "url",
    "expiryDate"
})
public class AccessInformationType {

    @XmlElement(name = "Url", required = true)
    protected String url;
    // Mapped to xs:dateTime, so the value keeps the date, the time and any zone offset exactly as
    // parsed.
    @XmlElement(name = "ExpiryDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiryDate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public XMLGregorianCalendar getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(XMLGregorianCalendar value) {
        this.expiryDate = value;
    }

}
