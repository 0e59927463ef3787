/*
 * Bound result state for the family-allowance (FAK-CAF) side. It adds one required Institution
 * element to the fields of ResultStateBaseType. The processing, success, month-total success and
 * success-dialog variants extend it, so code that receives any of them can read the institution
 * through this class.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-MinimalResultStateType", propOrder = {
    "institution"
})
@XmlSeeAlso({
    // Listing the four subclasses lets a binding context built from this class also know them, so
    // an element typed as this class can unmarshal into the matching subclass.
    FAKCAFProcessingType.class,
    FAKCAFSuccessType.class,
    FAKCAFDeclareMonthTotalSuccessType.class,
    FAKCAFSuccessDialogType.class
})
public class FAKCAFMinimalResultStateType
    extends ResultStateBaseType
    implements Serializable
{

    // The requirement is only declared for binding. The setter below still accepts null.
    @XmlElement(name = "Institution", required = true)
    protected FAKCAFCustomerIdentificationConsumerType institution;

    /**
     * Gets the value of the institution property.
     * 
     * @return
     *     possible object is
     *     {@link FAKCAFCustomerIdentificationConsumerType }
     *     
     */
    public FAKCAFCustomerIdentificationConsumerType getInstitution() {
        return institution;
    }

    /**
     * Sets the value of the institution property.
     * 
     * @param value
     *     allowed object is
     *     {@link FAKCAFCustomerIdentificationConsumerType }
     *     
     */
    public void setInstitution(FAKCAFCustomerIdentificationConsumerType value) {
        // Stores the given reference as is, without copying it.
        this.institution = value;
    }

}
