package ch.dorreno.schema.sd._20051002.salarydeclaration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FAK-CAF-CustomerIdentificationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-CustomerIdentificationType", propOrder = {
    "fakcafBranchNumber",
    "fakcafCustomerNumber",
    "fakcafSubNumber",
    "note"
})
public class FAKCAFCustomerIdentificationType {

    // Fields are accessed directly by JAXB, in propOrder order. The branch and customer numbers
    // have no whitespace adapter, so they are kept exactly as written in the XML, including any
    // padding.
    @XmlElement(name = "FAK-CAF-BranchNumber", required = true)
    protected String fakcafBranchNumber;
    @XmlElement(name = "FAK-CAF-CustomerNumber", required = true)
    protected String fakcafCustomerNumber;
    // Only the sub number is collapsed on reading, so " 07 " becomes "07". It is optional and null
    // when absent.
    @XmlElement(name = "FAK-CAF-SubNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String fakcafSubNumber;
    // Optional. It is null when the Note element is missing and is omitted on output when null.
    @XmlElement(name = "Note")
    protected NoteType note;
    // Written as an attribute on the element itself. The setter still accepts null, and a null
    // attribute is simply not written.
    @XmlAttribute(name = "institutionID", required = true)
    protected String institutionID;

    /**
     * Gets the value of the fakcafBranchNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFAKCAFBranchNumber() {
        return fakcafBranchNumber;
    }

    /**
     * Sets the value of the fakcafBranchNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFAKCAFBranchNumber(String value) {
        this.fakcafBranchNumber = value;
    }

    /**
     * Gets the value of the fakcafCustomerNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFAKCAFCustomerNumber() {
        return fakcafCustomerNumber;
    }

    /**
     * Sets the value of the fakcafCustomerNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFAKCAFCustomerNumber(String value) {
        this.fakcafCustomerNumber = value;
    }

    /**
     * Gets the value of the fakcafSubNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFAKCAFSubNumber() {
        return fakcafSubNumber;
    }

    /**
     * Sets the value of the fakcafSubNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFAKCAFSubNumber(String value) {
        this.fakcafSubNumber = value;
    }

    /**
     * Gets the value of the note property.
     * 
     * @return
     *     possible object is
     *     {@link NoteType }
     *     
     */
    public NoteType getNote() {
        return note;
    }

    /**
     * Sets the value of the note property.
     * 
     * @param value
     *     allowed object is
     *     {@link NoteType }
     *     
     */
    public void setNote(NoteType value) {
        this.note = value;
    }

    /**
     * Gets the value of the institutionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionID() {
        return institutionID;
    }

    /**
     * Sets the value of the institutionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionID(String value) {
        this.institutionID = value;
    }

}
