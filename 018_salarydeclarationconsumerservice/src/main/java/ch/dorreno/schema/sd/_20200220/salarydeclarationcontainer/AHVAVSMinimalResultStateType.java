package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           Part of result type
 *         
 * 
 * <p>Java class for AHV-AVS-MinimalResultStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-MinimalResultStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ResultStateBaseType">
 *       &lt;sequence>
 *         &lt;element name="Institution" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclaration}AHV-AVS-CustomerIdentificationConsumerType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-MinimalResultStateType", propOrder = {
    "institution"
})
@XmlSeeAlso({
    // Lists the subtypes so JAXB knows them when it reads or writes this base type
    // polymorphically, for example via xsi:type.
    AHVAVSProcessingType.class,
    AHVAVSSuccessType.class,
    AHVAVSDeclareMonthTotalSuccessType.class,
    AHVAVSSuccessDialogType.class
})
public class AHVAVSMinimalResultStateType
    extends ResultStateBaseType
    implements Serializable
{

    // The schema requires this element, but the setter still accepts null; JAXB does not stop a
    // null value from being marshalled.
    @XmlElement(name = "Institution", required = true)
    protected AHVAVSCustomerIdentificationConsumerType institution;

    /**
     * Gets the value of the institution property.
     * 
     * @return
     *     possible object is
     *     {@link AHVAVSCustomerIdentificationConsumerType }
     *     
     */
    public AHVAVSCustomerIdentificationConsumerType getInstitution() {
        // May be null if the input omitted the element, because unmarshalling does not validate by
        // default.
        return institution;
    }

    /**
     * Sets the value of the institution property.
     * 
     * @param value
     *     allowed object is
     *     {@link AHVAVSCustomerIdentificationConsumerType }
     *     
     */
    public void setInstitution(AHVAVSCustomerIdentificationConsumerType value) {
        this.institution = value;
    }

}
