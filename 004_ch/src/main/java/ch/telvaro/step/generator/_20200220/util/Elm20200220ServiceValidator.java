/*
 * Holds one JAXB context and one schema list for the service-side salary declaration types, the
 * counterpart of the consumer validator without its consumer container types. validate and
 * marshall forward to Validator with the context, the schemas, the runtime class and the
 * service-types namespace. The unmarshalling and loading helpers pass only the context. Everything
 * is static and is set up once at class initialisation.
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

public class Elm20200220ServiceValidator {

    private static final JAXBContext JAXB_CONTEXT;
    /**
     * Four schema paths in the same order as the four ObjectFactory classes registered below.
     */
    private static final List<String> SCHEMAS = List.of(
            "20200220/wsdl/Common.xsd",
            "20200220/wsdl/SalaryDeclaration.xsd",
            "20200220/wsdl/SalaryDeclarationContainer.xsd",
            "20200220/wsdl/SalaryDeclarationServiceTypes.xsd"
    );
    private static final String NAMESPACE = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationServiceTypes";

    private Elm20200220ServiceValidator() {
        // hide constructor
    }

    static {
        try {
            // A JAXBException is wrapped in ApplicationException. Being thrown during static
            // initialisation, it makes the class unusable, and later calls fail with
            // NoClassDefFoundError.
            JAXB_CONTEXT = JAXBContext.newInstance(
                    ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclaration.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationservicetypes.ObjectFactory.class
            );
        } catch (JAXBException e) {
            throw new ApplicationException("Could not initialize JAXB context", e);
        }
    }

    public static <T> void validate(T object) throws JAXBException, IOException, SAXException {
        // The runtime class comes from object.getClass(), so a null object fails with
        // NullPointerException before delegation.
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
     * Only the context is passed, so the schemas and namespace play no part in reading. The result
     * is an untyped Object.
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
