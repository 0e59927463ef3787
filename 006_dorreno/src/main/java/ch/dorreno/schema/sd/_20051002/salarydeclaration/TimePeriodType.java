/*
 * Holds a date range as two required elements. They are named from and until, after the fields,
 * because no explicit name is given. Nothing checks that from lies before until.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimePeriodType", propOrder = { "from", "until" })
public class TimePeriodType {

    // The date schema type makes JAXB write the calendar in xs:date form, so a time part is not
    // part of the output.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar from;

    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar until;

    public XMLGregorianCalendar getFrom() {
        return from;
    }

    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
    }

    public XMLGregorianCalendar getUntil() {
        return until;
    }

    public void setUntil(XMLGregorianCalendar value) {
        this.until = value;
    }

}
