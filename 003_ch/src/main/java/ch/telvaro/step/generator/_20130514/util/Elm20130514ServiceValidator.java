/*
 * Has the same static facade shape as the consumer validator, but is bound to the salary
 * declaration service types namespace. The static block fills the schema list and a three-package
 * JAXB context once, at class load. A JAXBException becomes ApplicationException, and the class
 * then fails to initialize. All methods forward to Validator with these fixed values.
 */
package ch.telvaro.step.generator._20130514.util;

import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.Validator;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.xml.sax.SAXException;

public class Elm20130514ServiceValidator {
	private final static JAXBContext JAXB_CONTEXT;
	private final static List<String> SCHEMAS;
	private final static String NAMESPACE = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes";
	
	static
    {
        try {
        	// Unlike the consumer list, this one starts with Common.xsd and ends with the service
        	// types schema.
        	SCHEMAS = List.of(
        		"wsdl/Common.xsd",
        		"wsdl/SalaryDeclaration.xsd",
        		"wsdl/SalaryDeclarationContainer.xsd",
        		"wsdl/SalaryDeclarationServiceTypes.xsd"
        	);
        	// Three ObjectFactory packages; the consumer container package is not included, so its
        	// types are not bound here.
        	JAXB_CONTEXT = JAXBContext.newInstance(
				ch.dorreno.schema.sd._20130514.salarydeclaration.ObjectFactory.class,
    			ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ObjectFactory.class,
    			ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.ObjectFactory.class
			);
        } catch ( JAXBException e ) {
            throw new ApplicationException( "Could not initialize JAXB context", e );
        }
    }
	
	/**
	 * The private constructor stops instantiation of this purely static helper.
	 */
	private Elm20130514ServiceValidator() {}

	public static <T> void validate(T elm) throws JAXBException, IOException, SAXException {
		// A null elm fails with NullPointerException on getClass() before Validator is reached.
		Validator.validate(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), NAMESPACE);
	}

	public static <T> void validate(T elm, String elementName) throws JAXBException, IOException, SAXException {
		// The caller-supplied element name is used with the fixed service types namespace.
		Validator.validate(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), elementName, NAMESPACE);
	}

	public static <T> String marshall(T elm) {
		return Validator.marshall(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), NAMESPACE);
	}

	public static <T> String marshall(T elm, String elementName) {
		// Same as marshall(elm), but with an explicit element name.
		return Validator.marshall(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), elementName, NAMESPACE);
	}

	public static Object unmarshall(String xml) throws JAXBException {
		// The result is an untyped Object; callers cast it.
		return Validator.unmarshall(JAXB_CONTEXT, xml);
	}

	public static Object unmarshall(byte[] bits) throws JAXBException {
		return Validator.unmarshall(JAXB_CONTEXT, bits);
	}

	public static Object unmarshall(InputStream stream) throws JAXBException {
		return Validator.unmarshall(JAXB_CONTEXT, stream);
	}

	public static Object fromFile(String path) throws JAXBException, IOException {
		// Reads the file at the given path through this class's context.
		return Validator.fromFile(JAXB_CONTEXT, path);
	}

	public static Object fromResources(String location) throws JAXBException, IOException {
		// Loads through the same three-package context as unmarshall.
		return Validator.fromResources(JAXB_CONTEXT, location);
	}
}
