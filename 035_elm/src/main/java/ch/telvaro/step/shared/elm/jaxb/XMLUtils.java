/*
 * A Spring component that extends the shared XMLUtils with helpers for the elm JAXB types.
 * getContext builds a context over both the elm and the shared ObjectFactory classes. The
 * marshaller and unmarshaller factories, getMarshaller and getUnmarshaller, come from the parent
 * class. The other helpers marshal an object into a DOM Document or a String, or turn a
 * SalaryDeclarationCompleted into formatted UTF-8 XML.
 */
package ch.telvaro.step.shared.elm.jaxb;

import ch.telvaro.step.shared.elm.bi.integration.ObjectFactory;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;

@Component( "elmXMLUtils" )
public final class XMLUtils
        extends ch.telvaro.step.shared.util.XMLUtils
{
    private static final Logger LOG = LoggerFactory.getLogger(XMLUtils.class);

    /**
     * Context for the elm and the shared integration classes, built once.
     */
    public static final JAXBContext JAXB_CTX_ELM = getContext();

    public static JAXBContext getContext() {
        try {
            return JAXBContext.newInstance(
                    ObjectFactory.class,
                    ch.telvaro.step.shared.bi.integration.ObjectFactory.class);
        }
        catch (JAXBException e) {
            // The RuntimeException keeps only the message text, not the JAXBException as its
            // cause. When this runs from the JAXB_CTX_ELM initializer, it surfaces as
            // ExceptionInInitializerError.
            throw new RuntimeException(e.getMessage());
        }
    }

    @SuppressWarnings( "unused" )
    public static Marshaller createMarshallerDefaultEncoding() {
        // Each call builds a new context instead of reusing JAXB_CTX_ELM, and the same holds for
        // createUnmarshaller.
        return getMarshaller(getContext());
    }

    @SuppressWarnings( "unused" )
    public static Unmarshaller createUnmarshaller() {
        return getUnmarshaller(getContext());
    }

    @SuppressWarnings( "unused" )
    public static Document getDocumentFromJaxbElement(
            final JAXBContext context, Object jaxbElement) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness keeps the qualified element names when the marshaller writes into
        // the DOM.
        dbf.setNamespaceAware(true);
        Document doc = null;
        try {
            // setFeature throws ParserConfigurationException if the JAXP implementation rejects a
            // feature, and that is rethrown below as an ApplicationException.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            doc = dbf.newDocumentBuilder().newDocument();
            // The marshaller fills the empty document, so the returned Document holds the
            // marshalled element tree.
            getMarshaller(context).marshal(jaxbElement, doc);
        }
        catch (ParserConfigurationException e) {
            throw new ApplicationException("cannot create new document: " + e.getMessage(), e);
        }
        catch (JAXBException e) {
            throw new ApplicationException("cannot marshal jaxb element: " + e.getMessage(), e);
        }
        return doc;
    }

    @SuppressWarnings( "unused" )
    public static String getStringFromJaxbElement(
            final JAXBContext context, Object jaxbElement) {
        StringWriter writer = new StringWriter();
        try {
            // A JAXB failure here, as in getDocumentFromJaxbElement, becomes an unchecked
            // ApplicationException with the original exception attached as its cause.
            getMarshaller(context).marshal(jaxbElement, writer);
            return writer.toString();
        }
        catch (JAXBException e) {
            throw new ApplicationException("cannot marshal jaxb element: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings( "unused" )
    public static String getStringFromSalaryDeclarationCompleted(
            SalaryDeclarationCompleted salaryDeclarationCompleted) throws JAXBException {
        ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
        // The explicit QName gives the root element the name SalaryDeclarationCompleted, in the
        // same elm types namespace that package-info assigns.
        JAXBElement<SalaryDeclarationCompleted> jaxbElement = new JAXBElement<>(
                new QName("http://www.telvaro.ch/step/elm/types", "SalaryDeclarationCompleted"),
                SalaryDeclarationCompleted.class,
                salaryDeclarationCompleted);

        // This method uses its own context, bound only to this class. Any JAXBException reaches
        // the caller unchanged.
        JAXBContext jaxbContext = JAXBContext.newInstance(SalaryDeclarationCompleted.class);
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(jaxbElement, resultStream);
        // The bytes are decoded as UTF-8, which matches the marshaller's default output encoding.
        return resultStream.toString(StandardCharsets.UTF_8);
    }

}
