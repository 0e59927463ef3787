package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * This service provides the method to create completion data for a salary 
 * declaration.
 */
public interface CompletionGeneratorService {

    /**
     * Creates the required access informations for a salary declaration.
     * 
     * @param salaryDeclaration The coming salary declaration.
     * @return AccessInformationType
     */
    public AccessInformationType getAccessInformation(SalaryDeclarationIntegration salaryDeclaration);

}
