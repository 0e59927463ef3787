/*
 * Placeholder transformer service. Both transform variants ignore every argument and return a new
 * zero-length array, never null, and the description is null.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.XslTransformerService;
import ch.telvaro.step.shared.elm.jaxb.JaxbMapAdapter;

import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.springframework.stereotype.Component;

@Component
public class EmptyTransformer implements XslTransformerService {

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public byte[] transform(String domain, Object element, LanguageCodeType locale, @XmlJavaTypeAdapter(JaxbMapAdapter.class) Map<String, String> parameters) {
		return new byte[]{};
	}

	@Override
	public byte[] transform(String domain, Object element, String MIME, LanguageCodeType locale, @XmlJavaTypeAdapter(JaxbMapAdapter.class) Map<String, String> parameters) {
		return new byte[]{};
	}
}
