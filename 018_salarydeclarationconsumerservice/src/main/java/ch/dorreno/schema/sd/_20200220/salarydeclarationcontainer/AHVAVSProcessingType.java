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
 *           A processing result for AHV-AVS, which does not submit the AHV-AVS quittance
 *           immediately. Note, that the Institution-ID always refer to a branch/sub-location.
 *           
 *           If, a consultant however want to submit this request, must do this, for instance, by calling an end-point,
 *           this consultant has received from his liaising PAI for this purpose beforehand.
 *         
 * 
 * <p>Java class for AHV-AVS-ProcessingType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-ProcessingType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}AHV-AVS-MinimalResultStateType">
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
@XmlType(name = "AHV-AVS-ProcessingType", propOrder = {
    "expectedAvailability"
})
public class AHVAVSProcessingType
    extends AHVAVSMinimalResultStateType
    implements Serializable
{

    // The schema type is xs:date, and Adapter1 converts between its string form and the calendar;
    // type = String.class tells JAXB to marshal the adapted string.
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
        // Holds only what Adapter1 parsed, so it may be null or lack a time part.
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
        // Required by the schema, but null is accepted here and is then left out when written.
        this.expectedAvailability = value;
    }

}
