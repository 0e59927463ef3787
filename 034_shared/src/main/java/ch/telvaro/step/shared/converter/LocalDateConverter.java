package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.util.DatePattern;

import java.time.LocalDate;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * Converter which can be used in combination with a datepicker form component. Based on LocalDate (without time).
 * Therefore use LocalDate when using this converter. If you need to keep the time use {@link LocalDateTimeConverter}.<br/>
 * <br/>
 * 
 * This converter is the complementary part to {@link XmlDateConverter} and {@link XmlDateOnlyConverter}<b/>
 */
@FacesConverter(value = "LocalDateConverter")
public final class LocalDateConverter implements Converter {

    /**
     * Null or empty input maps to null. Any other text must match DatePattern.DATE, or
     * LocalDate.parse throws.
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (value == null || value.equals("")) {
            return null;
        }

        return LocalDate.parse(value, DatePattern.DATE);
    }

    /**
     * Anything that is not a LocalDate, including null, renders as null rather than throwing.
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        if (!(value instanceof LocalDate)) {
            return null;
        }

        return ((LocalDate) value).format(DatePattern.DATE);
    }
}
