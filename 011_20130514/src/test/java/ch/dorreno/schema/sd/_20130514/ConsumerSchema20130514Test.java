/*
 * Checks the 20130514 consumer schemas together with their JAXB classes. The first test reads a
 * sample tax declaration and validates it against the four schemas compiled into one Schema. It
 * then unmarshals the sample, checks a few fields, marshals it back with the same schema switched
 * on, and compares the result to the input with XMLUnit. The second test swaps two sibling
 * elements in the sample and expects the validator to reject it. Each test builds its own Schema
 * and JAXBContext through the helpers.
 */
package ch.dorreno.schema.sd._20130514;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAndEXType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;
import org.xmlunit.builder.DiffBuilder;
import org.xmlunit.diff.Diff;

/**
 * The consumer-side schema set as the validators load it: classpath wsdl/, dependency first, StreamSources
 * without systemId (imports are found by namespace only).
 */
class ConsumerSchema20130514Test {

    /**
     * Root namespace used when marshalling; the round trip's diff only passes if it equals the
     * namespace of the sample's root element.
     */
    private static final String NS_SDCST = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes";

    private static final List<String> SCHEMAS = List.of(
            "wsdl/SalaryDeclaration.xsd",
            "wsdl/SalaryDeclarationContainer.xsd",
            "wsdl/SalaryDeclarationConsumerContainer.xsd",
            "wsdl/SalaryDeclarationConsumerServiceTypes.xsd");

    private static final String TAX_DOCUMENT = "/20130514/DeclareSalaryConsumer_TAX.xml";

    @Test
    void taxDeclarationWithTwoPersonsRoundTrips() throws Exception {
        String xml = read(TAX_DOCUMENT);
        JAXBContext context = context();
        Schema schema = schema();

        // Validates the raw bytes before binding, so a sample that breaks the schema fails here
        // and not later in the marshaller; each step gets a new stream because a read stream is
        // used up.
        schema.newValidator().validate(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));

        Object element = context.createUnmarshaller().unmarshal(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // The root comes back wrapped in a JAXBElement whose value is the request type.
        DeclareSalaryConsumerType request = (DeclareSalaryConsumerType) ((JAXBElement<?>) element).getValue();
        List<PersonType> persons = request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson();
        assertThat(persons).hasSize(2);
        // Index 1 is the second of the two persons; its residence canton must bind to the EX
        // constant.
        assertThat(persons.get(1).getParticulars().getResidenceCanton()).isEqualTo(CantonAndEXType.EX);
        assertThat(request.getDeclareSalary().getJob().getAddressees().getTax().isProcessByDistributor()).isTrue();

        Marshaller marshaller = context.createMarshaller();
        // With the schema set, marshalling itself fails if the rebuilt tree does not validate.
        marshaller.setSchema(schema);
        StringWriter out = new StringWriter();
        // The request is wrapped with an explicit QName, so the output root carries the same name
        // and namespace as the sample's root.
        marshaller.marshal(new JAXBElement<>(new QName(NS_SDCST, "DeclareSalaryConsumer"), DeclareSalaryConsumerType.class, request), out);

        // checkForSimilar lets differences that XMLUnit rates as similar, such as another
        // namespace prefix, pass; whitespace and comments are ignored, and the diff text becomes
        // the failure message.
        Diff diff = DiffBuilder.compare(xml).withTest(out.toString()).ignoreWhitespace().ignoreComments().checkForSimilar().build();
        assertThat(diff.hasDifferences()).as(diff.toString()).isFalse();
    }

    @Test
    void wrongElementOrderIsRejected() throws Exception {
        // The search text includes the exact line break and indentation of the sample, so it
        // matches only that one pair of lines.
        String xml = read(TAX_DOCUMENT).replace(
                "<sd:Lastname>Muster</sd:Lastname>\n                            <sd:Firstname>Anna</sd:Firstname>",
                "<sd:Firstname>Anna</sd:Firstname>\n                            <sd:Lastname>Muster</sd:Lastname>");
        // String.replace changes nothing when the text is not found, so this check proves the swap
        // took place before the rejection is tested.
        assertThat(xml).contains("<sd:Firstname>Anna</sd:Firstname>\n                            <sd:Lastname>");

        javax.xml.validation.Validator validator = schema().newValidator();
        assertThatThrownBy(() -> validator.validate(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))))
                .isInstanceOf(SAXException.class)
                .hasMessageContaining("Firstname");
    }

    /**
     * One ObjectFactory per package, so the context knows the types and elements of all four
     * namespaces.
     */
    private static JAXBContext context() throws Exception {
        return JAXBContext.newInstance(
                ch.dorreno.schema.sd._20130514.salarydeclaration.ObjectFactory.class,
                ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ObjectFactory.class,
                ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ObjectFactory.class,
                ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes.ObjectFactory.class);
    }

    private static Schema schema() throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Source[] sources = new Source[SCHEMAS.size()];
        for (int i = 0; i < SCHEMAS.size(); i++) {
            // getResource returns null for a path missing from the classpath, which fails here
            // with a NullPointerException on openStream.
            sources[i] = new StreamSource(classLoader.getResource(SCHEMAS.get(i)).openStream());
        }
        // All four streams are compiled in one call into a single Schema, so references between
        // the files resolve within that call.
        return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(sources);
    }

    private static String read(String resource) throws IOException {
        // The leading slash makes the path absolute from the classpath root; the bytes are decoded
        // as UTF-8.
        try (InputStream in = ConsumerSchema20130514Test.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
