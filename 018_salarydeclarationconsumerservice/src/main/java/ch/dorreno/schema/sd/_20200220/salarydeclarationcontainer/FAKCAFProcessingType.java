/*
 * Processing variant of the FAK-CAF result state. It adds an optional ExpectedAvailability date on
 * top of the required institution from the parent. The date is carried as an XMLGregorianCalendar,
 * and Adapter1 bridges it to the element's text form.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-ProcessingType", propOrder = {
    "expectedAvailability"
})
public class FAKCAFProcessingType
    extends FAKCAFMinimalResultStateType
    implements Serializable
{

    // With type = String.class and the adapter, the element is read and written as text, and
    // Adapter1 converts it to and from the calendar. The field is marked as an xs:date.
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
        // Not marked required, so this stays null when the element is absent.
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
        this.expectedAvailability = value;
    }

}
