/*
 * Routes one TAX salary declaration to duplicate handling or to the path for new declarations. On
 * either path it reports the result inside a TaxResultType together with per-kind counts of the
 * TAX salary entries. The new-declaration path generates access information, saves it for
 * completion and releases the completion in the distributor request's language. It then builds a
 * process checker result whose tax result holds the access information and the counts. When no
 * further processing is required, it marks the declaration PROCESSED. Duplicate handling that
 * succeeds moves the existing top-level result into a new tax result and clears the top-level
 * slot.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.FinishedType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TaxResultType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * {@link ProcessCheckerService} for TAX salary declarations.
 *
 */
@Service
public class TaxProcessChecker extends AbstractProcessChecker implements ProcessCheckerService {

	private static final Logger LOG = LoggerFactory.getLogger(TaxProcessChecker.class);
	
	/**
	 * Decides at the very end whether the declaration is moved to PROCESSED; a true answer leaves
	 * the state alone.
	 */
	@Resource
	private ProcessingRequiredService processingRequiredService;
	
	
	@Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration, SalaryDeclarationIntegrationResult integrationResult) {

		int salaryDeclarationID = integrationResult.getSalaryDeclarationID();
		
		// Only a present duplicate in a domain whose duplicates are not ignored takes the
		// duplicate branch.
		if (salaryDeclaration.getDuplicate() != null && !duplicateProperties.ignoreDuplicate(salaryDeclaration.getDomain())) {

			try {
				handleDuplicate(integrationResult, salaryDeclarationID);

                // This relies on handleDuplicate having set a process checker result. If it is
                // null, the resulting NullPointerException is caught below and the declaration is
                // treated as new.
                AccessInformationType result = integrationResult.getProcessCheckerResult().getResult();

                int annuityCount = 0;
                int taxCount = 0;
                int ownershipCount = 0;

                // With no persons all three counts stay 0. A person whose salaries are null
                // throws, which in this branch falls through to the new-declaration path.
                if (salaryDeclaration.getPersons() != null) {
                    for (PersonType personType : salaryDeclaration.getPersons().getPerson()) {
                        for (TAXSalaryType taxSalaryType : personType.getSalaries().getTAXSalaries()) {

                            // Each entry is counted at most once, checked in the order tax salary,
                            // annuity, ownership right detail; entries with none of the three are
                            // not counted. Example: one entry with both a tax salary and an
                            // annuity plus one with only an ownership right detail gives taxCount
                            // 1, annuityCount 0, ownershipCount 1.
                            if (taxSalaryType.getTaxSalary() != null) {
                                taxCount++;
                            } else if (taxSalaryType.getTaxAnnuity() != null) {
                                annuityCount++;
                            } else if (taxSalaryType.getOwnershipRightDetail() != null) {
                                ownershipCount++;
                            }

                        }
                    }
                }

                FinishedType finishedType = new FinishedType();
                finishedType.setNumberOfTaxAnnuityTags(annuityCount);
                finishedType.setNumberOfTaxSalaryTags(taxCount);
                finishedType.setNumberOfNumberOfOwnershipRightDetailTags(ownershipCount);

                // The captured result is moved under the new tax result, and the top-level result
                // is nulled so it appears only once.
                integrationResult.getProcessCheckerResult().setTaxResult(new TaxResultType());
                integrationResult.getProcessCheckerResult().getTaxResult().setFinished(finishedType);
                integrationResult.getProcessCheckerResult().getTaxResult().setResult(result);
                integrationResult.getProcessCheckerResult().setResult(null);

                return;
			} catch (Exception e) {
				LOG.debug("Error while searching for original declaration. Treating as new one.");
			}
		}
		
        LOG.debug("Generating credentials for: {}", salaryDeclarationID);

        AccessInformationType accessInformation = completionGeneratorService.getAccessInformation(salaryDeclaration);

		LOG.debug("No completion necessary for: {}", salaryDeclarationID);

		// The save precedes the release, and this method does not undo it when the release fails.
		completionDelegateService.saveForCompletion(salaryDeclarationID, accessInformation);

		CompletionResultType completionResult = new CompletionResultType();
		completionResult.setLanguageCode(salaryDeclaration.getDistributorRequest().getLanguageCode());

        try {
            // Only NotFoundException is wrapped in ApplicationException; unchecked exceptions
            // propagate as they are.
            completionReleaseService.releaseCompletion(salaryDeclarationID, completionResult);
        } catch (NotFoundException e) {
            throw new ApplicationException(e);
        }

        int annuityCount = 0;
        int taxCount = 0;
        int ownershipCount = 0;

        // These are the same counting rules as in the duplicate branch. Here, however, a person
        // with null salaries throws out of decideNextStep instead of falling back.
        if (salaryDeclaration.getPersons() != null) {
            for (PersonType personType : salaryDeclaration.getPersons().getPerson()) {
                for (TAXSalaryType taxSalaryType : personType.getSalaries().getTAXSalaries()) {

                    if (taxSalaryType.getTaxSalary() != null) {
                        taxCount++;
                    } else if (taxSalaryType.getTaxAnnuity() != null) {
                        annuityCount++;
                    } else if (taxSalaryType.getOwnershipRightDetail() != null) {
                        ownershipCount++;
                    }

                }
            }
        }

        FinishedType finishedType = new FinishedType();
        finishedType.setNumberOfTaxAnnuityTags(annuityCount);
        finishedType.setNumberOfTaxSalaryTags(taxCount);
        finishedType.setNumberOfNumberOfOwnershipRightDetailTags(ownershipCount);

        // Unlike the TAC, TAS and TUC checkers, the access information goes only into the tax
        // result; the top-level result of the new ProcessCheckerResult stays unset.
        ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
        processCheckerResult.setTaxResult(new TaxResultType());
        processCheckerResult.getTaxResult().setResult(accessInformation);
        processCheckerResult.getTaxResult().setFinished(finishedType);
        integrationResult.setProcessCheckerResult(processCheckerResult);

        // Any exception from the state change is rethrown as ApplicationException, after the
        // result is already attached.
        if (!processingRequiredService.processingRequired(salaryDeclaration)) {
        	try {
        		salaryDeclarationComponent.changeInternalState(salaryDeclarationID, InternalState.PROCESSED);
        	} catch (Exception e) { // TODO Adjust to the exception thrown by the component
        		throw new ApplicationException(e);
        	}
        }
	}

	@Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration, SalaryDeclarationIntegrationResult integrationResult, String soapRequest) {
        // soapRequest is not used; this overload just delegates.
        decideNextStep(salaryDeclaration, integrationResult);
    }
}
