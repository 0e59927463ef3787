/*
 * Compiles one XSL stylesheet from a Spring resource location into a shared template and runs
 * JAXB-bound objects through it. The output is either the raw transformation result or, through
 * Apache FOP, a document rendered in a requested MIME type. setStylesheet must run before any
 * transform, because it is the only place the template is assigned. Each transform call then asks
 * getTransformer for a fresh transformer that carries the caller's parameters. Subclasses supply
 * the JAXB context that turns the input object into the XML source, and may replace the
 * transformer factory or the FOP user agent settings.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.shared.elm.bi.XslTransformerService;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBSource;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.xalan.processor.TransformerFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.util.xml.SimpleTransformErrorListener;

public abstract class AbstractXslTransformer implements XslTransformerService {
	protected static final Log LOG = LogFactory.getLog(AbstractXslTransformer.class);

	@Autowired
	protected ResourceLoader resourceLoader;

	/**
	 * Compiled stylesheet shared by all calls. JAXP templates are thread-safe but the transformers
	 * made from them are not, so a new transformer is built for each call.
	 */
	private Templates template;

	private String description;

	private static final String ERROR_TRANSFER_STRING = "Error transforming document";

	private static final String ERROR_RESOLV_STRING = "Error resolving resource";

	/**
	 * Every map entry becomes a stylesheet parameter, and a null map adds none. Spring's
	 * SimpleTransformErrorListener logs warnings and errors during the run and rethrows fatal
	 * errors.
	 */
	protected Transformer getTransformer(final Map<String, String> parameters) throws TransformerConfigurationException {
		final Transformer transformer = template.newTransformer();
		transformer.setErrorListener(new SimpleTransformErrorListener(LOG));
		if (parameters != null) {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				transformer.setParameter(entry.getKey(), entry.getValue());
			}
		}
		return transformer;
	}

	/**
	 * Marshals the document through a JAXBSource built on the subclass context and serializes the
	 * result into memory. Every checked failure is logged and wrapped in an ApplicationException
	 * with the same message.
	 */
	public byte[] transform(final Map<String, String> paramters, final Object document) {
		try {
			final Transformer transformer = getTransformer(paramters);
			final ByteArrayOutputStream output = new ByteArrayOutputStream();
			final StreamResult result = new StreamResult(output);
			transformer.transform(new JAXBSource(getContext(), document), result);
			return output.toByteArray();
		} catch (JAXBException e) {
			LOG.error(e.getMessage(), e);
			throw new ApplicationException(ERROR_TRANSFER_STRING, e);
		} catch (TransformerConfigurationException e) {
			LOG.error(e.getMessage(), e);
			throw new ApplicationException(ERROR_TRANSFER_STRING, e);
		} catch (TransformerException e) {
			LOG.error(e.getMessage(), e);
			throw new ApplicationException(ERROR_TRANSFER_STRING, e);
		}
	}

	/**
	 * Sends the transformation output as SAX events into FOP, which renders it in the given mime
	 * type into memory. The FOP factory is rebuilt from classpath:/fop/fop.xconf on every call. If
	 * that file is missing, getResource throws IllegalStateException, which these catch blocks do
	 * not wrap.
	 */
	public byte[] transform(final Map<String, String> parameters, final Object element, final String mime) {
		try {
			final Transformer transformer = getTransformer(parameters);
			final Resource fopConfig = getResource("classpath:/fop/fop.xconf");
			final FopFactory fopFactory = FopFactory.newInstance(fopConfig.getURI());
			final FOUserAgent ua = fopFactory.newFOUserAgent();
			configureUserAgent(ua);
			final ByteArrayOutputStream output = new ByteArrayOutputStream();
			final Fop fop = fopFactory.newFop(mime, ua, output);
			// The Fop instance must exist before the result can be built, because the result
			// writes straight into its default handler.
			final Result result = new SAXResult(fop.getDefaultHandler());
			transformer.transform(new JAXBSource(getContext(), element), result);
			return output.toByteArray();
		} catch (JAXBException | TransformerException | IOException e) {
			LOG.error(e.getMessage(), e);
			throw new ApplicationException(ERROR_TRANSFER_STRING, e);
		} catch (FOPException e) {
			LOG.error(e.getMessage(), e);
			throw new ApplicationException(ERROR_TRANSFER_STRING, e);
		}
	}

	/**
	 * Default factory is Xalan. setStylesheet compiles through whatever this returns, so a
	 * subclass override changes the XSLT processor.
	 */
	public TransformerFactory getTransformerFactory() {
		return new TransformerFactoryImpl();
	}

	/**
	 * Resolves the location through the injected loader and compiles it. Includes are resolved
	 * relative to the stylesheet's own folder. Compile problems go to XslTransformerErrorListener,
	 * so a stylesheet error aborts with ApplicationException instead of only being logged. Read
	 * and parse failures become IllegalStateException.
	 */
	public void setStylesheet(final String stylesheet) {
		final TransformerFactory factory = getTransformerFactory();
		try {
			// setup first template
			final Resource resource = resourceLoader.getResource(stylesheet);
			if (!resource.exists()) {
				LOG.error("Resource " + resource.getURL() + " not found");
				throw new IllegalStateException("Resource " + resource.getURL() + " not found");
			}
			// setup resolver to resolve includes
			final URIResolver resolver = new URIResolver() {
				@Override
				public Source resolve(final String href, final String base) throws TransformerException {
					try {
						// Ignores base and joins href to the folder of the main stylesheet. For
						// classpath:xsl/receipt.xsl the path xsl/receipt.xsl yields xsl/, so href
						// common.xsl resolves to classpath:xsl/common.xsl. The cast requires the
						// stylesheet to resolve to a ClassPathResource.
						final Resource resolved = resourceLoader.getResource("classpath:" + ((ClassPathResource)resource).getPath().substring(0, ((ClassPathResource)resource).getPath().lastIndexOf("/") + 1) + href);
						LOG.info("Resolving " + href + " to " + resolved.getURL());
						return new StreamSource(resolved.getInputStream());
					} catch (IOException e) {
						LOG.error(e.getMessage(), e);
						throw new IllegalStateException("Error resolving XSL templates", e);
					}
				}
			};
			// Resolver and listener are set before newTemplates so that they take effect during
			// compilation.
			factory.setURIResolver(resolver);
			factory.setErrorListener(new XslTransformerErrorListener());
			template = factory.newTemplates(new StreamSource(resource.getInputStream()));
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			throw new IllegalStateException("Error reading XSL templates", e);
		} catch (TransformerConfigurationException e) {
			LOG.error(e.getMessage(), e);
			throw new IllegalStateException("Error parsing XSL templates", e);
		}
	}

	/**
	 * Hook run once per FOP render. It sets the producer and stamps the current time as the
	 * creation date.
	 */
	protected void configureUserAgent(final FOUserAgent ua) {
		ua.setProducer("Example Producer");
		ua.setCreationDate(new Date());
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * Fails with IllegalStateException when nothing exists at the location, so callers can use the
	 * result without a check.
	 */
	protected Resource getResource(final String name) {
		final Resource resource = resourceLoader.getResource(name);
		if (!resource.exists()) {
			LOG.error("Resource " + resource.getDescription() + " not found");
			throw new IllegalStateException("Resource " + resource.getDescription() + " not found");
		}
		return resource;
	}

	protected abstract JAXBContext getContext();

	/**
	 * Applies only while templates compile: warnings are logged, and errors and fatal errors abort
	 * by throwing ApplicationException.
	 */
	private static class XslTransformerErrorListener implements ErrorListener {
		@Override
		public void warning(TransformerException e) throws TransformerException {
			LOG.warn(e.getMessage());
		}

		@Override
		public void error(TransformerException e) throws TransformerException {
			throw new ApplicationException(e.getMessage(), e);
		}

		@Override
		public void fatalError(TransformerException e) throws TransformerException {
			throw new ApplicationException(e.getMessage(), e);
		}
	}
}
