/*
 * Provides static helpers for the 20200220 schema. They parse a declaration request from XML with
 * external entities and external DTD loading switched off, serialize JAXB objects and DOM elements
 * as indented text, and decode PEM strings into an X.509 certificate or an RSA private key.
 * TesterImpl uses the PEM helpers to fill its TLS key store for both schema generations. Each JAXB
 * helper builds a fresh JAXBContext through getContext. Private-key decoding relies on the "BC"
 * provider that TesterImpl's static block registers.
 */
package ch.telvaro.step.testtool.sda;

import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;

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
public class Util20200220 {

    private Util20200220() {}

    /**
     * The root element must come back from JAXB as a JAXBElement; otherwise the cast throws
     * ClassCastException. Parser configuration errors are rethrown as JAXBException, so callers
     * deal with one checked exception.
     */
    public static DeclareSalaryConsumerType getDeclareSalaryConsumerType(Reader data) throws JAXBException {
        Unmarshaller unmarshaller = getContext().createUnmarshaller();
        // parse without resolving external entities or DTDs
        Source source;
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            // These three settings stop the parser from expanding external general and parameter
            // entities and from loading an external DTD. An unsupported feature throws
            // SAXNotRecognizedException, which becomes a JAXBException.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Because the source carries its own XMLReader, JAXB parses through it and the
            // restrictions above apply.
            source = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(data));
        } catch (ParserConfigurationException | SAXException e) {
            throw new JAXBException(e);
        }
        @SuppressWarnings({ "unchecked", "rawtypes" })
        JAXBElement<DeclareSalaryConsumerType> declareSalaryConsumerTypeJAXBElement = (JAXBElement) unmarshaller.unmarshal(source);

        return declareSalaryConsumerTypeJAXBElement.getValue();
    }

    /**
     * Covers five ObjectFactory classes, including the common package that the 20200220 types
     * refer to. The context is created anew on every call, and a failure surfaces as a
     * RuntimeException holding only the message.
     */
    public static JAXBContext getContext() {
        try {
            return JAXBContext.newInstance(ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservicetypes.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ObjectFactory.class,
                    ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ObjectFactory.class, ch.dorreno.schema.sd._20200220.salarydeclaration.ObjectFactory.class,
                    ch.dorreno.schema.common._20200220.common.ObjectFactory.class);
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

        // Decodes the PEM text and requires exactly one block. Input that is not PEM, or a file
        // with several certificates, is rejected with a plain Exception.
        List<PEMItem> certList = PEMUtil.decode(pemCert.getBytes());

        if (certList == null || certList.size() != 1) {
            throw new Exception("certificate not in PEM format");
        }

        PEMItem pemItem = certList.get(0);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The DER of that block must be an X.509 certificate; a key block fails here with
        // CertificateException.
        return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(pemItem.getDerBytes()));
    }

    public static PrivateKey getPrivateKey(String pemKey) throws Exception {

        @SuppressWarnings("unchecked")
        List<PEMItem> privKeyList = PEMUtil.decode(pemKey.getBytes());

        if (privKeyList == null || privKeyList.size() != 1) {
            throw new Exception("Key not in PEM format");
        }

        PEMItem privKey = privKeyList.get(0);

        // Expects unencrypted PKCS#8 DER; any other key encoding makes generatePrivate throw
        // InvalidKeySpecException.
        PKCS8EncodedKeySpec privKeyPKCS8 = new PKCS8EncodedKeySpec(privKey.getDerBytes());

        // Throws NoSuchProviderException if "BC" has not been registered yet. Only RSA keys can be
        // decoded.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");

        return keyFactory.generatePrivate(privKeyPKCS8);
    }

    /**
     * Gives a plain unmarshaller over the same types; callers parsing untrusted input must
     * configure their own source. JAXB errors surface as ApplicationException.
     */
    public static Unmarshaller getUnmarshaller() {
        try {
            return getContext().createUnmarshaller();
        } catch (JAXBException e) {
            throw new ApplicationException("cannot create marshaller: " + e.getMessage(), e);
        }
    }

    /**
     * Output uses UTF-8 with indentation, and only types known to the given context can be
     * written.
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
     * Returns true or throws. An object that is neither a JAXBElement nor a root type of
     * getContext makes marshal fail, and the error is rethrown as ApplicationException.
     */
    public static boolean writeJaxbElement(Writer writer, Object jaxbElement) {
        try {
            Marshaller m = Util20200220.getMarshaller(Util20200220.getContext());
            m.marshal(jaxbElement, writer);
            return true;
        } catch (JAXBException e) {
            throw new ApplicationException("cannot marshal jaxb element: " + e.getMessage(), e);
        }
    }

    /**
     * Serializes the DOM element with an identity transform plus indentation. It returns true or
     * throws, with TransformerException rethrown as ApplicationException.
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
