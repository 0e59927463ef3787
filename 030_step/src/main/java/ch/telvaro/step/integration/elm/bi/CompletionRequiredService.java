package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * This interface provides the method to check, if a completion is required.
 */
public interface CompletionRequiredService {

    /**
     * Returns if the completion is required.
     */
    public boolean completionRequired(SalaryDeclarationIntegration salaryDeclaration);

}
