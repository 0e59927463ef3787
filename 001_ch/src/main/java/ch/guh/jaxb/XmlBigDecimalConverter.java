/*
 * Converts between XML decimal text and BigDecimal; parsing trims whitespace first, and printing
 * always gives two fraction digits.
 */
package ch.guh.jaxb;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class XmlBigDecimalConverter {

	private XmlBigDecimalConverter() {
		// nothing
	}

	public static BigDecimal parseDecimalStringToBigDecimal(
			String decimalString) {
		return new BigDecimal(decimalString.trim());
	}

	public static String printBigDecimalToDecimalString(BigDecimal bigDecimal) {

		// The pattern gives no grouping, a '.' separator and half-even rounding, so 3 prints
		// "3.00" and 1.225 prints "1.22".
		NumberFormat numberFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return numberFormat.format(bigDecimal);
	}
}
