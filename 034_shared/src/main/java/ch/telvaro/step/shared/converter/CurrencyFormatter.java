package ch.telvaro.step.shared.converter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * formats currency values with CHF
 * 
 */
@FacesConverter("CurrencyFormatter")
public class CurrencyFormatter implements Converter {

	private final String format = "#,##0.00";

	/**
	 * Parsing is not supported, always returns null.
	 **/

	@Override
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return null;
	}

	/**
	 * Formats with German symbols, then remaps the separators and adds the "CHF " prefix.
	 */
	@Override
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {

		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.GERMAN);

		DecimalFormat decimalFormat = new DecimalFormat(format,
				decimalFormatSymbols);
		String result = decimalFormat.format(value);
		// The order matters. Swapping these two replacements would turn the commas into dots
		// first, and then every dot would become an apostrophe.
		result = result.replace(".", "'");
		result = result.replace(",", ".");

		return "CHF " + result;

	}

}
