package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.MaintenanceType;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.exception.MaintenanceException;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Maintenance Service.
 * 
 */
@WebService(name = "MaintenanceService", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface MaintenanceService {

	/**
	 * Retrieves a user maintenance object.
	 * 
	 * @param id
	 * @return
	 */
	@WebMethod(operationName = "getMaintenance")
	@WebResult(name = "Maintenance")
	MaintenanceType getMaintenance(Integer id);

	/**
	 * Retrieves all user maintenance objects.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getMaintenances")
	@WebResult(name = "Maintenances")
	List<MaintenanceType> getMaintenances();

	/**
	 * Retrieves the next upcoming maintenance.
	 * 
	 * @return
	 */
	@WebMethod(operationName = "getNextMaintenance")
	@WebResult(name = "Maintenance")
	PlannedMaintenanceType getNextMaintenance();

	/**
	 * Removes a user maintenance object.
	 * 
	 * @param id
	 */
	@WebMethod(operationName = "deleteMaintenance")
	void deleteMaintenance(Integer id);

	/**
	 * Removes all user maintenance objects.
	 */
	@WebMethod(operationName = "deleteAllMaintenance")
	void deleteAllMaintenance();

	/**
	 * Enables or disables a user maintenance object.
	 * 
	 * @param id
	 */
	@WebMethod(operationName = "toggleEnabled")
	void toggleEnabled(Integer id);

	/**
	 * Saves a user maintenance object.
	 * 
	 * @param user
	 * @return Returns the ID of the user maintenance object.
	 */
	@WebMethod(operationName = "save")
	@WebResult(name = "Integer")
	Integer saveMaintenance(MaintenanceType user);

	/**
	 * Checks if a maintenance is currently active and throws exception, which
	 * always has to be handled (e.g. by JAX-WS)
	 * @throws MaintenanceException
	 */
	void checkMaintenance() throws MaintenanceException;
}
