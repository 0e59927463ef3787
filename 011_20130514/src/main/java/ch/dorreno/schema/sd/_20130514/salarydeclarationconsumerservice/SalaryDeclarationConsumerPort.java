/*
 * Service endpoint interface for the salary declaration consumer web service, with operations to
 * declare salaries, to synchronize contracts, to fetch the result of each, and to ping the
 * consumer. SalaryDeclarationConsumerService builds client proxies for it, and each method call is
 * marshalled into one SOAP request. The BARE parameter style means each method takes a single
 * request element and returns a single response element, and @WebParam and @WebResult fix their
 * element names in the service-types namespace. Four methods declare
 * SalaryDeclarationConsumerFault, so faults come back as that checked exception; pingConsumer
 * declares no checked fault.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ObjectFactory;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", name = "SalaryDeclarationConsumerPort")
@XmlSeeAlso({ObjectFactory.class,
    ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ObjectFactory.class,
    ch.dorreno.schema.sd._20130514.salarydeclaration.ObjectFactory.class,
    ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SalaryDeclarationConsumerPort {

	/**
	 * 
	 * @param getResultFromSynchronizeContractConsumer
	 * @return
	 * returns GetResultFromDeclareSalaryConsumerResponseType
	 * @throws SalaryDeclarationConsumerFault
	 */
	@WebMethod(operationName = "GetResultFromSynchronizeContractConsumer")
	@WebResult(name = "GetResultFromSynchronizeContractConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
	public GetResultFromDeclareSalaryConsumerResponseType getResultFromSynchronizeContractConsumer(
			@WebParam(partName = "parameters", name = "GetResultFromSynchronizeContractConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
			GetResultFromDeclareSalaryConsumerType getResultFromSynchronizeContractConsumer)
			throws SalaryDeclarationConsumerFault
	;

	/**
	 * 
	 * @param declareSalaryConsumer
	 * @return
	 * returns DeclareSalaryConsumerResponseType
	 * @throws SalaryDeclarationConsumerFault
	 */
	@WebMethod(operationName = "DeclareSalaryConsumer")
	@WebResult(name = "DeclareSalaryConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
	public DeclareSalaryConsumerResponseType declareSalaryConsumer(
			@WebParam(partName = "parameters", name = "DeclareSalaryConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
			DeclareSalaryConsumerType declareSalaryConsumer)
			throws SalaryDeclarationConsumerFault
	;

	/**
	 * 
	 * @param getResultFromDeclareSalaryConsumer
	 * @return
	 * returns GetResultFromDeclareSalaryConsumerResponseType
	 * @throws SalaryDeclarationConsumerFault
	 */
	@WebMethod(operationName = "GetResultFromDeclareSalaryConsumer")
	@WebResult(name = "GetResultFromDeclareSalaryConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
	public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(
			@WebParam(partName = "parameters", name = "GetResultFromDeclareSalaryConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
			GetResultFromDeclareSalaryConsumerType getResultFromDeclareSalaryConsumer)
			throws SalaryDeclarationConsumerFault
	;

	/**
	 * 
	 * @param synchronizeContractConsumer
	 * @return
	 * returns DeclareSalaryConsumerResponseType
	 * @throws SalaryDeclarationConsumerFault
	 */
	@WebMethod(operationName = "SynchronizeContractConsumer")
	@WebResult(name = "SynchronizeContractConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
	public DeclareSalaryConsumerResponseType synchronizeContractConsumer(
			@WebParam(partName = "parameters", name = "SynchronizeContractConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
			DeclareSalaryConsumerType synchronizeContractConsumer)
			throws SalaryDeclarationConsumerFault
	;

	/**
	 * 
	 * @param pingConsumer
	 * @return
	 * returns PingConsumerResponseType
	 */
	@WebMethod(operationName = "PingConsumer")
	@WebResult(name = "PingConsumerResponse", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", partName = "parameters")
	public PingConsumerResponseType pingConsumer(
			@WebParam(partName = "parameters", name = "PingConsumer", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
			PingConsumerType pingConsumer);

}
