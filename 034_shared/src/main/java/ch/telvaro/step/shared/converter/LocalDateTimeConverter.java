package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.DatePattern;

import java.time.LocalDateTime;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Converter which can be used in combination with a datepicker form component. Normally the period button provided by
 * the datepicker component is used to procude a LocalDate object (without a time). If thats the case, then use the
 * {@link LocalDateConverter} converter.<br/>
 * <br/>
 * This converter converts the String value of the form component to a {@link LocalDateTime} object. This implies that the
 * form component notifies the user of a time part and thats why we include it by using this converter.
 * 
 */
@FacesConverter(value = "LocalDateTimeConverter")
public final class LocalDateTimeConverter implements Converter {

    /**
     * Null or empty input maps to null. Other text must match DatePattern.DATETIME_WITH_S, seconds
     * included, or parsing throws.
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (value == null || value.equals("")) {
            return null;
        }

        return LocalDateTime.parse(value, DatePattern.DATETIME_WITH_S);
    }

    /**
     * Non-LocalDateTime values, including null, render as null. Output uses the same pattern as
     * parsing, so the values round-trip.
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        if (!(value instanceof LocalDateTime)) {
            return null;
        }

        return ((LocalDateTime) value).format(DatePattern.DATETIME_WITH_S);
    }
}
