package ch.telvaro.step.shared.beans;

import ch.telvaro.step.shared.converter.AbstractDigitFormatter;

import java.math.BigDecimal;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.FacesConverter;

import org.springframework.util.StringUtils;

/**
 * BigDecimal convertor
 */
@FacesConverter("BigDecimalFormatter")
public class BigDecimalFormatter extends AbstractDigitFormatter {

    /**
     * Constructor
     */
    public BigDecimalFormatter() {

        // Two fixed decimals with grouping, e.g. 1234.5 is shown as 1,234.50 in a locale whose
        // grouping separator is a comma.
        super("#,##0.00");
    }

    /**
     * Returns BigDecimal from string
     *
     * @param  facesContext as FacesContext
     * @param  uiComponent  as UIComponent
     * @param  value        as String
     * @return absolute BigDecimal, zero if empty or invalid
     */
    @Override
    public Object getAsObject(final FacesContext facesContext,
            final UIComponent uiComponent,
            String value) {

        if (null != value) {
            String result = value.trim();

            // remove grouping separators, use dot as decimal separator
            result = StringUtils.deleteAny(result,
                    String.valueOf(getDecimalFormatSymbols(facesContext)
                            .getGroupingSeparator()));
            // Runs after the grouping separator is removed, so a remaining comma is read as the
            // decimal point: with an apostrophe separator "1'234,50" becomes "1234.50".
            result = StringUtils.replace(result, ",", ".");

            // convert
            if (result.length() > 0) {
                try {
                    // The sign is dropped, so "-5" yields 5; the form can never submit a negative
                    // amount.
                    return new BigDecimal(result.trim()).abs();
                } catch (final NumberFormatException e) {
                    // Unparseable input turns into zero rather than a conversion error, so the
                    // user gets no validation message.
                    return BigDecimal.ZERO;
                }
            }
        }

        // Null or blank input also yields zero, never null.
        return BigDecimal.ZERO;
    }

    /**
     * Returns String from BigDecimal
     *
     * @param facesContext
     * @param uiComponent
     * @param o
     * @return converted String
     */
    @Override
    public String getAsString(final FacesContext facesContext,
            final UIComponent uiComponent,
            final Object o) {

        final String result = this.getFormatter(facesContext)
                .format(o);

        return result;
    }
}
