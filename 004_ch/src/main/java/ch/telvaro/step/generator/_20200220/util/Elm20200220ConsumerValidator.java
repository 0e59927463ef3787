/*
 * Holds one JAXB context and one schema list for the consumer-side salary declaration types, and
 * offers static helpers that validate, marshal and unmarshal objects with them. validate and
 * marshall forward to the shared Validator with the context, the schema paths, the object's
 * runtime class and the consumer service-types namespace. The unmarshalling and loading helpers
 * pass only the context. The context is built once, when the class is initialised, and is reused
 * by every call.
 */
package ch.telvaro.step.generator._20200220.util;

import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.Validator;
import ch.dorreno.schema.common._20200220.common.ObjectFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.xml.sax.SAXException;

public class Elm20200220ConsumerValidator {

    /**
     * Built in the static block and shared by all calls. JAXBContext instances are safe to use
     * from several threads.
     */
    private static final JAXBContext JAXB_CONTEXT;
    /**
     * Schema paths handed to Validator on each validate and marshall call, listed in the same
     * order as the five ObjectFactory classes in the context.
     */
    private static final List<String> SCHEMAS = List.of(
            "20200220/wsdl/Common.xsd",
            "20200220/wsdl/SalaryDeclaration.xsd",
            "20200220/wsdl/SalaryDeclarationContainer.xsd",
            "20200220/wsdl/SalaryDeclarationConsumerContainer.xsd",
            "20200220/wsdl/SalaryDeclarationConsumerServiceTypes.xsd"
    );
    private static final String NAMESPACE = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerServiceTypes";

    private Elm20200220ConsumerValidator() {
        // hide constructor
    }

    static {
        try {
            // A JAXBException is rethrown as ApplicationException. Thrown from a static
            // initializer, it surfaces as ExceptionInInitializerError, and later uses of the class
            // fail with NoClassDefFoundError.
            JAXB_CONTEXT = JAXBContext.newInstance(
                    ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclaration.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservicetypes.ObjectFactory.class
            );
        } catch (JAXBException e) {
            throw new ApplicationException("Could not initialize JAXB context", e);
        }
    }

    public static <T> void validate(T object) throws JAXBException, IOException, SAXException {
        // object.getClass() supplies the type, so a null object throws NullPointerException before
        // Validator is reached. The localPart overload also passes the element's local name.
        Validator.validate(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), NAMESPACE);
    }

    public static <T> void validate(T object, String localPart) throws JAXBException, IOException, SAXException {
        Validator.validate(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), localPart, NAMESPACE);
    }

    public static <T> String marshall(T object) {
        return Validator.marshall(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), NAMESPACE);
    }

    public static <T> String marshall(T object, String localPart) {
        return Validator.marshall(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), localPart, NAMESPACE);
    }

    /**
     * Unmarshalling needs only the context, with no schema list or namespace. The caller must cast
     * the returned Object.
     */
    public static Object unmarshall(String xmlString) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, xmlString);
    }

    public static Object unmarshall(byte[] content) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, content);
    }

    public static Object unmarshall(InputStream is) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, is);
    }

    public static Object fromResources(String name) throws JAXBException, IOException {
        return Validator.fromResources(JAXB_CONTEXT, name);
    }

    public static Object fromFile(String path) throws JAXBException, IOException {
        return Validator.fromFile(JAXB_CONTEXT, path);
    }

}
