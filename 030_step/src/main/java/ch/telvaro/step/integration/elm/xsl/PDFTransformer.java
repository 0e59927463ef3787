/*
 * Renders a completed salary declaration into a PDF receipt with an XSL-FO stylesheet and Apache
 * FOP. createCompletionReceipt picks the stylesheet by the declaration's domain and loads it
 * through up to three class-path lookups. It wraps the declaration as a JAXB element and hands it,
 * with the map from getParameters, to transform. getParameters both builds the stylesheet
 * parameters and rewrites the declaration's messages with localized texts plus an "isema" entry,
 * so it runs before the declaration is marshalled. transform pipes the XSLT output into FOP and
 * returns the PDF bytes, and when a folder is configured it also writes them to a file named after
 * domain and declaration ID.
 */
package ch.telvaro.step.integration.elm.xsl;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.properties.PDFProperties;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.bi.integration.Message;
import ch.telvaro.step.shared.elm.bi.integration.Messages;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class PDFTransformer {

	private static final Logger LOG = LoggerFactory.getLogger(PDFTransformer.class);

	@Resource
	private ResourceLoader resourceLoader;

	@Resource
	private PDFProperties properties;

	@Resource
	private CustomerPDFProperties customerPDFProperties;

	@Resource
	private MessageControllerService messageController;

	@Resource
	private SalaryDeclarationComponent salaryDeclarationComponent;

	public byte[] createCompletionReceipt(SalaryDeclarationCompleted salaryDeclarationCompleted)
			throws URISyntaxException, FOPException, JAXBException, IOException, TransformerException {
		// The lookup key is the domain enum's name(); a missing or blank mapping means no receipt,
		// and null is returned instead of throwing.
		String xslFile = properties.getXslFile()
				.get(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDomain().name());
		if (xslFile == null || xslFile.isBlank()) {
			LOG.debug("No XSL File configured for Domain {}",
					salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDomain());
			return null;
		}
		InputStream xslInputStream = getXslInputstream(xslFile);
		// getXslInputstream gives null only after all three lookups fail, and here that case
		// becomes an IllegalArgumentException.
		if (xslInputStream == null) {
			LOG.warn("Could not load {} on first attempt.", xslFile);
			throw new IllegalArgumentException("XSL not found!");
		}
		// Wrapping the declaration in a JAXBElement supplies this namespace and local name as the
		// root element for marshalling.
		QName qName = new QName("http://www.telvaro.ch/step/elm", "SalaryDeclarationCompleted");
		JAXBElement<SalaryDeclarationCompleted> jaxbElement = new JAXBElement<SalaryDeclarationCompleted>(qName,
				SalaryDeclarationCompleted.class, salaryDeclarationCompleted);
		try {
			// getParameters is evaluated before transform starts, so the localized messages are
			// already in the declaration when it is marshalled; finally closes the stylesheet
			// stream on both success and failure.
			return transform(xslInputStream, jaxbElement, getParameters(salaryDeclarationCompleted));
		} finally {
			xslInputStream.close();
		}
	}

	private InputStream getXslInputstream(String xslFile) throws IOException {
		InputStream xslInputStream = null;
		// Try start level resource
		ResourceLoader rloader = new DefaultResourceLoader();
		org.springframework.core.io.Resource resource = rloader.getResource("classpath:/" + xslFile);
		if (resource.exists()) {
			xslInputStream = resource.getInputStream();
		}
		if (xslInputStream == null) {
			LOG.warn("Could not load classpath:/{} on first attempt. ", xslFile);
			ClassLoader classLoader = resourceLoader.getClassLoader();
			if (classLoader == null) {
				// Only reached when the first lookup failed, so a null class loader turns a failed
				// lookup into an IOException rather than a null return.
				throw new IOException("Classloader is null!");
			}
			xslInputStream = classLoader.getResourceAsStream(xslFile);
			if (xslInputStream == null) {
				LOG.warn("Could not load {} on second attempt.", xslFile);
				xslInputStream = getClass().getResourceAsStream(xslFile);
				if (xslInputStream == null) {
					LOG.warn("Could not load {} on third attempt.", xslFile);
				} else {
					LOG.debug("Loading {} on third attempt successful.", xslFile);
				}
			} else {
				LOG.debug("Loading {} on second attempt successful.", xslFile);
			}
		} else {
			LOG.debug("Loading classpath:/{} on first attempt successful. ", xslFile);
		}
		return xslInputStream;
	}

	private byte[] transform(InputStream xslInputStream, JAXBElement jaxbElement, Map<String, String> parameters)
			throws FOPException, TransformerException, JAXBException, IOException, NullPointerException {
		// Relative URIs inside the generated FO resolve against the process working directory.
		FopFactory fopFactory = FopFactory.newInstance(new File(".").toURI());
		FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

		OutputStream output;

		if (StringUtils.hasText(properties.getFolder())) {
			File folder = new File(properties.getFolder());
			if (!folder.exists()) {
				boolean created = folder.mkdirs();
				if (created) {
					LOG.info("Folder {} created", properties.getFolder());
				}
			}
			SalaryDeclarationCompleted completed = (SalaryDeclarationCompleted) jaxbElement.getValue();
			// Lower-cased domain value, underscore, declaration ID, ".pdf": domain value "ABC"
			// with ID "42" gives "abc_42.pdf".
			String filename = completed.getSalaryDeclarationIntegration().getDomain().value().toLowerCase()
					.concat("_").concat(completed.getSalaryDeclarationIntegration().getDeclarationID()).concat(".pdf");
			Path basePath = folder.toPath().toAbsolutePath().normalize();
			Path targetPath = basePath.resolve(filename).normalize();
			// Rejects names that resolve outside the folder or to the folder itself, before any
			// file is opened: ID "x/../../y" gives "abc_x/../../y.pdf", which normalizes to the
			// folder's parent.
			if (!targetPath.startsWith(basePath) || targetPath.equals(basePath)) {
				throw new IllegalArgumentException("Invalid declaration ID for PDF file name");
			}
			output = new FileOutputStream(targetPath.toFile());
		} else {
			output = new ByteArrayOutputStream();
		}

		try {
			// FOP always renders into this in-memory buffer; any file output only receives a copy
			// after the transform succeeds.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Fop fop = fopFactory.newFop(MimeConstants.MIME_PDF, foUserAgent, baos);

			TransformerFactory factory = TransformerFactory.newInstance();
			// Stylesheet includes and imports are looked up under "xsl/" on the class path: href
			// "common.xsl" loads "xsl/common.xsl".
			factory.setURIResolver((href, base) -> {
				ClassLoader classLoader = resourceLoader.getClassLoader();
				if (classLoader == null) {
					throw new TransformerException("Classloader is null!");
				}
				final String path = "xsl/" + href;
				InputStream inputStream = classLoader.getResourceAsStream(path);
				return new StreamSource(inputStream, path);
			});

			Transformer transformer = factory.newTransformer(new StreamSource(xslInputStream));

			if(transformer == null) {
				LOG.error("Could not load Transformer");
				return null;
			}
			
			// Set parameters
			if (parameters != null) {
				for (Entry<String, String> entry : parameters.entrySet()) {
					transformer.setParameter(entry.getKey(), entry.getValue());
				}
			}

			// The transformer's output is streamed as SAX events into FOP's handler, so the
			// stylesheet must emit XSL-FO for FOP to build the PDF.
			Result res = new SAXResult(fop.getDefaultHandler());

			// JAXBSource marshals the declaration through the shared context from XMLUtils, so the
			// stylesheet reads the same XML that the debug log shows.
			Source source = new JAXBSource(XMLUtils.getContext(), jaxbElement);
			transformer.transform(source, res);
			if (StringUtils.hasText(properties.getFolder())) {
				// The file receives a copy of the rendered bytes, and the same bytes are returned
				// to the caller.
				baos.writeTo(output);
				return baos.toByteArray();
			}
			return baos.toByteArray();
		} finally {
			output.close();
		}
	}

	/**
	 * Locale comes from the distributor request's language tag. initParameters sets logo and font
	 * defaults, customer values then override any of those keys through putAll, and "domain" is
	 * put last so no customer value can replace it.
	 */
	public Map<String, String> getParameters(SalaryDeclarationCompleted salaryDeclarationCompleted) {
		SalaryDeclarationIntegration salarydeclaration = salaryDeclarationCompleted.getSalaryDeclarationIntegration();
		Map<String, String> params = initParameters(
				Locale.forLanguageTag(salarydeclaration.getDistributorRequest().getLanguageCode().value()));
		params.putAll(customerPDFProperties.customerParameters(
				Locale.forLanguageTag(salarydeclaration.getDistributorRequest().getLanguageCode().value())));
		Locale locale = Locale.forLanguageTag(salarydeclaration.getDistributorRequest().getLanguageCode().value());
		String domain = salarydeclaration.getDomain().value().toLowerCase();
		params.put("domain", domain);

		String isema = salaryDeclarationComponent.isEma(salaryDeclarationCompleted.getSalaryDeclarationIntegration())
				? "true"
				: "false";

		// A new Messages object replaces any earlier one, so calling this twice does not duplicate
		// entries.
		salaryDeclarationCompleted.setMessages(new Messages());
		Map<String, String> messages = messageController.getMessages(locale);
		for (Entry<String, String> entry : messages.entrySet()) {
			final Message message = new Message();
			message.setKey(entry.getKey());
			message.setValue(entry.getValue());
			salaryDeclarationCompleted.getMessages().getMessage().add(message);
		}
		final Message message = new Message();
		message.setKey("isema");
		message.setValue(isema);
		salaryDeclarationCompleted.getMessages().getMessage().add(message);

		// The marshalled string is built on every call whatever the log level, since the argument
		// is evaluated before LOG.debug is entered.
		LOG.debug(marshalled(salaryDeclarationCompleted));
		return params;
	}

	/**
	 * Font values are copied unchanged from PDFProperties; the logo entry is added only when
	 * initLogoImage manages to build it.
	 */
	private Map<String, String> initParameters(Locale locale) {
		Map<String, String> params = new HashMap<>();
		initLogoImage(params, locale);
		params.put("logo-width", properties.getLogo_width());
		params.put("font-size", properties.getFont_size());
		params.put("font-title-size", properties.getFont_title_size());
		params.put("font-totals-size", properties.getFont_totals_size());
		params.put("font-header-size", properties.getFont_header_size());
		params.put("font-testcase-size", properties.getFont_testcase_size());
		params.put("font-testcase-color", properties.getFont_testcase_color());
		return params;
	}

	private String marshalled(SalaryDeclarationCompleted salaryDeclarationCompleted) {
		// Returned in place of the XML when marshalling throws JAXBException, so logging never
		// fails the receipt.
		String result = "default marshalled nothing, which is not the optimum :-(";
		try {
			result = XMLUtils.getStringFromSalaryDeclarationCompleted(salaryDeclarationCompleted);
		} catch (JAXBException e) {
			LOG.warn("CheckValidity: {}", e.getMessage());
		}
		return result;
	}

	/**
	 * With a logo directory the path is directory/name_language.suffix, for example "logos",
	 * "logo", "de" and "png" give "logos/logo_de.png", turned into a file URI without checking
	 * that it exists. Otherwise "images/logo_<language>.png" must be on the class path. There
	 * getResource throws IllegalStateException, which is not caught, while an IOException leaves
	 * "logo-image" unset.
	 */
	private void initLogoImage(Map<String, String> params, Locale locale) {
		ClassLoader classLoader = resourceLoader.getClassLoader();
		// Returns without a "logo-image" entry; the other parameters are still filled by
		// initParameters.
		if (classLoader == null) {
			LOG.error("ClassLoader is null!");
			return;
		}
		try {
			if (StringUtils.hasText(properties.getLogo_directory())) {
				String path = properties.getLogo_directory().concat("/").concat(properties.getLogo_name()).concat("_")
						.concat(locale.getLanguage().toLowerCase()).concat(".").concat(properties.getLogo_suffix());
				File file = new File(path);
				params.put("logo-image", file.toURI().toString());
			} else {
				params.put("logo-image",
						getResource("classpath:images/logo_" + locale.getLanguage() + ".png").getURL().toString());
			}
		} catch (IOException e) {
			LOG.warn("Logo Image not found!");
		}
	}

	/**
	 * Fails fast with IllegalStateException instead of returning a resource that does not exist;
	 * being protected, it can be overridden to supply another resource.
	 */
	protected org.springframework.core.io.Resource getResource(String name) {
		org.springframework.core.io.Resource resource = resourceLoader.getResource(name);
		if (!resource.exists()) {
			LOG.error("Resource {}  not found", resource.getDescription());
			throw new IllegalStateException("Resource " + resource.getDescription() + " not found");
		}
		return resource;
	}


}
