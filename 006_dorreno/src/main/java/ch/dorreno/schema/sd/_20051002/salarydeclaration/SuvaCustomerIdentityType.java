/*
 * Binds a customer identity made of two required token strings, an optional note and a required
 * institutionID attribute. The attribute is absent from propOrder because propOrder only orders
 * child elements. An attribute is written on the start tag, not as a child.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuvaCustomerIdentityType", propOrder = { "suvaCustomerNumber", "suvaSubNumber", "note" })
public class SuvaCustomerIdentityType {

    // The collapsing adapter trims the value on reading, so " 123 " becomes "123". Inner spaces
    // would still break the NMTOKEN form.
    @XmlElement(name = "SuvaCustomerNumber", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String suvaCustomerNumber;

    // Gets the same whitespace handling as the customer number and is also required.
    @XmlElement(name = "SuvaSubNumber", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String suvaSubNumber;

    // Optional, so a null note produces no Note element.
    @XmlElement(name = "Note")
    protected NoteType note;

    // No collapsing adapter is attached here, unlike the two number elements, so the string is
    // passed through as the binding supplies it.
    @XmlAttribute(name = "institutionID", required = true)
    protected String institutionID;

    public String getSuvaCustomerNumber() {
        return suvaCustomerNumber;
    }

    public void setSuvaCustomerNumber(String value) {
        this.suvaCustomerNumber = value;
    }

    public String getSuvaSubNumber() {
        return suvaSubNumber;
    }

    public void setSuvaSubNumber(String value) {
        this.suvaSubNumber = value;
    }

    public NoteType getNote() {
        return note;
    }

    public void setNote(NoteType value) {
        this.note = value;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String value) {
        this.institutionID = value;
    }

}
