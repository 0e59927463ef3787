/*
 * Converts a date string in the DatePattern.DATE format to an XMLGregorianCalendar and back.
 * XMLUtils does the conversion in both directions, with LocalDate in between. A null or empty
 * input and a non-calendar value both give null.
 */
package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts a date String to an XMLGregorianCalendar
 * and an XMLGregorianCalendar to a date String.
 */
@FacesConverter(value = "XmlDateConverter")
public final class XmlDateConverter implements Converter {

    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (value == null || value.equals("")) {
            return null;
        }

        LocalDate localDate;
        try {
            // A DateTimeParseException is wrapped in a ConverterException, so JSF reports the
            // value as a conversion failure on the component.
            localDate = LocalDate.parse(value, DatePattern.DATE);
        } catch (DateTimeParseException e) {
            throw new ConverterException(e);
        }
        return XMLUtils.getXMLGregorianCalendar(localDate);
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {

        if (!(value instanceof XMLGregorianCalendar)) {
            return null;
        }

        // Any time part of the calendar is dropped, because only the date is formatted.
        LocalDate localDate = XMLUtils.getLocalDate((XMLGregorianCalendar) value);

        return localDate.format(DatePattern.DATE);
    }

}
