/*
 * Converts between XMLGregorianCalendar values and text for XML binding, printing dates as
 * year-month-day.
 */
package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.XMLUtils;

import java.time.format.DateTimeFormatter;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class XmlDateConverter {

    private static final Logger LOG = LoggerFactory.getLogger(XmlDateConverter.class.getName());

    private XmlDateConverter() {
    }

    public static String printCalendar(final XMLGregorianCalendar xmlGregorianCalendar) {
        // Prints a four-digit year and zero-padded month and day from the LocalDate that XMLUtils
        // returns.
        final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return FORMATTER.format(XMLUtils.getLocalDate(xmlGregorianCalendar));
    }

    public static XMLGregorianCalendar parseCalendar(final String string) {
        try {
            // Expects the XML Schema lexical form; a malformed string throws
            // IllegalArgumentException from the factory, which is not caught here.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(string);
        } catch (DatatypeConfigurationException e) {
            LOG.error("Error in parsing Date " + string, e);
        }
        // Null is returned only when no DatatypeFactory can be created, after the error is logged.
        return null;
    }
}
