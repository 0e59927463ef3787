/*
 * Supplies the current moment, in the JVM's default time zone and locale, as an
 * XMLGregorianCalendar.
 */
package ch.dorreno.shared.basicshared;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Calendar helpers.
 */
public final class CalendarUtils {

	private CalendarUtils() {
	}

	/**
	 * The current time as an XMLGregorianCalendar.
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar() {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
		} catch (DatatypeConfigurationException e) {
			// A missing or unloadable DatatypeFactory implementation becomes an unchecked error,
			// so callers need no checked handling.
			throw new IllegalStateException(e);
		}
	}
}
