/*
 * Builds the message objects of the salary declaration service and wraps them in JAXBElement
 * objects that carry the XML element name each one is written or read under. Each wrapper method
 * with an @XmlElementDecl pairs one element name with a payload class. The XmlRegistry annotation
 * lets a JAXB context built over this package find those pairings when it unmarshals a root
 * element. The wrapper methods read their element names from static QName constants, so each
 * constant and the annotation above its method must name the same element. Several element names
 * share one payload class, so the wrapper method chosen, not the payload, decides which element
 * appears in the document.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.DeclareSalaryDeferredResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetContributionsFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetContributionsFromDeclareSalaryType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetStatusFromDeclareSalaryDeferredType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes package. 
 * <p>An ObjectFactory allows you to programatically 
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
     * Each QName combines the service types namespace with one local element name. The constants
     * are built once at class load and shared by every factory instance, which works because QName
     * is immutable.
     */
    private final static QName _Ping_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "Ping");
    /**
     * PingResponse carries a PingType payload while Ping carries EmptyType, so a ping request and
     * its reply use different content classes.
     */
    private final static QName _PingResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "PingResponse");
    private final static QName _CheckInteroperability_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "CheckInteroperability");
    private final static QName _CheckInteroperabilityResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "CheckInteroperabilityResponse");
    /**
     * DeclareSalary, DeclareSalaryDeferred, SynchronizeContract and SynchronizeContractDeferred
     * all wrap SalaryDeclarationRequestType, and only these four constants tell them apart in the
     * XML.
     */
    private final static QName _DeclareSalary_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "DeclareSalary");
    private final static QName _DeclareSalaryResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "DeclareSalaryResponse");
    /**
     * The deferred variant gets its own name so a receiver can tell the deferred submission from
     * the immediate one by element name alone, since the payload class is identical.
     */
    private final static QName _DeclareSalaryDeferred_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "DeclareSalaryDeferred");
    private final static QName _DeclareSalaryDeferredResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "DeclareSalaryDeferredResponse");
    /**
     * Status queries for deferred salary declarations and for deferred contract synchronization
     * both use GetStatusFromDeclareSalaryDeferredType, distinguished only by this name and its
     * contract counterpart below.
     */
    private final static QName _GetStatusFromDeclareSalaryDeferred_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetStatusFromDeclareSalaryDeferred");
    private final static QName _GetStatusFromDeclareSalaryDeferredResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetStatusFromDeclareSalaryDeferredResponse");
    /**
     * GetContributionsFromDeclareSalary and GetResultFromSynchronizeContract share both their
     * request and response classes, so these QNames are what keep the four elements distinct.
     */
    private final static QName _GetContributionsFromDeclareSalary_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetContributionsFromDeclareSalary");
    private final static QName _GetContributionsFromDeclareSalaryResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetContributionsFromDeclareSalaryResponse");
    /**
     * The contract operations reuse the salary declaration classes throughout; changing one of
     * those shared classes changes the shape of both the salary and the contract messages.
     */
    private final static QName _SynchronizeContract_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "SynchronizeContract");
    private final static QName _SynchronizeContractResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "SynchronizeContractResponse");
    private final static QName _SynchronizeContractDeferred_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "SynchronizeContractDeferred");
    private final static QName _SynchronizeContractDeferredResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "SynchronizeContractDeferredResponse");
    /**
     * Paired with the status-query name above; a status reply for either deferred operation is a
     * SalaryDeclarationStatusResponseType under its own element name.
     */
    private final static QName _GetStatusFromSynchronizeContractDeferred_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetStatusFromSynchronizeContractDeferred");
    private final static QName _GetStatusFromSynchronizeContractDeferredResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetStatusFromSynchronizeContractDeferredResponse");
    private final static QName _GetResultFromSynchronizeContract_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetResultFromSynchronizeContract");
    private final static QName _GetResultFromSynchronizeContractResponse_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "GetResultFromSynchronizeContractResponse");
    /**
     * The fault element is the only one here that wraps SalaryDeclarationFaultType.
     */
    private final static QName _SalaryDeclarationFault_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", "SalaryDeclarationFault");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EmptyType }
     * 
     */
    public EmptyType createEmptyType() {
        // EmptyType has no element name of its own here and only becomes a document element when
        // passed to createPing.
        return new EmptyType();
    }

    /**
     * Create an instance of {@link PingType }
     * 
     */
    public PingType createPingType() {
        // A bare PingType is the payload of the PingResponse element; wrap it with
        // createPingResponse before marshalling it as a root element.
        return new PingType();
    }

    /**
     * Create an instance of {@link CheckInteroperabilityType }
     * 
     */
    public CheckInteroperabilityType createCheckInteroperabilityType() {
        // Returns a new object on every call with nothing cached, so callers may change the result
        // without affecting other callers.
        return new CheckInteroperabilityType();
    }

    /**
     * Create an instance of {@link CheckInteroperabilityResponseType }
     * 
     */
    public CheckInteroperabilityResponseType createCheckInteroperabilityResponseType() {
        // Pairs with createCheckInteroperabilityResponse, which supplies the element name needed
        // to write this object as a document root.
        return new CheckInteroperabilityResponseType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "Ping")
    public JAXBElement<EmptyType> createPing(EmptyType value) {
        // Takes the element name from the shared QName and records EmptyType as the declared type,
        // which lets the marshaller decide whether an xsi:type attribute is needed. The null scope
        // is treated by JAXBElement as a global element declaration. A null value is accepted, and
        // the element then reports itself as nil.
        return new JAXBElement<EmptyType>(_Ping_QNAME, EmptyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "PingResponse")
    public JAXBElement<PingType> createPingResponse(PingType value) {
        // The annotation lets the unmarshaller map an incoming PingResponse element back to
        // PingType, and this method covers the outgoing direction.
        return new JAXBElement<PingType>(_PingResponse_QNAME, PingType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "CheckInteroperability")
    public JAXBElement<CheckInteroperabilityType> createCheckInteroperability(CheckInteroperabilityType value) {
        // Wraps the interoperability check request under its element name; the declared class
        // equals the parameter type, so a plain CheckInteroperabilityType is written without an
        // xsi:type attribute.
        return new JAXBElement<CheckInteroperabilityType>(_CheckInteroperability_QNAME, CheckInteroperabilityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "CheckInteroperabilityResponse")
    public JAXBElement<CheckInteroperabilityResponseType> createCheckInteroperabilityResponse(CheckInteroperabilityResponseType value) {
        // Same pattern for the reply: the QName constant and the annotation name must stay
        // identical, or written elements would not match what this registry maps when reading.
        return new JAXBElement<CheckInteroperabilityResponseType>(_CheckInteroperabilityResponse_QNAME, CheckInteroperabilityResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "DeclareSalary")
    public JAXBElement<SalaryDeclarationRequestType> createDeclareSalary(SalaryDeclarationRequestType value) {
        // Passing a SalaryDeclarationRequestType here yields a DeclareSalary element. The same
        // object passed to createDeclareSalaryDeferred, createSynchronizeContract or
        // createSynchronizeContractDeferred would be written under a different name, so pick the
        // method that matches the intended operation.
        return new JAXBElement<SalaryDeclarationRequestType>(_DeclareSalary_QNAME, SalaryDeclarationRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationStatusResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "DeclareSalaryResponse")
    public JAXBElement<SalaryDeclarationStatusResponseType> createDeclareSalaryResponse(SalaryDeclarationStatusResponseType value) {
        // The response class is shared with both status responses and the contract response, so
        // the payload alone does not show which operation a reply answers; the element name does.
        return new JAXBElement<SalaryDeclarationStatusResponseType>(_DeclareSalaryResponse_QNAME, SalaryDeclarationStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "DeclareSalaryDeferred")
    public JAXBElement<SalaryDeclarationRequestType> createDeclareSalaryDeferred(SalaryDeclarationRequestType value) {
        // For example, the same request object wrapped here is written as DeclareSalaryDeferred
        // instead of DeclareSalary, because both wrappers declare SalaryDeclarationRequestType and
        // differ only in the QName passed.
        return new JAXBElement<SalaryDeclarationRequestType>(_DeclareSalaryDeferred_QNAME, SalaryDeclarationRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryDeferredResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "DeclareSalaryDeferredResponse")
    public JAXBElement<DeclareSalaryDeferredResponseType> createDeclareSalaryDeferredResponse(DeclareSalaryDeferredResponseType value) {
        // This reply class is also used by createSynchronizeContractDeferredResponse, so changing
        // it affects both deferred operations.
        return new JAXBElement<DeclareSalaryDeferredResponseType>(_DeclareSalaryDeferredResponse_QNAME, DeclareSalaryDeferredResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusFromDeclareSalaryDeferredType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetStatusFromDeclareSalaryDeferred")
    public JAXBElement<GetStatusFromDeclareSalaryDeferredType> createGetStatusFromDeclareSalaryDeferred(GetStatusFromDeclareSalaryDeferredType value) {
        // Builds the status query for a deferred salary declaration;
        // createGetStatusFromSynchronizeContractDeferred wraps the same class under the contract
        // element name.
        return new JAXBElement<GetStatusFromDeclareSalaryDeferredType>(_GetStatusFromDeclareSalaryDeferred_QNAME, GetStatusFromDeclareSalaryDeferredType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationStatusResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetStatusFromDeclareSalaryDeferredResponse")
    public JAXBElement<SalaryDeclarationStatusResponseType> createGetStatusFromDeclareSalaryDeferredResponse(SalaryDeclarationStatusResponseType value) {
        // The status reply reuses the class of the immediate DeclareSalary reply, so callers that
        // read either one can handle the payload the same way.
        return new JAXBElement<SalaryDeclarationStatusResponseType>(_GetStatusFromDeclareSalaryDeferredResponse_QNAME, SalaryDeclarationStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetContributionsFromDeclareSalary")
    public JAXBElement<GetContributionsFromDeclareSalaryType> createGetContributionsFromDeclareSalary(GetContributionsFromDeclareSalaryType value) {
        // Wraps a contributions query; the identical class also serves as the
        // GetResultFromSynchronizeContract request.
        return new JAXBElement<GetContributionsFromDeclareSalaryType>(_GetContributionsFromDeclareSalary_QNAME, GetContributionsFromDeclareSalaryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetContributionsFromDeclareSalaryResponse")
    public JAXBElement<GetContributionsFromDeclareSalaryResponseType> createGetContributionsFromDeclareSalaryResponse(GetContributionsFromDeclareSalaryResponseType value) {
        // Reply to the contributions query, sharing its class with the
        // GetResultFromSynchronizeContract reply.
        return new JAXBElement<GetContributionsFromDeclareSalaryResponseType>(_GetContributionsFromDeclareSalaryResponse_QNAME, GetContributionsFromDeclareSalaryResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "SynchronizeContract")
    public JAXBElement<SalaryDeclarationRequestType> createSynchronizeContract(SalaryDeclarationRequestType value) {
        // The contract synchronization request is the salary declaration request class under
        // another element name; nothing in the payload marks it as a contract operation.
        return new JAXBElement<SalaryDeclarationRequestType>(_SynchronizeContract_QNAME, SalaryDeclarationRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationStatusResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "SynchronizeContractResponse")
    public JAXBElement<SalaryDeclarationStatusResponseType> createSynchronizeContractResponse(SalaryDeclarationStatusResponseType value) {
        // Returns the same status response class as DeclareSalaryResponse, written under the
        // SynchronizeContractResponse name.
        return new JAXBElement<SalaryDeclarationStatusResponseType>(_SynchronizeContractResponse_QNAME, SalaryDeclarationStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "SynchronizeContractDeferred")
    public JAXBElement<SalaryDeclarationRequestType> createSynchronizeContractDeferred(SalaryDeclarationRequestType value) {
        // The deferred contract request follows the salary pattern: the same request class, with
        // only the QName changed.
        return new JAXBElement<SalaryDeclarationRequestType>(_SynchronizeContractDeferred_QNAME, SalaryDeclarationRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeclareSalaryDeferredResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "SynchronizeContractDeferredResponse")
    public JAXBElement<DeclareSalaryDeferredResponseType> createSynchronizeContractDeferredResponse(DeclareSalaryDeferredResponseType value) {
        // The declared class is DeclareSalaryDeferredResponseType even though the element belongs
        // to contract synchronization, because the classes are shared between the two operations.
        return new JAXBElement<DeclareSalaryDeferredResponseType>(_SynchronizeContractDeferredResponse_QNAME, DeclareSalaryDeferredResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusFromDeclareSalaryDeferredType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetStatusFromSynchronizeContractDeferred")
    public JAXBElement<GetStatusFromDeclareSalaryDeferredType> createGetStatusFromSynchronizeContractDeferred(GetStatusFromDeclareSalaryDeferredType value) {
        // Uses GetStatusFromDeclareSalaryDeferredType as its payload; only the element name ties
        // the query to contract synchronization rather than to salary declaration.
        return new JAXBElement<GetStatusFromDeclareSalaryDeferredType>(_GetStatusFromSynchronizeContractDeferred_QNAME, GetStatusFromDeclareSalaryDeferredType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationStatusResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetStatusFromSynchronizeContractDeferredResponse")
    public JAXBElement<SalaryDeclarationStatusResponseType> createGetStatusFromSynchronizeContractDeferredResponse(SalaryDeclarationStatusResponseType value) {
        // Status reply for the deferred contract operation, under its own element name but with
        // the shared status response class.
        return new JAXBElement<SalaryDeclarationStatusResponseType>(_GetStatusFromSynchronizeContractDeferredResponse_QNAME, SalaryDeclarationStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetResultFromSynchronizeContract")
    public JAXBElement<GetContributionsFromDeclareSalaryType> createGetResultFromSynchronizeContract(GetContributionsFromDeclareSalaryType value) {
        // The result query for contract synchronization reuses the contributions query class from
        // the salary operations.
        return new JAXBElement<GetContributionsFromDeclareSalaryType>(_GetResultFromSynchronizeContract_QNAME, GetContributionsFromDeclareSalaryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributionsFromDeclareSalaryResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "GetResultFromSynchronizeContractResponse")
    public JAXBElement<GetContributionsFromDeclareSalaryResponseType> createGetResultFromSynchronizeContractResponse(GetContributionsFromDeclareSalaryResponseType value) {
        // Reply to the contract result query, carried in the contributions response class under
        // its own element name.
        return new JAXBElement<GetContributionsFromDeclareSalaryResponseType>(_GetResultFromSynchronizeContractResponse_QNAME, GetContributionsFromDeclareSalaryResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalaryDeclarationFaultType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", name = "SalaryDeclarationFault")
    public JAXBElement<SalaryDeclarationFaultType> createSalaryDeclarationFault(SalaryDeclarationFaultType value) {
        // Wraps a fault payload under the fault element name, with the same null-scope global
        // declaration as every other wrapper in this factory.
        return new JAXBElement<SalaryDeclarationFaultType>(_SalaryDeclarationFault_QNAME, SalaryDeclarationFaultType.class, null, value);
    }

}
