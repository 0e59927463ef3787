package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.BVGLPPCustomerIdentificationMultiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ProcessingType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProcessingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AddresseeContext" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}AddresseeContextType"/>
 *         &lt;element name="Insurance" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}BVGLPPCustomerIdentificationMultiType"/>
 *         &lt;element name="ExpectedAvailability" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessingType", propOrder = {
    "addresseeContext",
    "insurance",
    "expectedAvailability"
})
public class ProcessingType {

    // AddresseeContext and Insurance are both required. If left null, JAXB omits them instead of
    // failing, and the document no longer matches the schema.
    @XmlElement(name = "AddresseeContext", required = true)
    protected AddresseeContextType addresseeContext;
    @XmlElement(name = "Insurance", required = true)
    protected BVGLPPCustomerIdentificationMultiType insurance;
    // ExpectedAvailability is optional and mapped as xs:date. Give it a calendar with year, month
    // and day set and time fields left undefined. Null omits the element.
    @XmlElement(name = "ExpectedAvailability")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expectedAvailability;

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
     * Gets the value of the expectedAvailability property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpectedAvailability() {
        return expectedAvailability;
    }

    /**
     * Sets the value of the expectedAvailability property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpectedAvailability(XMLGregorianCalendar value) {
        this.expectedAvailability = value;
    }

}
