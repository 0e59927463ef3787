package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.UserType;
import ch.telvaro.step.shared.exception.AdminUserException;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * User Management Service.
 * 
 */
@WebService(name = "UserManagementService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface UserManagementService {

	/**
	 * Retrieves a user object.
	 * 
	 * @param id
	 * @return
	 */
	@WebMethod(operationName = "getUser")
	@WebResult(name = "User")
	UserType getUser(Integer id);

	/**
	 * Retrieves all user objects.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getUsers")
	@WebResult(name = "User")
	List<UserType> getUsers();

	/**
	 * Saves a user object.
	 * 
	 * @param user
	 * @return Returns the ID of the user object.
	 * @throws AdminUserException
	 */
	@WebMethod(operationName = "saveUser")
	@WebResult(name = "Id")
	Integer saveUser(UserType user) throws AdminUserException;

	/**
	 * Removes a user object.
	 * 
	 * @param id
	 */
	@WebMethod(operationName = "deleteUser")
	void deleteUser(Integer id);

	/**
	 * Changes the preferred locale of the user.
	 * 
	 * @param username
	 * @param locale
	 */
	@WebMethod(operationName = "changeLocale")
	void changeLocale(String username, String locale) throws Exception;
}
