package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Minimal quittance type
 *
 *
 * <p>Java class for UVGZ-LAAC-MinimalResultStateType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UVGZ-LAAC-MinimalResultStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}ResultStateBaseType">
 *       &lt;sequence>
 *         &lt;element name="Institution" type="{http://schema.dorreno.ch/sd/20200220/SalaryDeclaration}BaseCustomerIdentificationMultiConsumerType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-MinimalResultStateType", propOrder = {
    "institution"
})
@XmlSeeAlso({
    // These subclasses must be listed here so that a context built only from this type can still
    // bind them when an instance carries the matching xsi:type.
    UVGZLAACProcessingType.class,
    UVGZLAACSuccessType.class,
    UVGZLAACSuccessDialogType.class
})
public class UVGZLAACMinimalResultStateType
    extends ResultStateBaseType
    implements Serializable
{

    // Marked required, so schema-generated output expects an Institution element, yet nothing here
    // stops the field being null when an object is built by hand. Marshalling without schema
    // validation would then just leave the element out.
    @XmlElement(name = "Institution", required = true)
    protected BaseCustomerIdentificationMultiConsumerType institution;

    /**
     * Referral to customer (used if it's a consumer as e.g. the one carrying out the salary declaration).
     *
     * @return
     *     possible object is
     *     {@link BaseCustomerIdentificationMultiConsumerType }
     *
     */
    public BaseCustomerIdentificationMultiConsumerType getInstitution() {
        // Returns the held reference itself, so any change made through it shows up in this
        // object.
        return institution;
    }

    /**
     * Sets the value of the institution property.
     *
     * @param value
     *     allowed object is
     *     {@link BaseCustomerIdentificationMultiConsumerType }
     *
     */
    public void setInstitution(BaseCustomerIdentificationMultiConsumerType value) {
        // Accepts null and keeps no copy, and the caller's object stays shared with this one.
        this.institution = value;
    }

}
