package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACTotalsConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         UVGZ-LAAC quittance State SUCCESS.
 *
 *
 * <p>Java class for UVGZ-LAAC-SuccessType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UVGZ-LAAC-SuccessType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}UVGZ-LAAC-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="UVGZ-LAAC-QuittanceWithoutCompletion" type="{http://schema.dorreno.ch/sd/20200220/SalaryDeclaration}UVGZ-LAAC-TotalsConsumerType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-SuccessType", propOrder = {
    "uvgzlaacQuittanceWithoutCompletion"
})
public class UVGZLAACSuccessType
    extends UVGZLAACMinimalResultStateType
    implements Serializable
{

    // The element name here differs from the field name, and propOrder refers to the field name.
    // Renaming the field without updating propOrder breaks the JAXB context.
    @XmlElement(name = "UVGZ-LAAC-QuittanceWithoutCompletion")
    protected UVGZLAACTotalsConsumerType uvgzlaacQuittanceWithoutCompletion;

    /**
     * Payment details.
     *
     * @return
     *     possible object is
     *     {@link UVGZLAACTotalsConsumerType }
     *
     */
    public UVGZLAACTotalsConsumerType getUVGZLAACQuittanceWithoutCompletion() {
        // Returns null when the optional element was missing. The accessor names use upper-case
        // UVGZLAAC while the field uses lower case, so bean tools that infer properties from names
        // may not match them.
        return uvgzlaacQuittanceWithoutCompletion;
    }

    /**
     * Sets the value of the uvgzlaacQuittanceWithoutCompletion property.
     *
     * @param value
     *     allowed object is
     *     {@link UVGZLAACTotalsConsumerType }
     *
     */
    public void setUVGZLAACQuittanceWithoutCompletion(UVGZLAACTotalsConsumerType value) {
        // Null removes the optional element on output. The object passed in is shared, not copied.
        this.uvgzlaacQuittanceWithoutCompletion = value;
    }

}
