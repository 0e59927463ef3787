package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.SystemInformationType;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * System Info Service
 */
@WebService(name = "SysInfoService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface SysInfoService {

	/**
	 * Retrieves information about the system configuration.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getSystemInformation")
	@WebResult(name = "SystemInformation")
	public SystemInformationType getSystemInformation();

	/**
	 * Retrieves an arbitrary string by key.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getMisc")
	@WebResult(name = "String")
	public String getMisc(String key);

}
