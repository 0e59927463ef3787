/*
 * Declares a SOAP web service contract for listing, reading, saving and deleting message
 * templates, which are addressed by integer id. Callers can ask isErasable whether a template may
 * be deleted before invoking deleteTemplate.
 */
package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.MessageTemplateType;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Message Template Service.
 * 
 * <p>
 * Enables the management of message templates.
 * </p>
 * 
 */
@WebService(name = "MessageTemplateService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface MessageTemplateService {

	/**
	 * The list and the single-template result share the element name Messagetemplate.
	 */
	@WebMethod(operationName = "getTemplates")
	@WebResult(name = "Messagetemplate")
	List<MessageTemplateType> getTemplates();

	@WebMethod(operationName = "getTemplate")
	@WebResult(name = "Messagetemplate")
	MessageTemplateType getTemplate(Integer id);

	/**
	 * The result is an Integer published under the element name Integer.
	 */
	@WebMethod(operationName = "saveTemplate")
	@WebResult(name = "Integer")
	Integer saveTemplate(MessageTemplateType template);

	/**
	 * Returns no result element, so the call gives no delete confirmation.
	 */
	@WebMethod(operationName = "deleteTemplate")
	void deleteTemplate(Integer id);

	/**
	 * Is it allowed to delete this template?
	 * 
	 * @param id
	 * @return
	 */
	@WebMethod(operationName = "isTemplateErasable")
	@WebResult(name = "boolean")
	boolean isErasable(Integer id);

}
