/*
 * Runs a stylesheet through Saxon in one of two ways: on JAXB-bound objects with no parameters, or
 * on a raw byte payload handed to a named start template. setStylesheet compiles through the Saxon
 * factory returned here. The byte-based path requires the transformer made from that template to
 * be a Saxon Controller and rejects any other type.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import net.sf.saxon.Controller;
import net.sf.saxon.TransformerFactoryImpl;
import net.sf.saxon.trans.XPathException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.stereotype.Component;

@Component
public class ContributionsXslTransformer extends AbstractXslTransformer {

	protected static final Log LOG = LogFactory.getLog(ContributionsXslTransformer.class);

	private String encoding;

	/**
	 * Domain, locale and parameters are ignored. The stylesheet always receives an empty parameter
	 * map, and the mime variant below does the same.
	 */
	@Override
	public byte[] transform(final String domain, final Object element, final LanguageCodeType locale, final Map<String, String> parameters) {
		return super.transform(Collections.<String, String>emptyMap(), element);
	}

	@Override
	public byte[] transform(final String domain, final Object document, final String mime, final LanguageCodeType locale, final Map<String, String> parameters) {
		return super.transform(Collections.<String, String>emptyMap(), document, mime);
	}

	/**
	 * Starts at the named template instead of a source document, which is why null is passed as
	 * the source. The whole input is decoded with the configured encoding and handed to the
	 * stylesheet as the string parameter input. Every failure, including a non-Controller
	 * transformer, surfaces as ApplicationException.
	 */
	public byte[] transform(final byte[] inputValue, final String startTemplate) {
		try {
			final Transformer transformer = getTransformer(Collections.<String, String>emptyMap());
			if (transformer instanceof Controller) {
				final Controller controller = (Controller)transformer;
				try {
					controller.setInitialTemplate(startTemplate);
					controller.setParameter("input", new String(inputValue, encoding));
					ByteArrayOutputStream output = new ByteArrayOutputStream();
					StreamResult result = new StreamResult(output);
					controller.transform(null, result);
					return output.toByteArray();
				} catch (XPathException e) {
					throw new ApplicationException(e.getMessage(), e);
				} catch (TransformerException e) {
					throw new ApplicationException(e.getMessage(), e);
				} catch (UnsupportedEncodingException e) {
					throw new ApplicationException(e.getMessage(), e);
				}
			} else {
				throw new ApplicationException("Import transformer (" + getDescription() + ") needs to be an instance of net.sf.saxon.Controller");
			}
		} catch (TransformerConfigurationException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}

	@Override
	public TransformerFactory getTransformerFactory() {
		return new TransformerFactoryImpl();
	}

	/**
	 * Charset name used to decode the import bytes. It is marked required, so the configuration
	 * has to set it.
	 */
	@Required
	public void setEncoding(final String encoding) {
		this.encoding = encoding;
	}

	@Override
	protected JAXBContext getContext() {
		return XMLUtils.JAXB_CTX_ELM;
	}

}
