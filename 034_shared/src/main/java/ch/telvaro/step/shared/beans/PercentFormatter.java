/*
 * Converts between whole-number percent text and Integer values: parsing strips percent signs and
 * yields null for empty or non-integer input, while formatting delegates to the parent formatter
 * and appends a percent sign.
 */
package ch.telvaro.step.shared.beans;

import ch.telvaro.step.shared.converter.AbstractDigitFormatter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.springframework.util.StringUtils;

/**
 * Percent convertor
 */
public class PercentFormatter extends AbstractDigitFormatter {

    /**
     * Constructor
     */
    public PercentFormatter() {

        // Pattern handed to the parent formatter.
        super("0");
    }

    /**
     * Returns Integer from string
     */
    @Override
    public Object getAsObject(final FacesContext facesContext,
            final UIComponent uiComponent,
            String value) {

        if (null != value) {
            String result = value.trim();

            // remove percent sign
            result = StringUtils.deleteAny(result, "%");

            // convert
            if (result.length() > 0) {
                try {
                    // Only whole numbers pass, so "15%" gives 15 while "12.5%" throws and yields
                    // null.
                    return Integer.valueOf(result);
                } catch (final NumberFormatException e) {
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Returns String from Integer
     */
    @Override
    public String getAsString(final FacesContext facesContext,
            final UIComponent uiComponent,
            final Object o) {

        // The percent sign is appended after formatting, so the result always ends in exactly one
        // "%".
        return this.getFormatter(facesContext)
                .format(o)
                + "%";
    }
}
