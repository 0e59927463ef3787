/*
 * Renders receipts from the receipt stylesheet, which is compiled once after bean construction.
 * Its parameters point the stylesheet at a completion messages file chosen by domain and locale,
 * plus the default logo and footer images.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.LocaleUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.xml.bind.JAXBContext;

import org.springframework.stereotype.Component;

@Component
public class CompletionXslTransformer extends CommonXslTransformer {

	@PostConstruct
	public void initTemplates() {
		setStylesheet("classpath:xsl/receipt.xsl");
	}

	@Override
	public Map<String, String> getParameters(final String domain, final LanguageCodeType lang, final Map<String, String> parameters) {
		// A new map on each call keeps computed values from leaking between requests. A missing
		// messages file makes getResource throw IllegalStateException. An IOException from getURL
		// becomes ApplicationException.
		final Map<String, String> params = new HashMap<>();
		// setup locale from the given language
		final Locale locale = LocaleUtils.getLocale(lang.value());
		LOG.debug("Using locale:" + locale.getDisplayName());
		try {
			// add location of messages file to parametrs
			params.put("messages-path", getResource("classpath:xml/" + domain.toLowerCase(locale) + "/completion-messages_" + locale.toString() + ".xml")
					.getURL().toString());
			// get default params
			addDefaultParams(params, locale);
			// override params if input was given
			if (null != parameters) {
				// putAll runs last, so a caller entry with the same key, such as messages-path,
				// replaces the computed one.
				params.putAll(parameters);
			}
			return params;
		} catch (IOException e) {
			throw new ApplicationException(e.getMessage(), e);

		}
	}

	@Override
	protected JAXBContext getContext() {
		return XMLUtils.JAXB_CTX_ELM;
	}
}
