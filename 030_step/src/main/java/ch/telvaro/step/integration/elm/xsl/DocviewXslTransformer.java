/*
 * Gives the document-view stylesheet the URL of the classpath schema folder and the schema file
 * name, and lets caller values override both. Domain and language are not used, and no default
 * image parameters are added.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DocviewXslTransformer extends CommonXslTransformer {

	private final static String XSD_PATH = "classpath:schemas/";

	private final static String XSD_NAME = "SalaryDeclarationConsumerServiceTypes.xsd";

	@Override
	public Map<String, String> getParameters(final String domain, final LanguageCodeType lang, final Map<String, String> parameters) {
		final Map<String, String> params = new HashMap<>();

		// setup parameters
		try {
			// getResource throws IllegalStateException if the schemas folder is absent. An
			// IOException from getURL becomes ApplicationException.
			params.put("schemaPath", getResource(XSD_PATH).getURL().toString());
			params.put("schemaName", XSD_NAME);
			if (null != parameters) {
				params.putAll(parameters);
			}
			return params;
		} catch (IOException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}
}
