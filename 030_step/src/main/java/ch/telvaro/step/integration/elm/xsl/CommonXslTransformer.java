package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * Implementation of a transformer service that sets following default parameters and properties
 * <ul>
 * <li>logo-image</li>
 * <li>footer-image</li>
 * </ul>
 * Loads following properties from within configuration file
 * <ul>
 * <li>logoBasename - Basename of the logo image</li>
 * <li>footerBasename - Basename of the footer image</li>
 * <li>extension - Extension of the footer and logo image with the dot (ex: ".jpg")</li>
 * </ul>
 * 
 */
@Component
public class CommonXslTransformer extends AbstractXslTransformer {
	/**
	 * Hides the parent LOG, so code in this class and its subclasses logs under this class name.
	 */
	protected static final Log LOG = LogFactory.getLog(CommonXslTransformer.class);
	private static final String DEFAULT_EXTENSION = ".jpg";
	private String extension = DEFAULT_EXTENSION;
	private String logoBasename;
	private String footerBasename;
	/**
	 * Folder prefix for logo, footer and image-path lookups; it has no setter.
	 */
	private String images = "classpath:images/";

	/**
	 * Return Parameters as configured. If no parameters were configured, this
	 * will return an empty Map
	 */
	public Map<String, String> getParameters(final String domain, final LanguageCodeType locale, final Map<String, String> parameters) {
		if (parameters != null) {
			return parameters;
		}
		return Collections.emptyMap();
	}

	@Override
	public byte[] transform(final String domain, final Object element, final LanguageCodeType locale, final Map<String, String> parameters) {
		return super.transform(getParameters(domain, locale, parameters), element);
	}

	@Override
	public byte[] transform(final String domain, final Object document, final String mime, final LanguageCodeType locale, final Map<String, String> parameters) {
		return super.transform(getParameters(domain, locale, parameters), document, mime);
	}

	public void setLogoBasename(final String logoBasename) {
		this.logoBasename = logoBasename;
	}

	public void setFooterBasename(final String footerBasename) {
		this.footerBasename = footerBasename;
	}

	public void setExtension(final String extension) {
		this.extension = extension;
	}

	/**
	 * Builds names as folder, basename, underscore, locale and extension, e.g. logo "logo", locale
	 * de_CH and ".jpg" give "classpath:images/logo_de_CH.jpg"; a missing file throws
	 * IllegalStateException and a null basename skips that key.
	 */
	protected void addDefaultParams(final Map<String, String> params, final Locale locale) throws IOException {
		if (null != footerBasename) {
			params.put("footer-image", getResource(images + footerBasename + "_" + locale.toString() + extension).getURL().toString());
		}
		if (null != logoBasename) {
			params.put("logo-image", getResource(images + logoBasename + "_" + locale.toString() + extension).getURL().toString());
		}
	}

	public String getExtension() {
		return extension;
	}

	public String getLogoBasename() {
		return logoBasename;
	}

	public String getFooterBasename() {
		return footerBasename;
	}

	public String getImages() {
		return images;
	}

	@Override
	protected JAXBContext getContext() {
		return XMLUtils.JAXB_CTX_ELM;
	}
}
