/*
 * Generates access information for a declaration and saves it as its completion. Depending on the
 * stored completion-unwanted flag, it then either requests completion and result, or releases the
 * completion at once and returns only the result. The overload that takes a SOAP request passes
 * through to the two-argument version.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Process checker for AHV and FAK. I.e. decides upon Completion and Result
 */
@Service
public class AhvFakProcessChecker extends AbstractProcessChecker implements ProcessCheckerService {

    private static final Logger LOG = LoggerFactory.getLogger(AhvFakProcessChecker.class);

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult) {

        LOG.debug("Generating credentials for Salarydeclaration DeclarationId={}", salaryDeclaration.getDeclarationID());

        AccessInformationType accessInformation = completionGeneratorService.getAccessInformation(salaryDeclaration);
        // Saving comes before the release below, because releaseCompletion looks up the stored
        // completion by the same pkId.
        completionDelegateService.saveForCompletion(salaryDeclaration.getPkId(), accessInformation);

        ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
        // completionRequired reads the declaration entity again, so the flag reflects the
        // database, not the integration object.
        if (completionRequired(salaryDeclaration)) {
            processCheckerResult.setCompletionAndResult(accessInformation);
        } else {
            try {
                completionReleaseService.releaseCompletion(salaryDeclaration.getPkId());
            } catch (NotFoundException e) {
                // should not happen, as we just stored it
                throw new ApplicationException("Should not happen");
            }
            // Set only after the release has returned.
            processCheckerResult.setResult(accessInformation);

        }

        // Both branches end here, so integrationResult always receives the new result object.
        integrationResult.setProcessCheckerResult(processCheckerResult);
    }

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult, String soapRequest) {

        // Both entry points produce the same result for the same declaration.
        decideNextStep(salaryDeclaration, integrationResult);
    }

}
