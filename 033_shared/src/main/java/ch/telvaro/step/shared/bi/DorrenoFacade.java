/*
 * Declares a SOAP web service contract with two operations: a ping that takes a process and a
 * domain, and a save that stores an entity's XML text under its id and reports the outcome as a
 * boolean. Unlike most of its sibling interfaces, it has no SOAPBinding annotation, so the JAX-WS
 * default binding applies.
 */
package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.ProcessType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Dorreno Service.
 * 
 * <p>
 * Supports the DorrenoIntegration UIs.
 * </p>
 */
@WebService(name = "DorrenoFacade", targetNamespace = "http://www.telvaro.ch/step/core/service")
public interface DorrenoFacade {

	/**
	 * Both parameters are bound to named elements in the service namespace, so renaming them
	 * changes the wire contract.
	 */
	@WebMethod(operationName = "pingIntegration")
	@WebResult(name = "PingIntegrationResponse")
	PingIntegrationResponse pingIntegration(
			@WebParam(name = "process", targetNamespace = "http://www.telvaro.ch/step/core/service") ProcessType process,
			@WebParam(name = "domain", targetNamespace = "http://www.telvaro.ch/step/core/service") DomainType domain);

	/**
	 * Saves a simple SOAP string-based message entity.
	 * 
	 * @param entityId
	 * @param entityXML
	 * @return
	 */
	@WebMethod(operationName = "saveResponse")
	@WebResult(name = "RequestType")
	boolean saveResponse(String entityId, String entityXML);

}
