package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Quittierte Anzahl Personen Tags für IV ALV EO
 * 
 * <p>Java-Klasse für StatisticQuittanceType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="StatisticQuittanceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NumberOf-Person-Tags" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticQuittanceType", propOrder = {
    "numberOfPersonTags"
})
@SuppressWarnings("all") public class StatisticQuittanceType
    implements Serializable
{

    // unsignedInt reaches 4294967295, beyond Java int, hence long. As a primitive it defaults to 0
    // and is always marshalled; negative values are not rejected here.
    @XmlElement(name = "NumberOf-Person-Tags")
    @XmlSchemaType(name = "unsignedInt")
    protected long numberOfPersonTags;

    /**
     * Ruft den Wert der numberOfPersonTags-Eigenschaft ab.
     * 
     */
    public long getNumberOfPersonTags() {
        // Returns 0 both when the count was zero and when the field was never set.
        return numberOfPersonTags;
    }

    /**
     * Legt den Wert der numberOfPersonTags-Eigenschaft fest.
     * 
     */
    public void setNumberOfPersonTags(long value) {
        this.numberOfPersonTags = value;
    }

}
