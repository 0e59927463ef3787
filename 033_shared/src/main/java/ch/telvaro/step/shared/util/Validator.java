/*
 * Marshals JAXB objects against XSD schemas loaded from the classpath, pretty-prints XML, and
 * reads XML back into objects from strings, bytes, streams, classpath resources or files. Both
 * validate and marshall build a Schema from the listed resources, attach it to a fresh Marshaller
 * and wrap the object in a JAXBElement whose root name defaults to the class's simple name.
 * validate only checks the object by marshalling into a throwaway buffer, while marshall returns
 * the text after passing it through formatXML. Every read path ends in an unmarshall overload that
 * unwraps JAXBElement results, and the parser and transformer factories are static and shared by
 * all calls.
 */
package ch.telvaro.step.shared.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.cxf.helpers.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Validator {
  private static final Logger LOG = LoggerFactory.getLogger(Validator.class);
  /**
   * Shared, namespace-aware parser factory configured once in the static block; each formatXML
   * call takes its own DocumentBuilder from it.
   */
  private static final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  private static final TransformerFactory transformerFactory;

  static {
    factory.setNamespaceAware(true);
    // no external DTDs, entities or schemas are resolved while parsing
    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
    transformerFactory = TransformerFactory.newInstance();

  }

  private Validator() {

  }
  /**
   * Uses the class's simple name as the root element name, so a class Order in namespace ns is
   * checked as element {ns}Order.
   */
  public static <T> void validate(
      JAXBContext jaxbContext, final List<String> schemas, final T object, final Class<? extends T> clazz,
      String namespace
  ) throws JAXBException, IOException, SAXException {
      validate(jaxbContext, schemas, object, clazz, clazz.getSimpleName(), namespace);
  }
  /**
   * Throws a JAXBException from marshal when the object does not satisfy the combined schema and
   * returns normally otherwise; the marshalled XML stays in a local buffer and is not returned.
   * Schema names are classpath paths resolved by the context class loader, so they take no leading
   * slash, and a name that resolves to nothing raises IllegalArgumentException before any
   * marshalling.
   */
  public static <T> void validate(
      JAXBContext jaxbContext, final List<String> schemas, final T object, final Class<? extends T> clazz,
      String name, String namespace
  ) throws JAXBException, IOException, SAXException {
    OutputStream outputStream = new ByteArrayOutputStream();
    Marshaller marshaller = jaxbContext.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    Source[] schemaSources = new Source[schemas.size()];
    for (int i = 0; i < schemas.size(); i++) {
      URL schemaUrl = classLoader.getResource(schemas.get(i));
      if (schemaUrl == null) {
        throw new IllegalArgumentException("Schema file not found in classpath: " + schemas.get(i));
      }
      schemaSources[i] = new StreamSource(schemaUrl.openStream());
    }

    SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
    // All listed sources are combined into one Schema that the marshaller checks its output
    // against.
    Schema schema = schemaFactory.newSchema(schemaSources);

    marshaller.setSchema(schema);
    @SuppressWarnings("unchecked")
    JAXBElement<T> jaxbElement = new JAXBElement<>(new QName(namespace, name), (Class<T>) clazz, object);
    marshaller.marshal(jaxbElement, outputStream);
  }

  public static <T> String marshall(
      JAXBContext jaxbContext, final List<String> schemas, final T object, final Class<? extends T> clazz,
      String namespace
  ) {
    return marshall(jaxbContext, schemas, object, clazz, clazz.getSimpleName(), namespace);
  }
  /**
   * Same schema-checked marshalling as validate, but returns the indented text. JAXB, schema, I/O,
   * parser and transformer failures are logged and yield an empty string instead of an exception,
   * so callers must treat "" as failure; a missing schema resource still throws
   * IllegalArgumentException because it is not caught.
   */
  public static <T> String marshall(
      JAXBContext jaxbContext, final List<String> schemas, final T object, final Class<? extends T> clazz,
      String name, String namespace
  ) {
    try (OutputStream outputStream = new ByteArrayOutputStream()) {
      Marshaller marshaller = jaxbContext.createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Source[] schemaSources = new Source[schemas.size()];
      for (int i = 0; i < schemas.size(); i++) {
        URL schemaUrl = classLoader.getResource(schemas.get(i));
        if (schemaUrl == null) {
          throw new IllegalArgumentException("Schema file not found in classpath: " + schemas.get(i));
        }
        schemaSources[i] = new StreamSource(schemaUrl.openStream());
      }

      SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
      Schema schema = schemaFactory.newSchema(schemaSources);

      marshaller.setSchema(schema);
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

      @SuppressWarnings("unchecked")
      JAXBElement<T> jaxbElement = new JAXBElement<>(new QName(namespace, name), (Class<T>) clazz, object);
      marshaller.marshal(jaxbElement, outputStream);
      // The marshaller already indents, but formatXML re-indents to four spaces and drops the XML
      // declaration.
      return formatXML(outputStream.toString());
    } catch (JAXBException e) {
      LOG.error("JAXBException during validation", e);
    } catch (SAXException e) {
      LOG.error("SAXException during schema creation",e);
    } catch (IOException e) {
      LOG.error("IOException during schema loading",e);
    } catch (ParserConfigurationException e) {
      LOG.error("ParserConfigurationException during schema loading",e);
    } catch (TransformerException e) {
      LOG.error("TransformerException during schema loading",e);
    }
    return "";
  }

 /**
  * Parses the text into a DOM and serializes it again with indentation and no XML declaration;
  * malformed input throws SAXException. The indent-amount key is an Apache extension property that
  * sets four spaces per nesting level.
  */
 public static String formatXML(String xmlInput) throws TransformerException, ParserConfigurationException, IOException, SAXException {
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.parse(new InputSource(new StringReader(xmlInput)));

      Transformer transformer = transformerFactory.newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

      StringWriter writer = new StringWriter();
      StreamResult result = new StreamResult(writer);

      transformer.transform(new DOMSource(document), result);
      // Removes lines that are empty or hold only spaces or tabs, which re-indenting can leave
      // where the input already had whitespace text nodes; for example "<a>\n    \n  <b/>" loses
      // its middle line.
      return writer.toString().replaceAll("(?m)^[ \t]*\r?\n", "");
  }

  /**
   * Encodes the string as UTF-8 and hands the bytes to the byte-array overload.
   */
  public static Object unmarshall(JAXBContext context, final String xml) throws JAXBException, ClassCastException {
    return unmarshall(context, xml.getBytes(StandardCharsets.UTF_8));
  }

    /**
     * When the root is unmarshalled as a JAXBElement wrapper its value is returned, otherwise the
     * object itself, so callers always get the bound object and cast it to the expected type.
     */
    public static Object unmarshall(JAXBContext context, final byte[] xmlBytes) throws JAXBException, ClassCastException {
        Unmarshaller unmarshaller = context.createUnmarshaller();
        final InputStream stream = new ByteArrayInputStream(xmlBytes);
        Object element = unmarshaller.unmarshal(stream);
        if (element instanceof  JAXBElement) {
            return ((JAXBElement< ? >) element).getValue();
        } else {
            return  element;
        }
    }

    /**
     * Same unwrapping as the byte-array overload; the stream is read but not closed here, so the
     * caller keeps ownership of it.
     */
    public static Object unmarshall(JAXBContext context, final InputStream inputStream) throws JAXBException, ClassCastException {
        Unmarshaller unmarshaller = context.createUnmarshaller();

        Object element =  unmarshaller.unmarshal(inputStream);
        if (element instanceof  JAXBElement) {
            return ((JAXBElement< ? >) element).getValue();
        } else {
            return  element;
        }
    }

    /**
     * Resolves the name through Validator.class, so a name without a leading slash is looked up
     * relative to this class's package, while a name starting with "/" is searched from the
     * classpath root. A missing resource and one whose content is empty or whitespace-only raise
     * the same IOException.
     */
    public static Object fromResources(JAXBContext context, String filename) throws JAXBException, ClassCastException, IOException {
        final ByteArrayOutputStream writer = new ByteArrayOutputStream();
        InputStream resource = Validator.class.getResourceAsStream(filename);
        if (resource == null) {
            throw new IOException("File not found: " + filename);
        }
        IOUtils.copy(resource, writer);
        String xml = writer.toString(StandardCharsets.UTF_8);

        if (!StringUtils.hasText(xml)) {
            throw new IOException("File not found: " + filename);
        }

        return unmarshall(context, xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the whole file as UTF-8; a missing file surfaces as the exception thrown by
     * Files.readString, while an empty or blank file raises the "File not found" IOException.
     */
    public static Object fromFile(JAXBContext context, String filename) throws JAXBException, ClassCastException, IOException {
        Path path = Path.of(filename);

        String xml = Files.readString(path, StandardCharsets.UTF_8);

        if (!StringUtils.hasText(xml)) {
            throw new IOException("File not found: " + filename);
        }

        return unmarshall(context, xml.getBytes(StandardCharsets.UTF_8));
    }
}
