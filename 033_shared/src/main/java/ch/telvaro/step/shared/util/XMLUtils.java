/*
 * Creates JAXB marshallers and unmarshallers and converts between XMLGregorianCalendar and the
 * Java date and time types. A static initializer builds one DatatypeFactory and one JAXBContext
 * for the shared integration package; if either fails, the wrapped ApplicationException aborts
 * class initialization and later uses of the class fail. Conversions to and from java.time and
 * Calendar values go through GregorianCalendar and use the system default time zone.
 */
package ch.telvaro.step.shared.util;

import ch.telvaro.step.shared.exception.ApplicationException;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.stereotype.Component;

/**
 * Utilities to create marshallers and unmarshallers and to convert XML calendar values
 */
@Component
public class XMLUtils {
    private static final DatatypeFactory DATATYPE_FACTORY;
    public static final JAXBContext JAXB_CTX_SHARED;
    static {
        try {
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
            // This shared context covers only the classes in the
            // ch.telvaro.step.shared.bi.integration package.
            JAXB_CTX_SHARED = JAXBContext.newInstance("ch.telvaro.step.shared.bi.integration");
        } catch (Exception e) {
            throw new ApplicationException("Initialization of XMLUtils failed!", e);
        }
    }

    public static Unmarshaller createUnmarshaller() {
        return getUnmarshaller(JAXB_CTX_SHARED);
    }


    public static Marshaller getMarshaller(final JAXBContext context) {
        try {
            Marshaller marshaller = context.createMarshaller();
            // JAXB_ENCODING sets both the encoding of the written bytes and the one named in the
            // XML declaration.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
            return marshaller;
        } catch (JAXBException e) {
            throw new ApplicationException("cannot create marshaller: " + e.getMessage(), e);
        }
    }

    public static Unmarshaller getUnmarshaller(final JAXBContext context) {
        try {
            return context.createUnmarshaller();
        } catch (JAXBException e) {
            throw new ApplicationException("cannot create marshaller: " + e.getMessage(), e);
        }
    }

    /**
     * Current time in the default zone.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar() {
        return getXMLGregorianCalendar(new GregorianCalendar());
    }

    /**
     * Truncates to a date by converting to the local date in the system zone and back to that
     * day's midnight; an input of 23:30+00:00 read in a zone at +02:00 becomes the next day at
     * 00:00 with offset +02:00.
     */
    public static XMLGregorianCalendar getXMLGregorianDate(XMLGregorianCalendar xmlGregorianCalendar) {
        LocalDate date = getLocalDate(xmlGregorianCalendar);
        return getXMLGregorianCalendar(date);
    }

    /**
     * val is milliseconds since the epoch.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(long val) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(val);
        return getXMLGregorianCalendar(gregorianCalendar);
    }

    public static XMLGregorianCalendar getXMLGregorianCalendar(GregorianCalendar gregorianCalendar) {
        return DATATYPE_FACTORY.newXMLGregorianCalendar(gregorianCalendar);
    }

    /**
     * The result is midnight in the system zone carrying that zone's offset, not a date-only
     * value, so in a +01:00 zone it serializes with T00:00:00.000+01:00.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(LocalDate val) {
        if (val == null) {
            return null;
        }
        GregorianCalendar gregorianCalendar = GregorianCalendar.from(ZonedDateTime.of(val.atStartOfDay(), ZoneId.systemDefault()));
        return DATATYPE_FACTORY.newXMLGregorianCalendar(gregorianCalendar);
    }

    public static XMLGregorianCalendar getXMLGregorianCalendar(LocalDateTime val) {
        if (val == null) {
            return null;
        }
        GregorianCalendar gregorianCalendar = GregorianCalendar.from(ZonedDateTime.of(val, ZoneId.systemDefault()));
        return DATATYPE_FACTORY.newXMLGregorianCalendar(gregorianCalendar);
    }

    public static XMLGregorianCalendar getXMLGregorianCalendar(Calendar val) {
        if (val == null) {
            return null;
        }
        if (val instanceof GregorianCalendar) {
            return getXMLGregorianCalendar((GregorianCalendar) val);
        } else {
            throw new IllegalArgumentException("Only GregorianCalendar is currently supported");
        }
    }

    /**
     * Goes through the Calendar overload; GregorianCalendar.from yields a GregorianCalendar, so
     * that overload's rejection branch is not reached from here.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(Instant val) {
        ZonedDateTime zdt = ZonedDateTime.ofInstant(val , ZoneId.systemDefault());
        Calendar calendar = GregorianCalendar.from(zdt);
        return getXMLGregorianCalendar(calendar);
    }

    /**
     * Parses an XML Schema lexical form; invalid text throws IllegalArgumentException from the
     * factory.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(String val) {
        return DATATYPE_FACTORY.newXMLGregorianCalendar(val);
    }

    /**
     * Only year, month and day are set; time and timezone stay undefined, so the value serializes
     * as a plain date. Month is 1-based as in XML, and out-of-range values throw
     * IllegalArgumentException from the setters.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(int day, int month, int year) {
        XMLGregorianCalendar date = DATATYPE_FACTORY.newXMLGregorianCalendar();

        date.setDay(day);
        date.setMonth(month);
        date.setYear(year);

        return date;
    }

    /**
     * Converts through the instant and reads the date in the system zone, so the result can differ
     * from the day written in the XML: 23:30-05:00 read in a +01:00 zone is 05:30 on the following
     * day. A value without a timezone is taken in the default zone by toGregorianCalendar.
     */
    public static LocalDate getLocalDate(XMLGregorianCalendar xmlGregorianCalendar) {
        if (xmlGregorianCalendar == null) {
            return null;
        }
        ZonedDateTime utcZoned = xmlGregorianCalendar.toGregorianCalendar().toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault());
        return utcZoned.toLocalDate();
    }

    /**
     * Same zone shift as getLocalDate, but keeps the time of day.
     */
    public static LocalDateTime getLocalDateTime(XMLGregorianCalendar xmlGregorianCalendar) {
        if (xmlGregorianCalendar == null) {
            return null;
        }
        ZonedDateTime utcZoned = xmlGregorianCalendar.toGregorianCalendar().toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault());
        return utcZoned.toLocalDateTime();
    }

}
