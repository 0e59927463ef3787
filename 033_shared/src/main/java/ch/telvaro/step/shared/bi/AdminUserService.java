/*
 * Declares a SOAP web service contract for looking up an administrator user by username and the
 * names of that user's admin roles.
 */
package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.AdminUserType;

import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Administrator User Service.
 */
@WebService(name = "AdminUserService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface AdminUserService {

	/**
	 * The Java method name differs from the published operation name findUserByUsername, which
	 * SOAP clients must use.
	 */
	@WebMethod(operationName = "findUserByUsername")
	@WebResult(name = "AdminUserType")
	AdminUserType findByUsername(String username);

	/**
	 * Role names come back as a Set, so duplicates collapse.
	 */
	@WebMethod(operationName = "getAdminRoles")
	@WebResult(name = "String")
	public Set<String> getAdminRoles(String username);

}
