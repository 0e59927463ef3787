package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3._2001.xmlschema.Adapter1;

/**
 * Ergebnistyp für KTG bei Eingangsbestätigung
 * 
 * <p>Java-Klasse für KTG-AMC-ProcessingType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-ProcessingType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="ExpectedAvailability" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-ProcessingType", propOrder = {
    "expectedAvailability"
})
@SuppressWarnings("all") public class KTGAMCProcessingType
    extends KTGAMCMinimalResultStateType
    implements Serializable
{

    // The field is written as a string through Adapter1 rather than as a raw calendar; type =
    // String.class is what tells JAXB the adapter's marshalled form.
    @XmlElement(name = "ExpectedAvailability", type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expectedAvailability;

    /**
     * Ruft den Wert der expectedAvailability-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpectedAvailability() {
        // Null means ExpectedAvailability was absent, which the schema allows (minOccurs 0).
        return expectedAvailability;
    }

    /**
     * Legt den Wert der expectedAvailability-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpectedAvailability(XMLGregorianCalendar value) {
        // Only the date part is meant for this element; any time fields set on the value are left
        // to Adapter1's conversion.
        this.expectedAvailability = value;
    }

}
