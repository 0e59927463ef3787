/*
 * Converts XML text to and from XMLGregorianCalendar for JAXB binding, handing both directions to
 * the XmlDateConverter parse and print methods.
 */
package org.w3._2001.xmlschema;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter1
    extends XmlAdapter<String,XMLGregorianCalendar>
{


    @Override
    public XMLGregorianCalendar unmarshal(String value) {
        return (ch.guh.jaxb.XmlDateConverter.parseCalendar(value));
    }

    /**
     * Inverse of unmarshal, producing the string JAXB writes into the document.
     */
    @Override
    public String marshal(XMLGregorianCalendar value) {
        return (ch.guh.jaxb.XmlDateConverter.printCalendar(value));
    }

}
