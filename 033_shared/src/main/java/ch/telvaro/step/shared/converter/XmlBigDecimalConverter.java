package ch.telvaro.step.shared.converter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class XmlBigDecimalConverter {

    private XmlBigDecimalConverter() {
    }

    public static BigDecimal parseDecimalStringToBigDecimal(final String decimalString) {
        // This throws on null or on non-numeric text. Surrounding whitespace is tolerated.
        return new BigDecimal(decimalString.trim());
    }

    public static String printBigDecimalToDecimalString(final BigDecimal bigDecimal) {
        final NumberFormat numberFormat = new DecimalFormat("#0.00");
        // The BigDecimal is formatted directly, so no digits are lost. The result has
        // exactly two decimals with half-even rounding on the decimal value, e.g. 1.005
        // gives "1.00".
        String bigDecimalToString = numberFormat.format(bigDecimal);

        // replace localized decimal separator with international '.'
        if (bigDecimalToString.contains(",")) {
            bigDecimalToString = bigDecimalToString.replace(",", ".");
        }
        return bigDecimalToString;
    }
}
