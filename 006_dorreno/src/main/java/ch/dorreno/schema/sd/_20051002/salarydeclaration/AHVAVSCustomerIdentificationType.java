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
 * <p>Java class for AHV-AVS-CustomerIdentificationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-CustomerIdentificationType", propOrder = {
    "akccBranchNumber",
    "akccCustomerNumber",
    "akccSubNumber",
    "note"
})
public class AHVAVSCustomerIdentificationType {

    // JAXB reads and writes these fields directly, bypassing getters and setters. The propOrder
    // list above names these fields, so renaming a field means updating that list too.
    @XmlElement(name = "AK-CC-BranchNumber", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String akccBranchNumber;
    // The customer number has no whitespace adapter, so padding in the XML stays in the string.
    @XmlElement(name = "AK-CC-CustomerNumber", required = true)
    protected String akccCustomerNumber;
    // Optional element. It stays null when absent and is left out on output when null.
    @XmlElement(name = "AK-CC-SubNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String akccSubNumber;
    @XmlElement(name = "Note")
    protected NoteType note;
    // Written as an attribute, not a child element. Nothing here enforces required, so the field
    // can still be null.
    @XmlAttribute(name = "institutionID", required = true)
    protected String institutionID;

    /**
     * Gets the value of the akccBranchNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAKCCBranchNumber() {
        return akccBranchNumber;
    }

    /**
     * Sets the value of the akccBranchNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAKCCBranchNumber(String value) {
        this.akccBranchNumber = value;
    }

    /**
     * Gets the value of the akccCustomerNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAKCCCustomerNumber() {
        return akccCustomerNumber;
    }

    /**
     * Sets the value of the akccCustomerNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAKCCCustomerNumber(String value) {
        this.akccCustomerNumber = value;
    }

    /**
     * Gets the value of the akccSubNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAKCCSubNumber() {
        return akccSubNumber;
    }

    /**
     * Sets the value of the akccSubNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAKCCSubNumber(String value) {
        this.akccSubNumber = value;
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
