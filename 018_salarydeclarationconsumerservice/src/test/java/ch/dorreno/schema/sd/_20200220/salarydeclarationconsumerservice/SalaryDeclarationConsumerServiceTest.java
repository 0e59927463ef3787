/*
 * Tests the 20200220 consumer schemas, JAXB classes and service. The first test unmarshals a
 * sample declaration with validation on and checks the request id, the person count and two salary
 * values. It then marshals the element back with validation and diffs it against the sample. The
 * second test removes the required DistributorRequestID from a DOM copy of the sample and expects
 * validation to fail with a message that names it. The third builds a client port from the shipped
 * WSDL.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlunit.builder.DiffBuilder;
import org.xmlunit.builder.Input;
import org.xmlunit.diff.Diff;

/**
 * The shipped 20200220 XSD/WSDL against the first-commit and generated classes: a DeclareSalaryConsumer
 * document binds, validates and marshals back, and the consumer service builds a client from the WSDL.
 */
class SalaryDeclarationConsumerServiceTest {

    /** The consumer list of the 20200220 validators, dependency first, read as streams without systemId. */
    private static final List<String> CONSUMER_SCHEMAS = List.of(
            "20200220/wsdl/Common.xsd",
            "20200220/wsdl/SalaryDeclaration.xsd",
            "20200220/wsdl/SalaryDeclarationContainer.xsd",
            "20200220/wsdl/SalaryDeclarationConsumerContainer.xsd",
            "20200220/wsdl/SalaryDeclarationConsumerServiceTypes.xsd");

    /**
     * Classpath-absolute path of the sample used by the first two tests; the expected values below
     * come from this file.
     */
    private static final String DOCUMENT = "/20200220/DeclareSalaryConsumer.xml";

    private static Schema consumerSchema() throws IOException, SAXException {
        Source[] sources = new Source[CONSUMER_SCHEMAS.size()];
        for (int i = 0; i < sources.length; i++) {
            // Loaded through the class loader, so the paths carry no leading slash; assertNotNull
            // names the missing path in the failure message.
            InputStream in = SalaryDeclarationConsumerServiceTest.class.getClassLoader().getResourceAsStream(CONSUMER_SCHEMAS.get(i));
            assertNotNull(in, CONSUMER_SCHEMAS.get(i));
            sources[i] = new StreamSource(in);
        }
        // The literal is the W3C XML Schema namespace URI, so the factory compiles XSD, and all
        // five streams go into one Schema.
        return SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(sources);
    }

    private static JAXBContext context() throws Exception {
        // One ObjectFactory per package, matching the five namespaces of the schema list, so every
        // element in the sample can be bound.
        return JAXBContext.newInstance(
                ch.dorreno.schema.common._20200220.common.ObjectFactory.class,
                ch.dorreno.schema.sd._20200220.salarydeclaration.ObjectFactory.class,
                ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ObjectFactory.class,
                ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ObjectFactory.class,
                ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservicetypes.ObjectFactory.class);
    }

    @Test
    void declareSalaryConsumerUnmarshalsValidatesAndMarshalsBackEqual() throws Exception {
        Schema schema = consumerSchema();
        JAXBContext context = context();

        Unmarshaller unmarshaller = context.createUnmarshaller();
        // With the schema set, the unmarshaller validates while it reads, so an invalid sample
        // already fails in unmarshal.
        unmarshaller.setSchema(schema);
        JAXBElement<?> element = (JAXBElement<?>) unmarshaller.unmarshal(getClass().getResource(DOCUMENT));

        DeclareSalaryConsumerType declare = (DeclareSalaryConsumerType) element.getValue();
        assertEquals("dist-0001", declare.getDistributorRequestContext().getDistributorRequestID());
        List<PersonType> persons = declare.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson();
        assertEquals(2, persons.size());
        // BigDecimal.equals also compares scale: 42000.50 (scale 2) passes while 42000.5 would
        // fail, so the two decimals of the sample must survive binding.
        assertEquals(new BigDecimal("42000.50"),
                persons.get(1).getAHVAVSSalaries().getAHVAVSSalary().get(0).getAHVAVSIncome());
        // Index 0 is the first person, whose first BVG salary refers to its institution by the id
        // BVG-1.
        assertEquals("BVG-1", persons.get(0).getBVGLPPSalaries().getBVGLPPSalary().get(0).getInstitutionIDRef());

        Marshaller marshaller = context.createMarshaller();
        marshaller.setSchema(schema);
        StringWriter out = new StringWriter();
        // Marshals the same JAXBElement, so the output root keeps the QName read from the sample.
        marshaller.marshal(element, out);

        // Compares the output to the unchanged resource; comments, whitespace and similar-only
        // differences such as prefixes are tolerated, and the diff text becomes the failure
        // message.
        Diff diff = DiffBuilder.compare(Input.fromURL(getClass().getResource(DOCUMENT)))
                .withTest(Input.fromString(out.toString()))
                .ignoreComments().ignoreWhitespace().checkForSimilar().build();
        assertFalse(diff.hasDifferences(), diff.toString());
    }

    @Test
    void documentWithoutRequiredElementIsRejected() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for getElementsByTagNameNS to match by namespace and
        // local name.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(getClass().getResource(DOCUMENT).toString());
        // item(0) is the first DistributorRequestID in the container namespace; removing it from
        // its parent leaves the rest of the document as it was.
        Node requestId = document.getElementsByTagNameNS(
                "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerContainer", "DistributorRequestID").item(0);
        requestId.getParentNode().removeChild(requestId);

        javax.xml.validation.Validator validator = consumerSchema().newValidator();
        // A DOMSource validates the changed tree in memory, without writing it out first.
        SAXException rejected = assertThrows(SAXException.class, () -> validator.validate(new DOMSource(document)));
        assertTrue(rejected.getMessage().contains("DistributorRequestID"), rejected.getMessage());
    }

    @Test
    void serviceFromShippedWsdlGivesClientProxy() {
        URL wsdl = getClass().getResource("/20200220/wsdl/SalaryDeclarationConsumerService.wsdl");

        // Constructing the service reads the WSDL from the URL, and getSalaryDeclarationConsumer
        // then creates the port proxy.
        SalaryDeclarationConsumerPort port = new SalaryDeclarationConsumerService(wsdl).getSalaryDeclarationConsumer();

        assertNotNull(port);
    }
}
