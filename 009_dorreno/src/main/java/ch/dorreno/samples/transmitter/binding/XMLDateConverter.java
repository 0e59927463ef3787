package ch.dorreno.samples.transmitter.binding;

import java.text.SimpleDateFormat;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB adapter for dates: the sample's name for the date adapter of the other bindings
 * (org.w3._2001.xmlschema.Adapter1 over ch.guh.jaxb.XmlDateConverter), with the same parse and print rules.
 */
public class XMLDateConverter extends XmlAdapter<String, XMLGregorianCalendar> {

	@Override
	public XMLGregorianCalendar unmarshal(String value) throws DatatypeConfigurationException {
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
	}

	@Override
	public String marshal(XMLGregorianCalendar value) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setTimeZone(value.toGregorianCalendar().getTimeZone());
		return format.format(value.toGregorianCalendar().getTime());
	}

}
