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
 * 
 *           Die Deklaration, für welche das Resultat erstellt worden ist, wird gespeichert, aber noch
 *           nicht zur Verarbeitung freigegeben. Der Quellversicherer erwartet die Freigabe durch einen
 *           POS zu einem bestimmten Zeitpunkt.
 *         
 * 
 * <p>Java class for BVG-LPP-ProcessingType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-ProcessingType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="ExpectedAvailability" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-ProcessingType", propOrder = {
    "expectedAvailability"
})
public class BVGLPPProcessingType
    extends BVGLPPMinimalResultStateType
    implements Serializable
{

    // The schema type is xs:date, converted by Adapter1 to and from the string form JAXB writes.
    @XmlElement(name = "ExpectedAvailability", type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expectedAvailability;

    /**
     * Gets the value of the expectedAvailability property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpectedAvailability() {
        // May be null if the element was missing, since the schema constraint is not checked here.
        return expectedAvailability;
    }

    /**
     * Sets the value of the expectedAvailability property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpectedAvailability(XMLGregorianCalendar value) {
        // Null leaves the required element out of the output.
        this.expectedAvailability = value;
    }

}
