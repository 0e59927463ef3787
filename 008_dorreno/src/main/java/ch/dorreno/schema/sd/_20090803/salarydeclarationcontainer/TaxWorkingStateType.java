package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.CantonType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaxWorkingStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaxWorkingStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}WorkingStateType">
 *       &lt;choice>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Delayed" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}DelayedResponseType"/>
 *         &lt;element name="Ignored" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ErrorResponseType"/>
 *       &lt;/choice>
 *       &lt;attribute name="canton" use="required" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration}CantonType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxWorkingStateType")
public class TaxWorkingStateType
    extends WorkingStateType
{

    /**
     * canton is an XML attribute, so it is written without namespace qualification even though
     * elements in this package are qualified. It is required but starts null, and a null attribute
     * is left out. The schema's restriction drops Success, so keep the inherited success field
     * null for this type.
     */
    @XmlAttribute(name = "canton", required = true)
    protected CantonType canton;

    /**
     * Gets the value of the canton property.
     * 
     * @return
     *     possible object is
     *     {@link CantonType }
     *     
     */
    public CantonType getCanton() {
        return canton;
    }

    /**
     * Sets the value of the canton property.
     * 
     * @param value
     *     allowed object is
     *     {@link CantonType }
     *     
     */
    public void setCanton(CantonType value) {
        this.canton = value;
    }

}
