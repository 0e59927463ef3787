package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * This interface provides the methods to check for an existing declaration.
 */
public interface CheckExistingDeclarationService {

    /**
     * Returns true if the declaration has already been delivered.
     */
    public boolean checkExisting(SalaryDeclarationIntegration salaryDeclaration);

    /**
     * Returns a salarydeclaration, if one can be found.
     */
    public Salarydeclaration getExistingDeclaration(SalaryDeclarationIntegration salaryDeclaration);
}
