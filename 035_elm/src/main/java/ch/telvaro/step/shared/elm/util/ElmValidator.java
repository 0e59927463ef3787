/*
 * Wraps the shared Validator with fixed settings for the ELM messages: one JAXB context covering
 * both the shared and the ELM ObjectFactory, three schema resources and the ELM namespace. Every
 * method delegates to Validator, passing the object's runtime class where a type is needed, so
 * callers supply only the object or the XML source.
 */
package ch.telvaro.step.shared.elm.util;

import ch.telvaro.step.shared.bi.integration.ObjectFactory;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.Validator;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.xml.sax.SAXException;

public class ElmValidator {

    /**
     * Built once in the static block and shared by all calls; a JAXBContext is thread-safe, so no
     * locking is needed.
     */
    private static final JAXBContext JAXB_CONTEXT;
    private static final List<String> SCHEMAS = List.of(
            "internal/schemas/commonTypes.xsd",
            "internal/schemas/elmTypes.xsd",
            "internal/schemas/elm.xsd"
    );
    private static final String NAMESPACE = "http://www.telvaro.ch/step/elm";

    static {
        try {
            // Listing both factories lets one context bind classes from the shared integration
            // package and from the ELM integration package.
            JAXB_CONTEXT = JAXBContext.newInstance(ObjectFactory.class, ch.telvaro.step.shared.elm.bi.integration.ObjectFactory.class);
        } catch (JAXBException e) {
            // A failure here aborts class initialization, so every later use of ElmValidator fails
            // as well.
            throw new ApplicationException("Could not initialize JAXB context", e);
        }
    }

    private ElmValidator() {
        // Da nur statische Methoden
    }

    public static <T> void validate(T object) throws JAXBException, IOException, SAXException {
        Validator.validate(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), NAMESPACE);
    }

    /**
     * The elementName variants pass an explicit element name to Validator in addition to the
     * namespace.
     */
    public static <T> void validate(T object, String elementName) throws JAXBException, IOException, SAXException {
        Validator.validate(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), elementName, NAMESPACE);
    }

    public static <T> String marshall(T object) {
        return Validator.marshall(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), NAMESPACE);
    }

    public static <T> String marshall(T object, String elementName) {
        return Validator.marshall(JAXB_CONTEXT, SCHEMAS, object, object.getClass(), elementName, NAMESPACE);
    }

    /**
     * The unmarshall overloads return a plain Object that the caller must check or cast.
     */
    public static Object unmarshall(String xmlString) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, xmlString);
    }

    public static Object unmarshall(byte[] xmlBytes) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, xmlBytes);
    }

    public static Object unmarshall(InputStream inputStream) throws JAXBException {
        return Validator.unmarshall(JAXB_CONTEXT, inputStream);
    }

    public static Object fromResources(String filename) throws JAXBException, IOException {
        return Validator.fromResources(JAXB_CONTEXT, filename);
    }

    public static Object fromFile(String filename) throws JAXBException, IOException {
        return Validator.fromFile(JAXB_CONTEXT, filename);
    }
}
