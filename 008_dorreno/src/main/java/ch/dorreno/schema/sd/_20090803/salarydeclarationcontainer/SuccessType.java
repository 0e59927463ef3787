package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.BVGLPPCodeDescriptionsType;
import ch.dorreno.schema.sd._20090803.salarydeclaration.BVGLPPCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20090803.salarydeclaration.ContributionsStaffType;
import ch.dorreno.schema.sd._20090803.salarydeclaration.SummaryType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SuccessType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SuccessType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AddresseeContext" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}AddresseeContextType"/>
 *         &lt;element name="Insurance" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}BVGLPPCustomerIdentificationMultiType"/>
 *         &lt;element name="ChangesConsideredUpTo" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="CodeDescriptions" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}BVGLPPCodeDescriptionsType" minOccurs="0"/>
 *         &lt;element name="Staff" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}ContributionsStaffType"/>
 *         &lt;element name="Summary" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}SummaryType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuccessType", propOrder = {
    "addresseeContext",
    "insurance",
    "changesConsideredUpTo",
    "codeDescriptions",
    "staff",
    "summary"
})
public class SuccessType {

    // propOrder fixes the sequence AddresseeContext, Insurance, ChangesConsideredUpTo,
    // CodeDescriptions, Staff, Summary to match the schema. A field added here must also be added
    // to propOrder, or building the JAXB context fails.
    @XmlElement(name = "AddresseeContext", required = true)
    protected AddresseeContextType addresseeContext;
    // Insurance is required. A null value is omitted on output rather than rejected.
    @XmlElement(name = "Insurance", required = true)
    protected BVGLPPCustomerIdentificationMultiType insurance;
    // ChangesConsideredUpTo is a required xs:date. Set year, month and day and leave the time
    // fields undefined.
    @XmlElement(name = "ChangesConsideredUpTo", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar changesConsideredUpTo;
    // CodeDescriptions is the only optional element of this type, so null leaves it out.
    @XmlElement(name = "CodeDescriptions")
    protected BVGLPPCodeDescriptionsType codeDescriptions;
    // Staff and Summary are required and come from the salarydeclaration package. Both must be set
    // for the result to match the schema.
    @XmlElement(name = "Staff", required = true)
    protected ContributionsStaffType staff;
    @XmlElement(name = "Summary", required = true)
    protected SummaryType summary;

    /**
     * Gets the value of the addresseeContext property.
     * 
     * @return
     *     possible object is
     *     {@link AddresseeContextType }
     *     
     */
    public AddresseeContextType getAddresseeContext() {
        return addresseeContext;
    }

    /**
     * Sets the value of the addresseeContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddresseeContextType }
     *     
     */
    public void setAddresseeContext(AddresseeContextType value) {
        this.addresseeContext = value;
    }

    /**
     * Gets the value of the insurance property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPCustomerIdentificationMultiType }
     *     
     */
    public BVGLPPCustomerIdentificationMultiType getInsurance() {
        return insurance;
    }

    /**
     * Sets the value of the insurance property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPCustomerIdentificationMultiType }
     *     
     */
    public void setInsurance(BVGLPPCustomerIdentificationMultiType value) {
        this.insurance = value;
    }

    /**
     * Gets the value of the changesConsideredUpTo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getChangesConsideredUpTo() {
        return changesConsideredUpTo;
    }

    /**
     * Sets the value of the changesConsideredUpTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setChangesConsideredUpTo(XMLGregorianCalendar value) {
        this.changesConsideredUpTo = value;
    }

    /**
     * Gets the value of the codeDescriptions property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPCodeDescriptionsType }
     *     
     */
    public BVGLPPCodeDescriptionsType getCodeDescriptions() {
        return codeDescriptions;
    }

    /**
     * Sets the value of the codeDescriptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPCodeDescriptionsType }
     *     
     */
    public void setCodeDescriptions(BVGLPPCodeDescriptionsType value) {
        this.codeDescriptions = value;
    }

    /**
     * Gets the value of the staff property.
     * 
     * @return
     *     possible object is
     *     {@link ContributionsStaffType }
     *     
     */
    public ContributionsStaffType getStaff() {
        return staff;
    }

    /**
     * Sets the value of the staff property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributionsStaffType }
     *     
     */
    public void setStaff(ContributionsStaffType value) {
        this.staff = value;
    }

    /**
     * Gets the value of the summary property.
     * 
     * @return
     *     possible object is
     *     {@link SummaryType }
     *     
     */
    public SummaryType getSummary() {
        return summary;
    }

    /**
     * Sets the value of the summary property.
     * 
     * @param value
     *     allowed object is
     *     {@link SummaryType }
     *     
     */
    public void setSummary(SummaryType value) {
        this.summary = value;
    }

}
