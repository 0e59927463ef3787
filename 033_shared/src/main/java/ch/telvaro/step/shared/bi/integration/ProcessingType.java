/*
 * Holds one required xs:dateTime, ExpectedAvailability, which JAXB reads and writes through the
 * field.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessingType", propOrder = {
    "expectedAvailability"
})
public class ProcessingType {

    // XMLGregorianCalendar keeps the xs:dateTime fields as given, whether the timezone is missing
    // or explicit, rather than converting them to a java.util.Date.
    @XmlElement(name = "ExpectedAvailability", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expectedAvailability;

    public XMLGregorianCalendar getExpectedAvailability() {
        return expectedAvailability;
    }

    public void setExpectedAvailability(XMLGregorianCalendar value) {
        this.expectedAvailability = value;
    }

}
