package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.ContractCheckerUnavailableException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Elm ContractChecker checks the contract data of a salary declaration.
 *
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "ContractCheckerService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface ElmContractChecker {

    /**
     * Validates the specified contract data.
     *
     * @param salaryDeclarationIntegration to be validated
     * @return ContractCheckerResult object with the results of the validation process
     * @throws ch.telvaro.step.shared.elm.exception.ContractCheckerUnavailableException if the service is not available
     */
    @WebMethod(operationName = "validateContractData")
    @WebResult(name = "ContractCheckerResult")
    ContractCheckerResult validateContractData(@WebParam(name="SalaryDeclarationIntegration") SalaryDeclarationIntegration salaryDeclarationIntegration)
            throws ContractCheckerUnavailableException, ContractCheckerUnavailableException;
}
