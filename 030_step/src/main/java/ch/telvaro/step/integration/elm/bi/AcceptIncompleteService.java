package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * This interface provides methods for incomplete and deferred salary
 * declarations.
 */
public interface AcceptIncompleteService {

    /**
     * Acceptation of the various integrations destinations.
     *
     * @return true if accepted
     */
    public boolean acceptIncomplete(SalaryDeclarationIntegration salaryDeclaration);

}
