package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Request Service.
 * 
 * <p>
 * Enables the management of requests of the STEP platform.
 * </p>
 */
@WebService(name = "RequestService", targetNamespace = "http://www.telvaro.ch/step/core/service")
public interface RequestService {

	/**
	 * Retrieves a request object.
	 * 
	 * @param id
	 * @return
	 */
	@WebMethod(operationName = "getRequest")
	@WebResult(name = "RequestType")
	RequestType getRequest(Integer id);

	/**
	 * Retrieves a list of request objects.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getRequests")
	@WebResult(name = "RequestTypes")
	RequestTypes getRequests(Filter filter, boolean basicInfo);

	/**
	 * Retrieves a list of producer notifications.
	 * 
	 * @param id
	 *            The request ID
	 * @param severity
	 * @return
	 */
	@WebMethod(operationName = "getProducerNotifications")
	@WebResult(name = "NotificationType")
	List<NotificationType> getProducerNotifications(Integer id, Severity severity);

	/**
	 * Retrieves a list of consumer notifications.
	 * 
	 * @param id
	 *            The request ID
	 * @param severity
	 * @return
	 */
	@WebMethod(operationName = "getConsumerNotifications")
	@WebResult(name = "NotificationType")
	List<NotificationType> getConsumerNotifications(Integer id, Severity severity);

}
