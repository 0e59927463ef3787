/*
 * Builds stylesheet parameters for processing documents: a messages file chosen by domain and
 * locale, the image folder URL, and the default logo and footer images. Caller values are applied
 * last and win on matching keys.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.LocaleUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProcessingXslTransformer extends CommonXslTransformer {
	@Override
	public Map<String, String> getParameters(final String domain, final LanguageCodeType lang, final Map<String, String> parameters) {
		final Map<String, String> params = new HashMap<>();

		// setup locale from the given language
		final Locale locale = LocaleUtils.getLocale(lang.value());
		LOG.debug("Using locale:" + locale);

		// setup parameters
		try {
			// The domain is lowercased with the locale's rules. For example, domain ABC with a
			// locale that prints as de_CH resolves
			// classpath:xml/abc/processing-messages_de_CH.xml. A missing file raises
			// IllegalStateException.
			params.put("messages-path", getResource("classpath:xml/" + domain.toLowerCase(locale) + "/processing-messages_" + locale.toString() + ".xml").getURL().toString());
			params.put("image-path", getResource(getImages()).getURL().toString());
			addDefaultParams(params, locale);
			// override params if it was given
			if (null != parameters) {
				params.putAll(parameters);
			}
			return params;
		} catch (IOException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}
}
