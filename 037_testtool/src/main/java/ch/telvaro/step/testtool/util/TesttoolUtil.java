/*
 * Converts calendars to XML Schema dates through one shared DatatypeFactory and maps domain names
 * to the Domain enum.
 */
package ch.telvaro.step.testtool.util;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class TesttoolUtil {

    private static final DatatypeFactory DATATYPE_FACTORY;

    static {
        // If the factory cannot be created, the RuntimeException aborts class initialization, so
        // every later use of this class fails.
        try {
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Initialization of XMLUtils failed!", e);
        }
    }

    public static XMLGregorianCalendar getXMLGregorianCalendar(final GregorianCalendar gregorianCalendar) {
        return DATATYPE_FACTORY.newXMLGregorianCalendar(gregorianCalendar);
    }

    /**
     * Uses the current time in the default time zone and locale.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar() {
        return getXMLGregorianCalendar(new GregorianCalendar());
    }

    public enum Domain {
        AHV,
        FAK,
        UVG,
        UVGZ,
        KTG,
        BVG,
        TAX,
        TAS,
        TAC,
        TUC;

        /**
         * Matches case-insensitively, so "uvgz" yields UVGZ; null or an unknown name matches
         * nothing and throws IllegalArgumentException.
         */
        public static Domain getDomain(String d) {
            for (Domain domain : Domain.values()) {
                if (domain.name().equalsIgnoreCase(d)) {
                    return domain;
                }
            }
            throw new IllegalArgumentException(d + " is not a valid Domain");
        }
    }

}
