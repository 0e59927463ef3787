package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Minimaler Ergebnistyp
 * 
 * <p>Java-Klasse für KTG-AMC-MinimalResultStateType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-MinimalResultStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ResultStateBaseType">
 *       &lt;sequence>
 *         &lt;element name="Institution" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclaration}BaseCustomerIdentificationMultiConsumerType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-MinimalResultStateType", propOrder = {
    "institution"
})
@XmlSeeAlso({
    // Listing these subclasses lets a JAXB context built from this class also know them, so an
    // xsi:type on an Institution-bearing result unmarshals to the right subtype.
    KTGAMCProcessingType.class,
    KTGAMCSuccessType.class,
    KTGAMCSuccessDialogType.class
})
@SuppressWarnings("all") public class KTGAMCMinimalResultStateType
    extends ResultStateBaseType
    implements Serializable
{

    // required = true only shapes generated schema and marshalling output; nothing here rejects a
    // null, so a null institution marshals without the mandatory Institution element.
    @XmlElement(name = "Institution", required = true)
    protected BaseCustomerIdentificationMultiConsumerType institution;

    /**
     * Ruft den Wert der institution-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BaseCustomerIdentificationMultiConsumerType }
     *     
     */
    public BaseCustomerIdentificationMultiConsumerType getInstitution() {
        // Returns null until set or when the element was absent in unmarshalled input.
        return institution;
    }

    /**
     * Legt den Wert der institution-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseCustomerIdentificationMultiConsumerType }
     *     
     */
    public void setInstitution(BaseCustomerIdentificationMultiConsumerType value) {
        this.institution = value;
    }

}
