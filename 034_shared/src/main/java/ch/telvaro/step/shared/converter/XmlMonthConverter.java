/*
 * Converts a month and year string in the DatePattern.MONTH_YEAR format to an XMLGregorianCalendar
 * and back. It goes through LocalDate, so the calendar carries a full date. Only month and year
 * are written back out.
 */
package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts a month/year String to an XMLGregorianCalendar
 * and an XMLGregorianCalendar to a month/year String.
 */
@FacesConverter(value = "XmlMonthConverter")
public final class XmlMonthConverter implements Converter {

    private static final Logger LOG = LoggerFactory.getLogger(XmlMonthConverter.class);

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (value == null || value.equals("")) {
            return null;
        }

        // LocalDate.parse needs the formatter to resolve a complete date, and a parse failure is
        // thrown as DateTimeParseException.
        LocalDate localDate = LocalDate.parse(value, DatePattern.MONTH_YEAR);
        return XMLUtils.getXMLGregorianCalendar(localDate);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        // The instanceof test already rejects null, so a null value returns null here.
        if (!(value instanceof XMLGregorianCalendar) || value == null) {
            return null;
        }

        // Any day or time part of the calendar is lost, because only MONTH_YEAR is formatted.
        LocalDate localDate = XMLUtils.getLocalDate((XMLGregorianCalendar) value);

        return localDate.format(DatePattern.MONTH_YEAR);
    }
}
