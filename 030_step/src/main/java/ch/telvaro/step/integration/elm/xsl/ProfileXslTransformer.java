package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.LocaleUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.springframework.stereotype.Component;

@Component
public class ProfileXslTransformer extends CommonXslTransformer {
	@Override
	public Map<String, String> getParameters(final String domain, final LanguageCodeType lang, final Map<String, String> parameters) {
		final Map<String, String> params = new HashMap<>();

		// setup locale from the given language
		final Locale locale = LocaleUtils.getLocale(lang.value());
		LOG.debug("Using locale:" + locale);

		// setup parameters
		try {
			// Unlike the other transformers this one passes one message file per language, each under its own key.
			params.put("messages-path-de", getResource("classpath:xml/profile-messages_de_CH.xml").getURL().toString());
			params.put("messages-path-fr", getResource("classpath:xml/profile-messages_fr_CH.xml").getURL().toString());
			params.put("messages-path-it", getResource("classpath:xml/profile-messages_it_CH.xml").getURL().toString());
			params.put("image-path", getResource(getImages()).getURL().toString());
			// The locale still chooses the logo and footer files even though all message files are
			// passed.
			addDefaultParams(params, locale);
			// override params from input if it was given
			if (null != parameters) {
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
