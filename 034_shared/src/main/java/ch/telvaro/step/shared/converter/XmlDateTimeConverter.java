/*
 * Converts a date-time string to an XMLGregorianCalendar and back, with LocalDateTime in between.
 * Two input patterns are accepted. Output always uses the pattern with seconds, so a value entered
 * without seconds comes back in the longer form.
 */
package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts a date-time String to an XMLGregorianCalendar
 * and an XMLGregorianCalendar to a date-time String.
 */
@FacesConverter(value = "XmlDateTimeConverter")
public final class XmlDateTimeConverter implements Converter {

    /**
     * Null or empty maps to null. Parsing accepts DatePattern.DATETIME or DATETIME_WITH_S,
     * while output uses DATETIME_WITH_S.
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (value == null || value.equals("")) {
            return null;
        }

        LocalDateTime localDateTime;
        try {
            // The shorter DATETIME pattern is tried first. Its exception is dropped, and the input
            // gets a second chance with seconds.
            localDateTime = LocalDateTime.parse(value, DatePattern.DATETIME);
        } catch (DateTimeParseException e) {
            // If this parse also fails, its DateTimeParseException is thrown from getAsObject
            // without being wrapped.
            localDateTime = LocalDateTime.parse(value, DatePattern.DATETIME_WITH_S);
        }

        return XMLUtils.getXMLGregorianCalendar(localDateTime);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        if (!(value instanceof XMLGregorianCalendar)) {
            return null;
        }

        // XMLUtils gives the local date and time, and they are then written with DATETIME_WITH_S.
        LocalDateTime localDateTime = XMLUtils.getLocalDateTime((XMLGregorianCalendar) value);

        return localDateTime.format(DatePattern.DATETIME_WITH_S);
    }

}
