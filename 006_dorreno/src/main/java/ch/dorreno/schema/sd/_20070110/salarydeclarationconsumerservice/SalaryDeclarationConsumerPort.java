/*
 * Endpoint interface for two document-style SOAP operations. DeclareSalaryConsumer takes a
 * declaration request and returns a response or raises SalaryDeclarationConsumerFault.
 * PingConsumer declares no fault. A client obtains an implementation from
 * SalaryDeclarationConsumerService.getSalaryDeclarationConsumer and calls these methods directly.
 */
package ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservice;

import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.ObjectFactory;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.PingConsumerType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso names four ObjectFactory classes, so the JAXB context for this port also knows the
 * element declarations of the container, service types and 20051002 packages. BARE parameter style
 * sends each request object as the whole SOAP body element named in its WebParam, without an
 * operation wrapper element.
 */
@WebService(targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerService", name = "SalaryDeclarationConsumerPort")
@XmlSeeAlso({ObjectFactory.class, ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservicetypes.ObjectFactory.class, ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ObjectFactory.class, ch.dorreno.schema.sd._20051002.salarydeclaration.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SalaryDeclarationConsumerPort {

    /**
     * sends a salary declaration to the consumer software
     */
    @WebResult(name = "DeclareSalaryConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    @WebMethod(operationName = "DeclareSalaryConsumer")
    public DeclareSalaryConsumerResponseType declareSalaryConsumer(
        @WebParam(partName = "parameters", name = "DeclareSalaryConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes")
        DeclareSalaryConsumerType parameters
    ) throws SalaryDeclarationConsumerFault;

    /**
     * ping the consumer software
     */
    @WebResult(name = "PingConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
    @WebMethod(operationName = "PingConsumer")
    public PingConsumerResponseType pingConsumer(
        @WebParam(partName = "parameters", name = "PingConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes")
        PingConsumerType parameters
    );
}
