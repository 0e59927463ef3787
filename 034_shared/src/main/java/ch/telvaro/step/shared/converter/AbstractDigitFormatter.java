/*
 * Base for number converters: a subclass passes a DecimalFormat pattern, and getFormatter builds a
 * new formatter from it on each call. The separators come from the locale of the current view
 * root, which must not be null.
 */
package ch.telvaro.step.shared.converter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public abstract class AbstractDigitFormatter implements Converter {

    private final String format;

    protected AbstractDigitFormatter(String format) {
        super();
        this.format = format;
    }

    protected DecimalFormat getFormatter(FacesContext facesContext) {

        return new DecimalFormat(format, getDecimalFormatSymbols(facesContext));
    }

    protected DecimalFormatSymbols getDecimalFormatSymbols(FacesContext facesContext) {
        return new DecimalFormatSymbols(facesContext.getViewRoot().getLocale());
    }

}
