package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkingStateMultiType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WorkingStateMultiType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}WorkingStateType">
 *       &lt;choice>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Delayed" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}DelayedResponseType"/>
 *         &lt;element name="Success">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}SuccessResponseType">
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Ignored" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ErrorResponseType"/>
 *       &lt;/choice>
 *       &lt;attribute name="institutionIDRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingStateMultiType")
@XmlSeeAlso({
    // Listing the reduced subtype lets any context that knows this class also handle
    // ReducedWorkingStateMultiType. Where a WorkingStateMultiType is expected, it is written with
    // an xsi:type.
    ReducedWorkingStateMultiType.class
})
public class WorkingStateMultiType
    extends WorkingStateType
{

    // This required attribute is written without a namespace prefix; it starts null, and a null
    // value is left out. The restriction also limits the inherited children to a single choice,
    // which the setters do not enforce, so set exactly one of them.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    /**
     * Gets the value of the institutionIDRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    /**
     * Sets the value of the institutionIDRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
