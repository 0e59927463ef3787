package ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclaration._20130514;

import ch.telvaro.step.shared.converter.XmlBigDecimalConverter;

import java.math.BigDecimal;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB customized type which uses {@link XmlBigDecimalConverter} instead of the default {@link BigDecimal} handling in JAXB.
 */
public class Adapter1 extends XmlAdapter<String, BigDecimal> {

	/**
	 * Parsing goes through XmlBigDecimalConverter rather than JAXB's built-in decimal handling, so
	 * decimal text from the schema is read in one shared way.
	 */
	@Override
	public BigDecimal unmarshal(String value) {
		// Whatever the converter does with an empty or malformed string is what the bound field
		// receives.
		return XmlBigDecimalConverter.parseDecimalStringToBigDecimal(value);
	}

	@Override
	public String marshal(BigDecimal value) {
		// Output uses the same converter as parsing, so values written back match the decimal
		// format that was read.
		return XmlBigDecimalConverter.printBigDecimalToDecimalString(value);
	}

}
