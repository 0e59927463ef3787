/*
 * JAXB registry that wraps the five request, response and fault payload types of the consumer
 * service in JAXBElements. Each element is named for its global element in the service types
 * namespace. The container package defines the payload classes; this factory supplies only the
 * element names. That lets the runtime marshal a bare payload as the matching root element and
 * unmarshal the element back to it. The create methods keep no state and share only the constant
 * QNames below.
 */
package ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservicetypes;

import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for the element declarations
 * of the ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservicetypes package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names under which the payloads travel. Each pairs the service types namespace with
     * one local name, and it must match the name in the XmlElementDecl of its create method.
     */
    private final static QName _PingConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", "PingConsumer");
    private final static QName _PingConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", "PingConsumerResponse");
    private final static QName _DeclareSalaryConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", "DeclareSalaryConsumer");
    private final static QName _DeclareSalaryConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", "DeclareSalaryConsumerResponse");
    private final static QName _SalaryDeclarationConsumerFault_QNAME = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", "SalaryDeclarationConsumerFault");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", name = "PingConsumer")
    public JAXBElement<PingConsumerType> createPingConsumer(PingConsumerType value) {
        // A null scope marks a global element declaration. The value is wrapped as passed, so a
        // PingConsumerType goes out as a PingConsumer element.
        return new JAXBElement<PingConsumerType>(_PingConsumer_QNAME, PingConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", name = "PingConsumerResponse")
    public JAXBElement<PingConsumerResponseType> createPingConsumerResponse(PingConsumerResponseType value) {
        // Wraps a ping reply under PingConsumerResponse, the element name the port declares as the
        // result of pingConsumer.
        return new JAXBElement<PingConsumerResponseType>(_PingConsumerResponse_QNAME, PingConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", name = "DeclareSalaryConsumer")
    public JAXBElement<DeclareSalaryConsumerType> createDeclareSalaryConsumer(DeclareSalaryConsumerType value) {
        // Wraps a declaration request under DeclareSalaryConsumer, the body element that
        // declareSalaryConsumer sends as its bare parameter.
        return new JAXBElement<DeclareSalaryConsumerType>(_DeclareSalaryConsumer_QNAME, DeclareSalaryConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", name = "DeclareSalaryConsumerResponse")
    public JAXBElement<DeclareSalaryConsumerResponseType> createDeclareSalaryConsumerResponse(DeclareSalaryConsumerResponseType value) {
        // Wraps a declaration reply under DeclareSalaryConsumerResponse, the result element
        // declared for declareSalaryConsumer.
        return new JAXBElement<DeclareSalaryConsumerResponseType>(_DeclareSalaryConsumerResponse_QNAME, DeclareSalaryConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationConsumerFaultType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", name = "SalaryDeclarationConsumerFault")
    public JAXBElement<SalaryDeclarationConsumerFaultType> createSalaryDeclarationConsumerFault(SalaryDeclarationConsumerFaultType value) {
        // Wraps fault detail under SalaryDeclarationConsumerFault, the same element name the
        // WebFault exception class is bound to.
        return new JAXBElement<SalaryDeclarationConsumerFaultType>(_SalaryDeclarationConsumerFault_QNAME, SalaryDeclarationConsumerFaultType.class, null, value);
    }

}
