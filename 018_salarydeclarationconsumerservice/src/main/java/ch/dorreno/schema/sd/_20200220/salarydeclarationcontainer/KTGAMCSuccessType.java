package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCTotalsConsumerType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Successtyp für KTG (hat Quittungen zur Individualzuständigkeit und Dialog)
 * 
 * <p>Java-Klasse für KTG-AMC-SuccessType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-SuccessType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="KTG-AMC-QuittanceWithoutCompletion" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclaration}KTG-AMC-TotalsConsumerType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-SuccessType", propOrder = {
    "ktgamcQuittanceWithoutCompletion"
})
@SuppressWarnings("all") public class KTGAMCSuccessType
    extends KTGAMCMinimalResultStateType
    implements Serializable
{

    // The element name contains hyphens, hence the explicit name; the Java property drops them.
    @XmlElement(name = "KTG-AMC-QuittanceWithoutCompletion")
    protected KTGAMCTotalsConsumerType ktgamcQuittanceWithoutCompletion;

    /**
     * Ruft den Wert der ktgamcQuittanceWithoutCompletion-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link KTGAMCTotalsConsumerType }
     *     
     */
    public KTGAMCTotalsConsumerType getKTGAMCQuittanceWithoutCompletion() {
        // Null when the optional quittance element was absent from the success result.
        return ktgamcQuittanceWithoutCompletion;
    }

    /**
     * Legt den Wert der ktgamcQuittanceWithoutCompletion-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link KTGAMCTotalsConsumerType }
     *     
     */
    public void setKTGAMCQuittanceWithoutCompletion(KTGAMCTotalsConsumerType value) {
        // Setting null omits the element, which the schema permits.
        this.ktgamcQuittanceWithoutCompletion = value;
    }

}
