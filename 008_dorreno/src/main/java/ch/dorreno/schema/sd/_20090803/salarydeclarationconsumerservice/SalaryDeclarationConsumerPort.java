/*
 * Declares the remote operations of the consumer endpoint as a JAX-WS service endpoint interface.
 * A client gets an implementation of it as a proxy from SalaryDeclarationConsumerService, and each
 * method call becomes one SOAP request and reply. Because parameter style is BARE, each method
 * takes exactly one object, which is sent as the whole message body under the element named in its
 * @WebParam; the reply body is unmarshalled into the return type. The @XmlSeeAlso list adds the
 * classes of the listed factories' packages to the JAXB context, so nested schema types can be
 * bound. Every operation except pingConsumer declares SalaryDeclarationConsumerFault.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservice;

import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.GetContributionsFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.GetContributionsFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.ObjectFactory;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.PingConsumerType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type namespace here differs from the ServiceTypes namespace used by the message
 * elements below. Both must agree with the WSDL for requests and replies to bind.
 */
@WebService(targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerService", name = "SalaryDeclarationConsumerPort")
@XmlSeeAlso({ObjectFactory.class, ch.dorreno.schema.sd._20090803.salarydeclaration.ObjectFactory.class, ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservicetypes.ObjectFactory.class, ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SalaryDeclarationConsumerPort {

    // In bare style the single part is named parameters, and its element name is what identifies
    // this operation on the wire.
    @WebMethod(operationName = "GetContributionsFromDeclareSalaryConsumer")
    @WebResult(name = "GetContributionsFromDeclareSalaryConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    public GetContributionsFromDeclareSalaryConsumerResponseType getContributionsFromDeclareSalaryConsumer(
        @WebParam(partName = "parameters", name = "GetContributionsFromDeclareSalaryConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
        GetContributionsFromDeclareSalaryConsumerType parameters
    ) throws SalaryDeclarationConsumerFault;

    // Takes and returns the same Java classes as getContributionsFromDeclareSalaryConsumer, but
    // wraps them in the GetResultFromSynchronizeContractConsumer elements. The element name, not
    // the Java type, tells the two operations apart.
    @WebMethod(operationName = "GetResultFromSynchronizeContractConsumer")
    @WebResult(name = "GetResultFromSynchronizeContractConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    public GetContributionsFromDeclareSalaryConsumerResponseType getResultFromSynchronizeContractConsumer(
        @WebParam(partName = "parameters", name = "GetResultFromSynchronizeContractConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
        GetContributionsFromDeclareSalaryConsumerType parameters
    ) throws SalaryDeclarationConsumerFault;

    // Shares DeclareSalaryConsumerType and DeclareSalaryConsumerResponseType with
    // declareSalaryConsumer. Only the operation and element names that are sent differ.
    @WebMethod(operationName = "SynchronizeContractConsumer")
    @WebResult(name = "SynchronizeContractConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    public DeclareSalaryConsumerResponseType synchronizeContractConsumer(
        @WebParam(partName = "parameters", name = "SynchronizeContractConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
        DeclareSalaryConsumerType parameters
    ) throws SalaryDeclarationConsumerFault;

    /**
     * Ping Service
     */
    @WebMethod(operationName = "PingConsumer")
    @WebResult(name = "PingConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    public PingConsumerResponseType pingConsumer(
        @WebParam(partName = "parameters", name = "PingConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
        PingConsumerType parameters
    );

    // Same payload classes as synchronizeContractConsumer. Calling this method instead changes
    // only the operation name and the body element in the request.
    @WebMethod(operationName = "DeclareSalaryConsumer")
    @WebResult(name = "DeclareSalaryConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    public DeclareSalaryConsumerResponseType declareSalaryConsumer(
        @WebParam(partName = "parameters", name = "DeclareSalaryConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
        DeclareSalaryConsumerType parameters
    ) throws SalaryDeclarationConsumerFault;
}
