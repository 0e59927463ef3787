package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationSearch;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * High level services for managing salary declaration.
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "SalaryDeclarationService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface SalaryDeclarationService {

    /**
     * Saves the specified salary declaration as a new salary declaration.
     *
     * @param salaryDeclarationIntegration new salary declaration
     * @param requestId                    optional id of Request entity, can be null
     * @param soapRequest                  string with the request
     * @return id for new saved SalaryDeclaration
     * @throws ch.telvaro.step.shared.exception.ApplicationException if the salary declaration cannot be saved
     */
    @WebMethod(operationName = "saveSalaryDeclaration")
    int saveSalaryDeclaration(@WebParam(name = "SalaryDeclarationIntegration") SalaryDeclarationIntegration salaryDeclarationIntegration, @WebParam(name = "requestId") Integer requestId, @WebParam(name = "SoapRequest") String soapRequest) throws ApplicationException;

    /**
     * Updates the contract checker result of specified salary declaration.
     *
     * @param salaryDeclarationPkId
     * @param contractCheckerResult
     * @throws ch.telvaro.step.shared.exception.NotFoundException           salary declaration not found for specified id
     */
    @WebMethod(operationName = "updateSalaryDeclaration")
    void updateSalaryDeclaration(@WebParam(name = "SalarydeclarationPkId") int salaryDeclarationPkId, @WebParam(name = "ContractCheckerResult") ContractCheckerResult contractCheckerResult) throws NotFoundException;

    /**
     * Loads a salary declaration specified by entity id.
     *
     * @param id entity id of salary declaration
     * @return instance of the salary declaration
     * @throws ch.telvaro.step.shared.exception.NotFoundException if the given <tt>id</tt> does not exist
     */
    @WebMethod(operationName = "findSalaryDeclaration")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration findSalaryDeclaration(@WebParam(name = "SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Loads the salary declaration for specified user credentials -- user name and password.
     *
     * @param username
     * @param password
     * @return instance of the salary declaration
     * @throws ch.telvaro.step.shared.exception.NotFoundException if a salary declaration with the given credentials does not exist
     */
    @WebMethod(operationName = "findSalaryDeclarationWithCredentials")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration findSalaryDeclaration(@WebParam(name = "Key") String username, @WebParam(name = "Password") String password) throws NotFoundException;

    /**
     * Loads a salary declaration specified by entity id and {@link InternalState}.
     *
     * @param id            entity id of salary declaration
     * @param internalState the state which identifies the current processing step within the global process
     * @return instance of the salary declaration
     * @throws ch.telvaro.step.shared.exception.NotFoundException salary declaration is not found
     */
    @WebMethod(operationName = "findSalaryDeclarationWithState")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration findSalaryDeclaration(@WebParam(name = "SalarydeclarationPkId") int id, @WebParam(name = "Internalstate") InternalState internalState) throws NotFoundException;

    /**
     * Loads the Request from the Salary Declaration.
     *
     * @param id entity id of salary declaration
     * @return request string
     * @throws ch.telvaro.step.shared.exception.NotFoundException salary declaration is not found
     */
    @WebMethod(operationName = "findSalaryDeclarationRequest")
    @WebResult(name = "SoapRequest")
    String findSalaryDeclarationRequest(@WebParam(name = "SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Loads the SalaryDeclarationInternal object specified by the existing salary declaration entity id.
     *
     * @param id entity id of salary declaration
     * @return the internal view of the salary declaration with that id
     * @throws ch.telvaro.step.shared.exception.NotFoundException salary declaration is not found
     */
    @WebMethod(operationName = "findSalaryDeclarationInternal")
    @WebResult(name = "SalaryDeclarationInternal")
    SalaryDeclarationInternal findSalaryDeclarationInternal(@WebParam(name = "SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Removes salary declarations.
     *
     * @param id entity id of salary declaration
     */
    @WebMethod(operationName = "delete")
    void delete(@WebParam(name = "SalarydeclarationPkId") Integer id);

    /**
     * Finds salary declarations according to SalaryDeclarationSearch
     *
     * @param salaryDeclarationSearch search criteria
     * @return array of salary declaration objects corresponding to the search criteria
     */
    @WebMethod(operationName = "findSalaryDeclarationBySearch")
    @WebResult(name = "SalaryDeclarationsIntegration")
    SalaryDeclarationIntegration[] findSalaryDeclaration(@WebParam(name = "SalaryDeclarationSearch") SalaryDeclarationSearch salaryDeclarationSearch);
}
