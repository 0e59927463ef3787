/*
 * Checks an XML string against a bundled set of XSD files, chosen by which of two namespace URIs
 * the text contains. The public validate picks the file list. The private overload then parses the
 * text into a namespace-aware DOM with the shared factory, compiles the files into one Schema and
 * validates the DOM against it. Nothing is returned: success is the absence of an exception, and
 * the first warning or error ends the check.
 */
package ch.telvaro.step.integration.util;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * XSD validator for Dorreno salary declaration consumer XML
 */
public class XMLValidator {
	/**
	 * Configured once in the static block and shared by all calls; each validation asks it for a
	 * new DocumentBuilder.
	 */
	private final static DocumentBuilderFactory factory;

	static {
		factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the DOM elements would carry no namespace URIs, and the
		// validator could not match them to the XSD declarations.
		factory.setNamespaceAware(true);
		// Keep external entities and DTDs out of parsed documents
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature("http://xml.org/sax/features/validation", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}
		// These run outside the try, so they apply even when a feature above is rejected; with
		// expansion off, entity references stay as reference nodes in the DOM instead of being
		// replaced by their text.
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
	}

	/**
	 * Validate XML against the XSD matching its namespace version
	 *
	 * @param xmlString XML string to validate
	 */
	public static void validate(String xmlString) throws Exception {
		// A plain substring test on the whole text, so the URI may appear anywhere, even in a
		// comment or a value; the first URI is tested first and wins when both appear. A null
		// string throws NullPointerException, and an empty one falls through to the
		// unknown-namespace exception.
		if (xmlString.contains("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerServiceTypes")) {
			validate(xmlString, xsd20200220());
		} else if (xmlString.contains("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")) {
			validate(xmlString, xsd20130514());
		} else {
			throw new Exception("Namespace unknown!");
		}
	}

	private static void validate(String xmlString, List<Source> sources) throws Exception {
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Malformed XML fails here with a parse exception, before any schema file is read.
		Document document = builder.parse(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8)));
		SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		// All files go into one Schema so that types declared in one file can be referenced from
		// another; the schema is compiled anew on every call.
		Schema schema = schemaFactory.newSchema(sources.toArray(new Source[0]));
		Validator validator = schema.newValidator();
		// Replaces the default handling so that warnings, not only errors, also abort validation.
		validator.setErrorHandler(new StrictErrorHandler());
		validator.validate(new DOMSource(document));
	}

	/**
	 * Opens new classpath streams on each call, because a stream is used up once the schema has
	 * read it.
	 */
	private static List<Source> xsd20130514() {
		List<Source> sources = new ArrayList<>();
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20130514/SalaryDeclaration.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20130514/SalaryDeclarationContainer.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20130514/SalaryDeclarationConsumerContainer.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20130514/SalaryDeclarationConsumerServiceTypes.xsd")));
		return sources;
	}

	/**
	 * Same pattern as the other list, with one extra file, Common.xsd, placed first.
	 */
	private static List<Source> xsd20200220() {
		List<Source> sources = new ArrayList<>();
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20200220/Common.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20200220/SalaryDeclaration.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20200220/SalaryDeclarationContainer.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20200220/SalaryDeclarationConsumerContainer.xsd")));
		sources.add(new StreamSource(XMLValidator.class.getResourceAsStream("/xsd/20200220/SalaryDeclarationConsumerServiceTypes.xsd")));
		return sources;
	}

	/**
	 * Wraps each reported SAXParseException in a SAXException and throws it, so the first problem
	 * found ends validation and reaches the caller of validate.
	 */
	private static class StrictErrorHandler implements ErrorHandler {
		@Override
		public void warning(SAXParseException exception) throws SAXException {
			throw new SAXException(exception);
		}

		@Override
		public void error(SAXParseException exception) throws SAXException {
			throw new SAXException(exception);
		}

		@Override
		public void fatalError(SAXParseException exception) throws SAXException {
			throw new SAXException(exception);
		}
	}
}
