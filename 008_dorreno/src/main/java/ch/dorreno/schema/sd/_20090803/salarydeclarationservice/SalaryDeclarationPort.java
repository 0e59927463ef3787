/*
 * Service endpoint interface for a SOAP salary declaration service, which a JAX-WS runtime can use
 * to build a client proxy or publish an endpoint. Each method is one operation that takes a single
 * request object and returns a single response object, both bound through JAXB to elements in the
 * SalaryDeclarationServiceTypes namespace. Salary declaration and contract synchronization each
 * have an immediate form that returns a status and a deferred form with a different reply type,
 * plus separate operations for reading status and results. Every operation except ping and
 * checkInteroperability may raise SalaryDeclarationFault.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationservice;

import ch.dorreno.schema.sd._20090803.salarydeclaration.ObjectFactory;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.DeclareSalaryDeferredResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetContributionsFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetContributionsFromDeclareSalaryType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.GetStatusFromDeclareSalaryDeferredType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.CheckInteroperabilityType;
import ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.EmptyType;
import ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.PingType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style the annotated parameter is the whole SOAP body element rather than being
 * wrapped, so the WebParam and WebResult names set the element names on the wire. XmlSeeAlso
 * registers the three ObjectFactory classes so JAXB knows every type these operations can carry.
 */
@WebService(targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationService", name = "SalaryDeclarationPort")
@XmlSeeAlso({ObjectFactory.class, ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.ObjectFactory.class, ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SalaryDeclarationPort {

    // Takes the same request type as declareSalary and returns the same status type; only the
    // operation and element names differ.
    @WebResult(name = "SynchronizeContractResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "SynchronizeContract")
    public SalaryDeclarationStatusResponseType synchronizeContract(
        @WebParam(partName = "parameters", name = "SynchronizeContract", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        SalaryDeclarationRequestType request
    ) throws SalaryDeclarationFault ;

    // Immediate declaration: the call returns a SalaryDeclarationStatusResponseType directly,
    // whereas declareSalaryDeferred returns a DeclareSalaryDeferredResponseType.
    @WebResult(name = "DeclareSalaryResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "DeclareSalary")
    public SalaryDeclarationStatusResponseType declareSalary(
        @WebParam(partName = "parameters", name = "DeclareSalary", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        SalaryDeclarationRequestType request
    ) throws SalaryDeclarationFault ;

    // Declares no checked fault, so a server-side failure reaches the caller only as an unchecked
    // exception raised by the runtime, such as a SOAP fault exception.
    @WebResult(name = "CheckInteroperabilityResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "CheckInteroperability")
    public CheckInteroperabilityResponseType checkInteroperability(
        @WebParam(partName = "parameters", name = "CheckInteroperability", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        CheckInteroperabilityType request
    );

    // The request is the contentless EmptyType element and the reply is a PingType; like
    // checkInteroperability, it declares no SalaryDeclarationFault.
    @WebResult(name = "PingResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "Ping")
    public PingType ping(
        @WebParam(partName = "parameters", name = "Ping", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        EmptyType request
    );

    // Reuses the GetContributionsFromDeclareSalary request and response types, so results for
    // contract synchronization have the same shape as contribution results.
    @WebResult(name = "GetResultFromSynchronizeContractResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "GetResultFromSynchronizeContract")
    public GetContributionsFromDeclareSalaryResponseType getResultFromSynchronizeContract(
        @WebParam(partName = "parameters", name = "GetResultFromSynchronizeContract", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        GetContributionsFromDeclareSalaryType request
    ) throws SalaryDeclarationFault ;

    // Deferred counterpart of declareSalary: same request type, but the reply is a
    // DeclareSalaryDeferredResponseType rather than a SalaryDeclarationStatusResponseType.
    @WebResult(name = "DeclareSalaryDeferredResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "DeclareSalaryDeferred")
    public DeclareSalaryDeferredResponseType declareSalaryDeferred(
        @WebParam(partName = "parameters", name = "DeclareSalaryDeferred", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        SalaryDeclarationRequestType request
    ) throws SalaryDeclarationFault ;

    // Takes and returns the same types as getResultFromSynchronizeContract; with BARE style, the
    // body element name is what tells the two operations apart on the wire.
    @WebResult(name = "GetContributionsFromDeclareSalaryResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "GetContributionsFromDeclareSalary")
    public GetContributionsFromDeclareSalaryResponseType getContributionsFromDeclareSalary(
        @WebParam(partName = "parameters", name = "GetContributionsFromDeclareSalary", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        GetContributionsFromDeclareSalaryType request
    ) throws SalaryDeclarationFault ;

    // Takes the same request type as synchronizeContract and returns the same
    // DeclareSalaryDeferredResponseType as declareSalaryDeferred.
    @WebResult(name = "SynchronizeContractDeferredResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "SynchronizeContractDeferred")
    public DeclareSalaryDeferredResponseType synchronizeContractDeferred(
        @WebParam(partName = "parameters", name = "SynchronizeContractDeferred", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        SalaryDeclarationRequestType request
    ) throws SalaryDeclarationFault ;

    // The request type is GetStatusFromDeclareSalaryDeferredType, which
    // getStatusFromDeclareSalaryDeferred also takes; the reply is the status type that the
    // immediate operations return.
    @WebResult(name = "GetStatusFromSynchronizeContractDeferredResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "GetStatusFromSynchronizeContractDeferred")
    public SalaryDeclarationStatusResponseType getStatusFromSynchronizeContractDeferred(
        @WebParam(partName = "parameters", name = "GetStatusFromSynchronizeContractDeferred", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        GetStatusFromDeclareSalaryDeferredType request
    ) throws SalaryDeclarationFault ;

    // Has the same signature as getStatusFromSynchronizeContractDeferred; the caller chooses
    // between the two only by method, and that choice fixes the body element name sent.
    @WebResult(name = "GetStatusFromDeclareSalaryDeferredResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", partName = "parameters")
    @WebMethod(operationName = "GetStatusFromDeclareSalaryDeferred")
    public SalaryDeclarationStatusResponseType getStatusFromDeclareSalaryDeferred(
        @WebParam(partName = "parameters", name = "GetStatusFromDeclareSalaryDeferred", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
        GetStatusFromDeclareSalaryDeferredType request
    ) throws SalaryDeclarationFault ;
}
