package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPCustomerIdentificationMultiType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           Erlaubt die Übertragen zusätzlicher BV-Institutionen eines Kunden, z.B. Versicherer oder Informationsstelle
 *           und stellt diese in den "Context" mit den Standard-Result-Typen.
 *         
 * 
 * <p>Java class for BVG-LPP-MinimalResultStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-MinimalResultStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ResultStateBaseType">
 *       &lt;sequence>
 *         &lt;element name="Institution" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclaration}BVG-LPP-CustomerIdentificationMultiType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-MinimalResultStateType", propOrder = {
    "institution"
})
@XmlSeeAlso({
    // Lists the subtypes so JAXB can map them when they appear in place of this type.
    BVGLPPProcessingType.class,
    BVGLPPSuccessType.class,
    BVGLPPSuccessDialogType.class
})
public class BVGLPPMinimalResultStateType
    extends ResultStateBaseType
    implements Serializable
{

    // Required by the schema, but nothing here enforces it.
    @XmlElement(name = "Institution", required = true)
    protected BVGLPPCustomerIdentificationMultiType institution;

    /**
     * Gets the value of the institution property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPCustomerIdentificationMultiType }
     *     
     */
    public BVGLPPCustomerIdentificationMultiType getInstitution() {
        // May be null after unmarshalling input that was never validated.
        return institution;
    }

    /**
     * Sets the value of the institution property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPCustomerIdentificationMultiType }
     *     
     */
    public void setInstitution(BVGLPPCustomerIdentificationMultiType value) {
        this.institution = value;
    }

}
