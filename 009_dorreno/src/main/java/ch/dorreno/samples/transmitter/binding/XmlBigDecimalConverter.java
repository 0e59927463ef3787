package ch.dorreno.samples.transmitter.binding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter for decimal amounts: the sample's name for the decimal adapter of the other bindings
 * (ch.telvaro.lohnstandard...salarydeclaration._20130514.Adapter1 over
 * ch.telvaro.step.shared.converter.XmlBigDecimalConverter), with the same parse and print rules.
 */
public class XmlBigDecimalConverter extends XmlAdapter<String, BigDecimal> {

	@Override
	public BigDecimal unmarshal(String value) {
		return new BigDecimal(value.trim());
	}

	@Override
	public String marshal(BigDecimal value) {
		return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
	}

}
