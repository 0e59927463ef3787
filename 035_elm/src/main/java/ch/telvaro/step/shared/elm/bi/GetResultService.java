package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The published service name is ContributionService, not the interface name, so clients bind to
 * that name. Java overloads in this interface are told apart on the wire only by their
 * operationName. Each pair has an id variant taking SalarydeclarationPkId and a WithCredentials
 * variant, whose username travels in the "Key" element. Renaming an operationName, a WebParam name
 * or a targetNamespace changes the published contract and breaks existing callers. Unlike the
 * other services, every parameter and result here names its namespace explicitly. Both
 * transformation lists return their entries under the same "Stylesheets" element name.
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "ContributionService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface GetResultService {

    /**
     * Updates the staff information.
     *
     * @param id
     * @return
     */
    @WebMethod(operationName = "updateStaff")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff")
    GetResultStaff updateStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Updates the staff information.
     *
     * @param username
     * @param password
     * @return
     */
    @WebMethod(operationName = "updateStaffWithCredentials")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff")
    GetResultStaff updateStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password) throws NotFoundException;

    /**
     * Saves GetResult Staff values.
     *
     * @param username
     * @param password
     * @param staff
     */
    @WebMethod(operationName = "saveStaffWithCredentials")
    void saveStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff") GetResultStaff staff) throws NotFoundException;

    /**
     * Saves GetResult Staff values.
     *
     * @param id
     * @param staff
     */
    @WebMethod(operationName = "saveStaff")
    void saveStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff") GetResultStaff staff);

    /**
     * Finds staff by user name and password.
     *
     * @return
     */
    @WebMethod(operationName = "findStaffWithCredentials")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff")
    GetResultStaff findStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password) throws NotFoundException;

    /**
     * Finds staff by id.
     *
     * @param id
     * @return
     */
    @WebMethod(operationName = "findStaff")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Staff")
    GetResultStaff findStaff(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Gets the Contributions of the specified salary declaration.
     *
     * @param username
     * @param password
     * @return
     */
    @WebMethod(operationName = "findContributionsWithCredentials")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions")
    GetResultIntegration findContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password) throws NotFoundException;

    /**
     * Gets the Contributions of the specified salary declaration.
     *
     * @param id
     * @return
     */
    @WebMethod(operationName = "findContributions")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions")
    GetResultIntegration findContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id) throws NotFoundException;

    /**
     * Saves the Contribution data for a salary declaration.
     *
     * @param username
     * @param password
     * @param contributions
     * @throws ch.telvaro.step.shared.exception.NotFoundException
     */
    @WebMethod(operationName = "saveContributionsWithCredentials")
    void saveContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions") GetResultIntegration contributions) throws NotFoundException;

    /**
     * Saves the Contribution data for a salary declaration.
     *
     * @param id
     * @param contributions
     */
    @WebMethod(operationName = "saveContributions")
    void saveContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions") GetResultIntegration contributions);

    /**
     * Transforms the completed salary declarations with the specified ids.
     *
     * @param ids
     * @param transformer
     * @return
     */
    @WebMethod(operationName = "transformCompletedSalaryDeclarations")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="CompletedSalaryDeclaration")
    byte[] transformCompletedSalaryDeclarations(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkIds") int[] ids, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="transformer")String transformer);

    /**
     * Lists known Transformations.
     *
     * @return
     */
    @WebMethod(operationName = "getAvailableExportTransformations")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Stylesheets")
    List<String> getAvailableExportTransformations();

    /**
     * Lists known import Transformations.
     *
     * @return
     */
    @WebMethod(operationName = "getAvailableImportTransformations")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Stylesheets")
    List<String> getAvailableImportTransformations();

    /**
     * Transforms the byte[] into Contributions.
     *
     * @param id
     * @param transformer
     * @param contributions
     * @return
     */
    @WebMethod(operationName = "transformContributions")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions")
    GetResultIntegration transformContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="SalarydeclarationPkId") int id, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="transformer")String transformer, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions") byte[] contributions);

    /**
     * Transforms the byte[] into Contributions.
     *
     * @param username
     * @param password
     * @param transformer
     * @param contributions
     * @return
     */
    @WebMethod(operationName = "transformContributionsWithCredentials")
    @WebResult(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions")
    GetResultIntegration transformContributions(@WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Key") String username, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Password") String password, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="transformer")String transformer, @WebParam(targetNamespace="http://www.telvaro.ch/step/elm", name="Contributions") byte[] contributions);

    /**
     * Updates GetResult Contributions.
     */
    @WebMethod(operationName = "updateContributions")
    void updateContributions();
}
