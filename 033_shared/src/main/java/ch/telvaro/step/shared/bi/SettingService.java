package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.SettingType;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * STEP: Setting Service.
 * 
 * <p>
 * Enables the management of personal and global settings of this STEP platform.
 * </p>
 */
@WebService(name = "SettingsService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface SettingService {

	/**
	 * Stores the given setting. Every parameter in this interface carries an explicit WebParam
	 * name, so renaming a Java parameter leaves the wire contract unchanged.
	 */
	@WebMethod(operationName = "saveSetting")
	void saveSetting(
			@WebParam(name = "settingType") SettingType setting);

	/**
	 * Sets the global setting to the default value.
	 * 
	 * @param identifier
	 */
	@WebMethod(operationName = "resetSetting")
	void resetSetting(@WebParam(name = "identifier") String identifier);

	/**
	 * Deletes the global setting that has the given identifier.
	 */
	@WebMethod(operationName = "deleteGlobalSetting")
	void deleteGlobalSetting(
			@WebParam(name = "identifier") String identifier);

	/**
	 * Deletes one user's personal value for the identifier. Both the identifier and the username
	 * are needed to select the entry.
	 */
	@WebMethod(operationName = "deletePersonalSetting")
	void deletePersonalSetting(
			@WebParam(name = "identifier") String identifier,
			@WebParam(name = "username") String username);

	/**
	 * Returns the current global value for the identifier.
	 */
	@WebMethod(operationName = "getGlobalSetting")
	@WebResult(name = "SettingType")
	SettingType getGlobalSetting(
			@WebParam(name = "identifier") String identifier);

	/**
	 * Returns the default value for the identifier; resetSetting restores a global setting to this
	 * value.
	 */
	@WebMethod(operationName = "getDefaultSetting")
	@WebResult(name = "SettingType")
	SettingType getDefaultSetting(
			@WebParam(name = "identifier") String identifier);

	/**
	 * Lists all global settings.
	 */
	@WebMethod(operationName = "getGlobalSettings")
	@WebResult(name = "SettingType")
	List<SettingType> getGlobalSettings();

	/**
	 * Get a specific user setting.
	 * 
	 * @param identifier
	 * @param username
	 * @return
	 */
	@WebMethod(operationName = "getPersonalSetting")
	@WebResult(name = "SettingType")
	SettingType getPersonalSetting(
			@WebParam(name = "identifier") String identifier,
			@WebParam(name = "username") String username);

	/**
	 * Get all settings of a user. If empty, get all global settings.
	 * 
	 * @param username
	 * @return
	 */
	@WebMethod(operationName = "getPersonalSettings")
	@WebResult(name = "SettingType")
	List<SettingType> getPersonalSettings(
			@WebParam(name = "username") String username);

	/**
	 * Is the global setting not yet changed by any user?
	 * 
	 * @param identifier
	 * @return
	 */
	@WebMethod(operationName = "isDefault")
	@WebResult(name = "boolean")
	boolean isDefault(@WebParam(name = "identifier") String identifier);

	/**
	 * 
	 * @param identifier
	 * @return the string value of a global setting, if it doesn't exist it
	 *         returns null
	 */
	@WebMethod(operationName = "getString")
	String getString(@WebParam(name = "identifier") String identifier);

	/**
	 * 
	 * @param identifier
	 * @return the integer value of a global setting, if it doesn't exist it
	 *         returns null
	 */
	@WebMethod(operationName = "getInteger")
	Integer getInteger(@WebParam(name = "identifier") String identifier);

	/**
	 * 
	 * @param identifier
	 * @return the boolean value of a global setting, if it doesn't exist it
	 *         returns null. E.g. values of {1, on} equals true, {0, off} equals
	 *         false.
	 */
	@WebMethod(operationName = "getBoolean")
	Boolean getBoolean(@WebParam(name = "identifier") String identifier);

}
