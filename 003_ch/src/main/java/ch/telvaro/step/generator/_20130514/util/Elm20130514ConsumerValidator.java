/*
 * A static facade that binds one JAXB context, one schema list and the consumer-service types
 * namespace to the shared Validator. The static block builds the schema list and context once, at
 * class load. A JAXBException there is rethrown as ApplicationException, and the class then fails
 * to initialize. Every public method forwards to Validator with these fixed values; validate and
 * marshall also pass the runtime class of the element.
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

public class Elm20130514ConsumerValidator {
	private final static JAXBContext JAXB_CONTEXT;
	private final static List<String> SCHEMAS;
	private final static String NAMESPACE = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes";
	
	static
    {
        try {
        	// An immutable list that keeps the order the schema paths are given in; it includes
        	// the consumer container schema, which the service validator does not.
        	SCHEMAS = List.of(
        		"wsdl/SalaryDeclaration.xsd",
        		"wsdl/SalaryDeclarationContainer.xsd",
        		"wsdl/SalaryDeclarationConsumerContainer.xsd",
        		"wsdl/SalaryDeclarationConsumerServiceTypes.xsd"
        	);
        	// The context knows only the classes reachable from these four ObjectFactory packages;
        	// an object from any other package is not bound to it.
        	JAXB_CONTEXT = JAXBContext.newInstance(
    			ch.dorreno.schema.sd._20130514.salarydeclaration.ObjectFactory.class,
    			ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ObjectFactory.class,
    			ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ObjectFactory.class,
    			ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes.ObjectFactory.class
			);
        } catch ( JAXBException e ) {
            throw new ApplicationException( "Could not initialize JAXB context", e );
        }
    }
	
	/**
	 * The private constructor stops instantiation, since all access is static.
	 */
	private Elm20130514ConsumerValidator() {}

	public static <T> void validate(T elm) throws JAXBException, IOException, SAXException {
		// elm.getClass() is evaluated before delegating, so a null elm throws NullPointerException
		// here.
		Validator.validate(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), NAMESPACE);
	}

	public static <T> void validate(T elm, String elementName) throws JAXBException, IOException, SAXException {
		// Same as validate(elm), but the caller gives the element name instead of leaving it to
		// Validator.
		Validator.validate(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), elementName, NAMESPACE);
	}

	public static <T> String marshall(T elm) {
		return Validator.marshall(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), NAMESPACE);
	}

	public static <T> String marshall(T elm, String elementName) {
		// The element name is passed through, along with the fixed namespace.
		return Validator.marshall(JAXB_CONTEXT, SCHEMAS, elm, elm.getClass(), elementName, NAMESPACE);
	}

	public static Object unmarshall(String xml) throws JAXBException {
		// Returns Object, so the caller must cast to the expected bound type.
		return Validator.unmarshall(JAXB_CONTEXT, xml);
	}

	public static Object unmarshall(byte[] bits) throws JAXBException {
		return Validator.unmarshall(JAXB_CONTEXT, bits);
	}

	public static Object unmarshall(InputStream stream) throws JAXBException {
		return Validator.unmarshall(JAXB_CONTEXT, stream);
	}

	public static Object fromFile(String path) throws JAXBException, IOException {
		return Validator.fromFile(JAXB_CONTEXT, path);
	}

	/**
	 * Loads through the same context as unmarshall, so the same set of bound classes applies.
	 */
	public static Object fromResources(String location) throws JAXBException, IOException {
		return Validator.fromResources(JAXB_CONTEXT, location);
	}
}
