/*
 * Converts between XMLGregorianCalendar and text: printCalendar writes the date part as
 * yyyy-MM-dd, and parseCalendar reads any lexical form that DatatypeFactory accepts.
 */
package ch.guh.jaxb;

import java.text.SimpleDateFormat;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

public final class XmlDateConverter {

	private static final Logger LOG = Logger.getLogger(XmlDateConverter.class);

	private XmlDateConverter() {
		// private constructor
	}

	public static String printCalendar(XMLGregorianCalendar xmlGregorianCalendar) {

		SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
		// Uses the calendar's own zone, so 2013-05-14T23:30:00+02:00 prints 2013-05-14 whatever
		// the JVM default zone is.
		DATE_FORMAT.setTimeZone(xmlGregorianCalendar.toGregorianCalendar().getTimeZone());
		return DATE_FORMAT.format(xmlGregorianCalendar.toGregorianCalendar().getTime());

	}

	/**
	 * Returns null only when no DatatypeFactory can be created; text the factory cannot parse
	 * throws IllegalArgumentException to the caller.
	 */
	public static XMLGregorianCalendar parseCalendar(String string) {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(string);
		} catch (DatatypeConfigurationException e) {
			LOG.error("Error in parsing Date " + string);
			return null;
		}
	}

}
