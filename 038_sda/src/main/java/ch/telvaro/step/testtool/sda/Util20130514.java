/*
 * Provides static helpers for the 20130514 schema. They read a declaration request from XML
 * without resolving external entities or DTDs, write JAXB objects and DOM elements back out as
 * indented text, and decode PEM strings into an X.509 certificate and an RSA private key. Each
 * JAXB helper obtains a new JAXBContext through getContext, so nothing is cached between calls.
 * Key decoding requires the "BC" provider to be registered first, which TesterImpl's static
 * initializer does.
 */
package ch.telvaro.step.testtool.sda;

import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;

import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.io.Writer;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.ssl.PEMItem;
import org.apache.commons.ssl.PEMUtil;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@Component
public class Util20130514 {

    private Util20130514() {
    }

    /**
     * Expects a root element that JAXB returns wrapped in a JAXBElement; a root mapped to an
     * annotated class would come back unwrapped and make the cast throw ClassCastException. Parser
     * setup errors are rethrown as JAXBException, so callers handle a single checked type.
     */
    public static DeclareSalaryConsumerType getDeclareSalaryConsumerType(Reader data) throws JAXBException {
        Unmarshaller unmarshaller = getContext().createUnmarshaller();
        // parse without resolving external entities or DTDs
        Source source;
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            // These three features turn off external general entities, external parameter entities
            // and loading of an external DTD. A parser that does not recognise a feature throws
            // SAXNotRecognizedException, which ends up as a JAXBException.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Unmarshalling from a SAXSource makes JAXB read through this configured reader, so
            // the settings above take effect.
            source = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(data));
        } catch (ParserConfigurationException | SAXException e) {
            throw new JAXBException(e);
        }
        @SuppressWarnings({ "unchecked", "rawtypes" })
        JAXBElement<DeclareSalaryConsumerType> declareSalaryConsumerTypeJAXBElement = (JAXBElement) unmarshaller
                .unmarshal(source);

        return declareSalaryConsumerTypeJAXBElement.getValue();
    }

    /**
     * Registers the four ObjectFactory classes, so every type reachable from these packages can be
     * read and written. Creating a context is costly and happens on every call. A failure becomes
     * an unchecked RuntimeException that carries only the message.
     */
    public static JAXBContext getContext() {
        try {
            return JAXBContext.newInstance(
                    ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes.ObjectFactory.class,
                    ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20130514.salarydeclaration.ObjectFactory.class);
        } catch (JAXBException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns an X509Certificate from a pem string
     *
     * @param pemCert a PEM String
     * @return X509Certificate from java.security
     *
     * @throws Exception if the conversion did not succeed
     */
    @SuppressWarnings("unchecked")
    public static X509Certificate getCertificate(String pemCert) throws Exception {

        // Exactly one PEM block is accepted. Non-PEM text, which yields null or an empty list, and
        // a bundle of several certificates are both rejected.
        List<PEMItem> certList = PEMUtil.decode(pemCert.getBytes());

        if (certList == null || certList.size() != 1) {
            throw new Exception("certificate not in PEM format");
        }

        PEMItem pemItem = certList.get(0);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The DER bytes of that single block are parsed as X.509; a block of another kind, such as
        // a key, fails here with CertificateException.
        return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(pemItem.getDerBytes()));
    }

    public static PrivateKey getPrivateKey(String pemKey) throws Exception {

        @SuppressWarnings("unchecked")
        List<PEMItem> privKeyList = PEMUtil.decode(pemKey.getBytes());

        if (privKeyList == null || privKeyList.size() != 1) {
            throw new Exception("Key not in PEM format");
        }

        PEMItem privKey = privKeyList.get(0);

        // The block must hold an unencrypted PKCS#8 key. Another encoding makes generatePrivate
        // throw InvalidKeySpecException.
        PKCS8EncodedKeySpec privKeyPKCS8 = new PKCS8EncodedKeySpec(privKey.getDerBytes());

        // Fails with NoSuchProviderException unless a provider with id "BC" is already registered.
        // Only RSA keys can be produced.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");

        return keyFactory.generatePrivate(privKeyPKCS8);
    }

    /**
     * Returns a plain unmarshaller for the same types, without the entity-restricted parsing of
     * getDeclareSalaryConsumerType. JAXB failures are rethrown as ApplicationException.
     */
    public static Unmarshaller getUnmarshaller() {
        try {
            return getContext().createUnmarshaller();
        } catch (JAXBException e) {
            throw new ApplicationException("cannot create marshaller: " + e.getMessage(), e);
        }
    }

    /**
     * Produces UTF-8 output with line breaks and indentation. The context passed in decides which
     * types can be marshalled.
     */
    public static Marshaller getMarshaller(final JAXBContext context) {
        try {
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            return marshaller;
        } catch (JAXBException e) {
            throw new ApplicationException("cannot create marshaller: " + e.getMessage(), e);
        }
    }

    /**
     * Returns true or throws. The object must be a JAXBElement or a root type known to getContext;
     * otherwise the JAXBException is rethrown as ApplicationException.
     */
    public static boolean writeJaxbElement(Writer writer, Object jaxbElement) {
        try {
            Marshaller m = Util20130514.getMarshaller(Util20130514.getContext());
            m.marshal(jaxbElement, writer);
            return true;
        } catch (JAXBException e) {
            throw new ApplicationException("cannot marshal jaxb element: " + e.getMessage(), e);
        }
    }

    /**
     * Uses an identity transformer, which copies the DOM node unchanged except for added
     * indentation. It returns true or throws, with TransformerException rethrown as
     * ApplicationException.
     */
    public static boolean writeElement(Writer writer, Element element) {
        try {
            Source source = new DOMSource(element);
            Result result = new StreamResult(writer);
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(source, result);
            return true;
        } catch (TransformerException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }
}
