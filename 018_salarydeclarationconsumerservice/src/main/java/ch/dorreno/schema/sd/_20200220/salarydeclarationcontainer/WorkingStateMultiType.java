package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         A working state with a reference to the institution number if multiple institutions are used.
 *
 *
 * <p>Java class for WorkingStateMultiType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="WorkingStateMultiType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}WorkingStateType">
 *       &lt;attribute name="institutionIDRef" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingStateMultiType")
@XmlSeeAlso({
    // The subclass is listed so it can be bound by xsi:type when only this type is known to the
    // context.
    ReducedWorkingStateMultiType.class
})
public class WorkingStateMultiType
    extends WorkingStateType
    implements Serializable
{

    // Typed as IDREF in the schema but held as a plain String. It must match the ID of an
    // institution in the same document, and JAXB does not check that link here.
    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    /**
     * Reference to the ID of the corresponding institution.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstitutionIDRef() {
        // Null if the attribute was missing from the input, even though the schema requires it.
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
        // No check is done here. Null or an unknown ID is only caught by schema validation, if it
        // is enabled.
        this.institutionIDRef = value;
    }

}
