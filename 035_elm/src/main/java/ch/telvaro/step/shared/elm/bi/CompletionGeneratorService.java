package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * Provides the access information for a completion.
 *
 */
public interface CompletionGeneratorService {

    /**
     * Gets the access information for the specified salary declaration.
     *
     * @param salaryDeclaration
     * @return the access information
     */
    AccessInformationType getAccessInformation(SalaryDeclarationIntegration salaryDeclaration);
}
