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
 *         UVGZ-LAAC quittance State PROCESSING.
 *
 *
 * <p>Java class for UVGZ-LAAC-ProcessingType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UVGZ-LAAC-ProcessingType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}UVGZ-LAAC-MinimalResultStateType">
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
@XmlType(name = "UVGZ-LAAC-ProcessingType", propOrder = {
    "expectedAvailability"
})
public class UVGZLAACProcessingType
    extends UVGZLAACMinimalResultStateType
    implements Serializable
{

    // The declared type is String, so the adapter converts between the calendar and the xs:date
    // text. If the annotation type or the adapter is changed on its own, the element no longer
    // binds.
    @XmlElement(name = "ExpectedAvailability", type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expectedAvailability;

    /**
     * Expected date the resource will be available.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getExpectedAvailability() {
        // Null when the optional element was absent, so callers must check before they read date
        // fields.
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
        // Passing null removes the element on the next marshal, because minOccurs is 0. The value
        // is written as a date only, so time parts set here are not meant for output.
        this.expectedAvailability = value;
    }

}
