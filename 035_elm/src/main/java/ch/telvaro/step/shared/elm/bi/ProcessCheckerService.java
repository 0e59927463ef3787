package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;

/**
 * Process checker service that decides the next step for a internal Elm process.
 *
 */
public interface ProcessCheckerService {

    /**
     * Decides the next step for the specified salary declaration.
     *
     * @param salaryDeclarationIntegration
     * @param result
     */
    void decideNextStep(SalaryDeclarationIntegration salaryDeclarationIntegration, SalaryDeclarationIntegrationResult result);
}
