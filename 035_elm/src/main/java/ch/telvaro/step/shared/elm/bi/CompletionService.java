package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.CompletionResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Is used to persist the completion information for a SalaryDeclaration.
 *
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "CompletionService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface CompletionService {

    /**
     * Finds or loads salary declaration that are ready for completion.
     *
     * @param username
     * @param password
     * @return an instance of the eligible completion result, or null if there is no eligible completion result with
     *         those identifiers
     * @throws ch.telvaro.step.shared.exception.NotFoundException the completion result with those identifiers is not found
     */
    @WebMethod(operationName = "findReadyForCompletionWithCredentials")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration findReadyForCompletion(@WebParam(name="Key") String username,
                                                              @WebParam(name="Password") String password)
            throws NotFoundException, CompletionExpiredException;

    /**
     * Finds or loads salary declaration that are ready for completion.
     *
     * @param id
     * @return an instance of the eligible completion result, or null if there is no eligible completion result with
     *         those identifiers
     * @throws ch.telvaro.step.shared.exception.NotFoundException the completion result with those identifiers is not found
     */
    @WebMethod(operationName = "findReadyForCompletion")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration findReadyForCompletion(@WebParam(name="SalarydeclarationPkId") int id)
            throws NotFoundException, CompletionExpiredException;

    /**
     * Searches for salary declarations that are ready for completion for a given customer.
     *
     * @param customerId
     * @param dbField
     * @return
     */
    @WebMethod(operationName = "findReadyForCompletionDeclarations")
    @WebResult(name = "SalaryDeclarationIntegration")
    List<SalaryDeclarationIntegration> findReadyForCompletionDeclarations(@WebParam(name="customerId") String customerId,
                                                              @WebParam(name="dbField") String dbField);

    /**
     * Releases the completion.
     *
     * @param username
     * @param password
     * @param completionResult
     * @throws ch.telvaro.step.shared.exception.ApplicationException if the completion cannot be released
     */
    @WebMethod(operationName = "releaseCompletionWithCredentials")
    void releaseCompletion(@WebParam(name="Key") String username, @WebParam(name="Password") String password, @WebParam(name="CompletionResult") CompletionResult completionResult) throws ApplicationException;

    /**
     * Releases the completion.
     *
     * @param id
     * @param completionResult
     */
    @WebMethod(operationName = "releaseCompletion")
    void releaseCompletion(@WebParam(name="SalarydeclarationPkId") int id, @WebParam(name="CompletionResult") CompletionResult completionResult);

    /**
     * Releases the completion without any corrections.
     *
     * @param id
     */
    @WebMethod(operationName = "releaseCompletionWithoutCorrections")
    void releaseCompletion(@WebParam(name="SalarydeclarationPkId") int id);

    /**
     * Deny a salary declaration result from additional processing.
     *
     * @param username
     * @param password
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration with those identifiers is not found
     */
    @WebMethod(operationName = "denyCompletionWithCredentials")
    void denyCompletion(@WebParam(name="Key") String username, @WebParam(name="Password") String password) throws NotFoundException;

    /**
     * Deny a salary declaration result from additional processing.
     *
     * @param id
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration with those identifiers is not found
     */
    @WebMethod(operationName = "denyCompletion")
    void denyCompletion(@WebParam(name="SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Finds a completed salary declaration result that is ready for processing.
     *
     * @param username
     * @param password
     * @return an instance of the completed salary declaration, or null if there is no eligible completed salary declaration with those identifiers
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration with those identifiers is not found
     */
    @WebMethod(operationName = "findReleasedCompletionWithCredentials")
    @WebResult(name = "CompletedSalaryDeclaration")
    SalaryDeclarationCompleted findReleasedCompletion(@WebParam(name="Key") String username, @WebParam(name="Password") String password) throws NotFoundException;

    /**
     * Finds a completed salary declaration result that is ready for processing.
     *
     * @param id
     * @return an instance of the completed salary declaration, or null if there is no eligible completed salary declaration with those identifiers
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration with those identifiers is not found
     */
    @WebMethod(operationName = "findReleasedCompletion")
    @WebResult(name = "CompletedSalaryDeclaration")
    SalaryDeclarationCompleted findReleasedCompletion(@WebParam(name="SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Finds a completed salary declaration result that is ready for processing.
     *
     * @param contractId
     * @param accountingYear
     * @return an instance of the completed salary declaration, or null if there is no eligible completed salary declaration with those identifiers
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration with those identifiers is not found
     */
    @WebMethod(operationName = "findReleasedCompletionByContractAndAccounting")
    @WebResult(name = "CompletedSalaryDeclaration")
    SalaryDeclarationCompleted findReleasedCompletion(@WebParam(name="contractId") String contractId, @WebParam(name="accountingYear") int accountingYear) throws NotFoundException;

    /**
     * Gets the marshaled Object of the SalaryDeclarationCompleted. Is a PDF
     * document of an already <em>completed</em> salary declaration. The recipient of the data is the employer.
     *
     * @param completedSalaryDeclaration the salaryDeclaration
     * @return an array of byte[]
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration is not found
     */
    @WebMethod(operationName = "findCompletionReceipt")
    @WebResult(name = "CompletionReceipt")
    byte[] findCompletionReceipt(@WebParam(name = "CompletedSalaryDeclaration") SalaryDeclarationCompleted completedSalaryDeclaration)
            throws NotFoundException;

    /**
     * Get report as PDF document.
     *
     * @param id
     * @return
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration is not found
     */
    @WebMethod(operationName = "findReport")
    @WebResult(name = "Report")
    byte[] findReport(@WebParam(name = "SalarydeclarationPkId") int id) throws NotFoundException;
}
