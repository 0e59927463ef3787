package ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservicetypes;

import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.GetContributionsFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.GetContributionsFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservicetypes package. 
 * <p>An ObjectFactory allows you to programmatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These names must match the global elements of the service-types namespace exactly, because
     * the marshaller writes them into the SOAP body.
     */
    private final static QName _PingConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "PingConsumer");
    private final static QName _PingConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "PingConsumerResponse");
    private final static QName _DeclareSalaryConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "DeclareSalaryConsumer");
    private final static QName _DeclareSalaryConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "DeclareSalaryConsumerResponse");
    private final static QName _GetContributionsFromDeclareSalaryConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "GetContributionsFromDeclareSalaryConsumer");
    private final static QName _GetContributionsFromDeclareSalaryConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "GetContributionsFromDeclareSalaryConsumerResponse");
    /**
     * SynchronizeContractConsumer and GetResultFromSynchronizeContractConsumer have their own
     * element names but no Java types of their own. These QNames are the only thing that tells
     * them apart from DeclareSalaryConsumer and GetContributionsFromDeclareSalaryConsumer.
     */
    private final static QName _SynchronizeContractConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "SynchronizeContractConsumer");
    private final static QName _SynchronizeContractConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "SynchronizeContractConsumerResponse");
    private final static QName _GetResultFromSynchronizeContractConsumer_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "GetResultFromSynchronizeContractConsumer");
    private final static QName _GetResultFromSynchronizeContractConsumerResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "GetResultFromSynchronizeContractConsumerResponse");
    private final static QName _SalaryDeclarationConsumerFault_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", "SalaryDeclarationConsumerFault");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservicetypes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "PingConsumer")
    public JAXBElement<PingConsumerType> createPingConsumer(PingConsumerType value) {
        // The null scope marks a global element rather than one local to an enclosing type. The
        // value is wrapped, not copied into a new object.
        return new JAXBElement<PingConsumerType>(_PingConsumer_QNAME, PingConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "PingConsumerResponse")
    public JAXBElement<PingConsumerResponseType> createPingConsumerResponse(PingConsumerResponseType value) {
        return new JAXBElement<PingConsumerResponseType>(_PingConsumerResponse_QNAME, PingConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "DeclareSalaryConsumer")
    public JAXBElement<DeclareSalaryConsumerType> createDeclareSalaryConsumer(DeclareSalaryConsumerType value) {
        // Two factory methods accept DeclareSalaryConsumerType, so the caller picks the element
        // name by picking the method.
        return new JAXBElement<DeclareSalaryConsumerType>(_DeclareSalaryConsumer_QNAME, DeclareSalaryConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "DeclareSalaryConsumerResponse")
    public JAXBElement<DeclareSalaryConsumerResponseType> createDeclareSalaryConsumerResponse(DeclareSalaryConsumerResponseType value) {
        // This element carries the same response type as SynchronizeContractConsumerResponse. Only
        // the element name distinguishes the two replies.
        return new JAXBElement<DeclareSalaryConsumerResponseType>(_DeclareSalaryConsumerResponse_QNAME, DeclareSalaryConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "GetContributionsFromDeclareSalaryConsumer")
    public JAXBElement<GetContributionsFromDeclareSalaryConsumerType> createGetContributionsFromDeclareSalaryConsumer(GetContributionsFromDeclareSalaryConsumerType value) {
        // GetResultFromSynchronizeContractConsumer shares this type, so marshalling a bare value
        // cannot tell which request it is. Use the matching factory method.
        return new JAXBElement<GetContributionsFromDeclareSalaryConsumerType>(_GetContributionsFromDeclareSalaryConsumer_QNAME, GetContributionsFromDeclareSalaryConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "GetContributionsFromDeclareSalaryConsumerResponse")
    public JAXBElement<GetContributionsFromDeclareSalaryConsumerResponseType> createGetContributionsFromDeclareSalaryConsumerResponse(GetContributionsFromDeclareSalaryConsumerResponseType value) {
        return new JAXBElement<GetContributionsFromDeclareSalaryConsumerResponseType>(_GetContributionsFromDeclareSalaryConsumerResponse_QNAME, GetContributionsFromDeclareSalaryConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "SynchronizeContractConsumer")
    public JAXBElement<DeclareSalaryConsumerType> createSynchronizeContractConsumer(DeclareSalaryConsumerType value) {
        // Wrapping a DeclareSalaryConsumerType here makes it marshal as
        // SynchronizeContractConsumer. Passing the same object to createDeclareSalaryConsumer
        // yields a DeclareSalaryConsumer element instead.
        return new JAXBElement<DeclareSalaryConsumerType>(_SynchronizeContractConsumer_QNAME, DeclareSalaryConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "SynchronizeContractConsumerResponse")
    public JAXBElement<DeclareSalaryConsumerResponseType> createSynchronizeContractConsumerResponse(DeclareSalaryConsumerResponseType value) {
        // This is the same type as DeclareSalaryConsumerResponse, wrapped under the synchronize
        // reply name.
        return new JAXBElement<DeclareSalaryConsumerResponseType>(_SynchronizeContractConsumerResponse_QNAME, DeclareSalaryConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryConsumerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "GetResultFromSynchronizeContractConsumer")
    public JAXBElement<GetContributionsFromDeclareSalaryConsumerType> createGetResultFromSynchronizeContractConsumer(GetContributionsFromDeclareSalaryConsumerType value) {
        // This reuses GetContributionsFromDeclareSalaryConsumerType, and only the QName differs.
        // The port method getResultFromSynchronizeContractConsumer sends the same type under this
        // name.
        return new JAXBElement<GetContributionsFromDeclareSalaryConsumerType>(_GetResultFromSynchronizeContractConsumer_QNAME, GetContributionsFromDeclareSalaryConsumerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryConsumerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "GetResultFromSynchronizeContractConsumerResponse")
    public JAXBElement<GetContributionsFromDeclareSalaryConsumerResponseType> createGetResultFromSynchronizeContractConsumerResponse(GetContributionsFromDeclareSalaryConsumerResponseType value) {
        // This is the reply for GetResultFromSynchronizeContractConsumer, typed like the
        // contributions response. Code that reads the unmarshalled element must check its name to
        // know which reply arrived.
        return new JAXBElement<GetContributionsFromDeclareSalaryConsumerResponseType>(_GetResultFromSynchronizeContractConsumerResponse_QNAME, GetContributionsFromDeclareSalaryConsumerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationConsumerFaultType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", name = "SalaryDeclarationConsumerFault")
    public JAXBElement<SalaryDeclarationConsumerFaultType> createSalaryDeclarationConsumerFault(SalaryDeclarationConsumerFaultType value) {
        // This is the fault detail element. Its type is the one SalaryDeclarationConsumerFault
        // holds and returns from getFaultInfo, so both must change together.
        return new JAXBElement<SalaryDeclarationConsumerFaultType>(_SalaryDeclarationConsumerFault_QNAME, SalaryDeclarationConsumerFaultType.class, null, value);
    }

}
