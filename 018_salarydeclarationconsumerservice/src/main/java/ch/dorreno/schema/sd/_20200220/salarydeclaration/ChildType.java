/*
 * Describes a child by last name, first name and three dates, DateOfBirth, Start and End, bound by
 * JAXB through field access in the propOrder sequence. Each date is held as an
 * XMLGregorianCalendar but declared with type String and passed through
 * org.w3._2001.xmlschema.Adapter1. The conversion between the text in the XML and the calendar
 * value therefore happens in that adapter, not in this class.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3._2001.xmlschema.Adapter1;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ChildType",
        propOrder = {"lastname", "firstname", "dateOfBirth", "start", "end"}
)
public class ChildType implements Serializable {
    @XmlElement(name = "Lastname", required = true)
    protected String lastname;
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;
    // The element type is given as String because the adapter, not JAXB's built-in handling, turns
    // the text into an XMLGregorianCalendar; XmlSchemaType names date as the schema type.
    @XmlElement(name = "DateOfBirth", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfBirth;
    @XmlElement(name = "Start", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar start;
    // End is the only date not marked required, so a child with no end date unmarshals with this
    // field null, and callers must check it before use.
    @XmlElement(name = "End", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar end;

    public ChildType() {
    }

    public String getLastname() {
        return this.lastname;
    }

    public void setLastname(String value) {
        this.lastname = value;
    }

    public String getFirstname() {
        return this.firstname;
    }

    public void setFirstname(String value) {
        this.firstname = value;
    }

    public XMLGregorianCalendar getDateOfBirth() {
        return this.dateOfBirth;
    }

    // The setters keep the passed calendar reference as is, so a caller that later changes that
    // XMLGregorianCalendar changes this object too.
    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    public XMLGregorianCalendar getStart() {
        return this.start;
    }

    public void setStart(XMLGregorianCalendar value) {
        this.start = value;
    }

    public XMLGregorianCalendar getEnd() {
        return this.end;
    }

    public void setEnd(XMLGregorianCalendar value) {
        this.end = value;
    }
}
