/*
 * Chooses the next processing step of a salary declaration integration from its integration
 * result.
 */
package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;

/**
 * Decides the next processing step of a salary declaration.
 */
public interface ProcessCheckerService {

    public void decideNextStep(SalaryDeclarationIntegration sdi, SalaryDeclarationIntegrationResult result);

    /**
     * Overload that also passes a source string to the decision.
     */
    public void decideNextStep(SalaryDeclarationIntegration sdi, SalaryDeclarationIntegrationResult result, String source);
}
