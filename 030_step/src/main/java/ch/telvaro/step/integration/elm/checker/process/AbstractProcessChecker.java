/*
 * Shared base for the process checkers, holding the injected services they use and three helpers.
 * completionRequired reads the stored declaration's completion-unwanted flag. handleDuplicate
 * copies the access information of an existing declaration's completion into the integration
 * result. getCompletion walks up the parent chain until it reaches a declaration that has a
 * completion. The subclasses shown here use only completionRequired, after they have generated and
 * saved access information.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.bi.CompletionDelegateService;
import ch.telvaro.step.integration.elm.bi.CompletionGeneratorService;
import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.properties.DuplicateProperties;
import ch.telvaro.step.shared.Constants;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractProcessChecker {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractProcessChecker.class);

    @Resource
    protected SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    protected SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    protected CompletionReleaseService completionReleaseService;

    @Resource
    protected CompletionDelegateService completionDelegateService;

    @Resource
    protected CompletionGeneratorService completionGeneratorService;

    @Resource
    protected DuplicateProperties duplicateProperties;

    /**
     * returns true if a completion is required
     */
    protected boolean completionRequired(SalaryDeclarationIntegration salaryDeclaration) {
        Salarydeclaration salarydeclaration = salaryDeclarationComponent
                .getSalarydeclaration(salaryDeclaration.getPkId());
        // Only the value 1 means completion is unwanted. For example 0 gives true and 1 gives
        // false.
        return salarydeclaration.getCompletionunwanted() != 1;
    }

    /**
     * Handles a duplicate. Takes the access information of the completion of the original declaration
     * if its dependency is 2.
     */
    protected void handleDuplicate(SalaryDeclarationIntegrationResult integrationResult,
            Integer salaryDeclarationID) throws Exception {

        LOG.debug("Duplicate declaration detected");

        // The id refers to the existing declaration whose completion is reused, not the one being
        // processed.
        Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salaryDeclarationID);
        // A missing row raises a checked Exception whose message says the declaration is to be
        // treated as new.
        if (optional.isEmpty()) {
            throw new Exception("Error while searching for original declaration. Treating as new one.");
        }

        try {

            Salarydeclaration sibling = optional.get();
            // The result is filled only when the found declaration's dependency equals the
            // duplicate constant. Otherwise the method returns and leaves integrationResult
            // untouched.
            if (sibling.getDependency().equals(Constants.DEPENDENCY_TYPE_DUPLICATE)) {

                // A NotFoundException here, like any other exception in this block, is replaced by
                // a plain Exception with the same message, and the cause is not attached.
                Completion completion = getCompletion(sibling);

                // copy access information from the completion
                AccessInformationType accessInformationType = new AccessInformationType();
                // The completion's expiry date is converted through XMLUtils into the XML calendar
                // type that AccessInformationType holds.
                accessInformationType.setExpiryDate(XMLUtils.getXMLGregorianCalendar(completion.getExpirydate()));
                accessInformationType.setKey(completion.getCkey());
                accessInformationType.setPassword(completion.getPassword());

                ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
                processCheckerResult.setResult(accessInformationType);
                // Replaces any process checker result already on integrationResult.
                integrationResult.setProcessCheckerResult(processCheckerResult);
            }

        } catch (Exception e) {
            throw new Exception("Error while searching for original declaration. Treating as new one.");
        }
    }

    /**
     * Finds a completion for a salary declaration. If there is no completion it looks for a parent completion
     */
    protected Completion getCompletion(Salarydeclaration salarydeclaration) throws NotFoundException {

        // With no completions of its own but a parent, the search recurses upward. For example, A
        // (none) has parent B (none), which has parent C with completion c1, and the call returns
        // c1.
        if (salarydeclaration.getCompletion().isEmpty()
                && salarydeclaration.getParentDeclaration() != null) {
            // try to find completion in parent
            return getCompletion(salarydeclaration.getParentDeclaration());
        }

        if (!salarydeclaration.getCompletion().isEmpty()) {
            // When several completions exist, the first in the collection's iteration order is
            // taken.
            return salarydeclaration.getCompletion().iterator().next();
        }

        // Reached only when this declaration has no completions and no parent.
        throw new NotFoundException("No completion nor parent with completion found");
    }
}
