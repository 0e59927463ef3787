/*
 * Declares one check that validates the contract data of a salary declaration integration and
 * returns a contract checker result.
 */
package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.ContractCheckerUnavailableException;

import javax.jws.WebParam;

public interface ElmContractChecker {

    public ContractCheckerResult validateContractData(@WebParam (name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration salaryDeclarationIntegration) throws ContractCheckerUnavailableException;
}
