/*
 * Generates and saves access information like the other process checkers, then checks whether
 * dialog messages are stored for the declaration. If any are, the result becomes dialog-and-result
 * and the completion is neither requested nor released. Otherwise it follows the same
 * completion-or-release decision as the non-life checker. The overload with a SOAP request passes
 * through to the two-argument version.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.integration.elm.persistence.repository.ElmDialogMessageRepository;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Process checker for life
 */
@Service
public class LifeProcessChecker extends AbstractProcessChecker implements ProcessCheckerService {

    private static final Logger LOG = LoggerFactory.getLogger(LifeProcessChecker.class);

    @Resource
    private ElmDialogMessageRepository dialogMessageRepository;

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult) {

        LOG.debug("Generating credentials for Salarydeclaration DeclarationId={}", salaryDeclaration.getDeclarationID());
        AccessInformationType accessInformation = completionGeneratorService.getAccessInformation(salaryDeclaration);
        completionDelegateService.saveForCompletion(salaryDeclaration.getPkId(), accessInformation);

        // An empty result is set first so that getProcessCheckerResult in the dialog branch
        // returns a non-null object.
        integrationResult.setProcessCheckerResult(new ProcessCheckerResult());

        // Counts dialog message rows linked to this declaration's pkId, such as those saved by
        // BvgDialogChecker before this call. A count of 1 or more takes the dialog branch.
        if (dialogMessageRepository.countBySalarydeclaration_Id(salaryDeclaration.getPkId()) > 0) {
            integrationResult.getProcessCheckerResult().setDialogAndResult(accessInformation);
            // Returning here skips the completion decision, so the completion saved above stays
            // unreleased.
            return;
        }

        // A second result object is built, and at the end it replaces the empty one set earlier.
        ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();

        if (completionRequired(salaryDeclaration)) {
            processCheckerResult.setCompletionAndResult(accessInformation);
        } else {
            try {
                completionReleaseService.releaseCompletion(salaryDeclaration.getPkId());
            } catch (NotFoundException e) {
                // should not happen, as we just stored it
                LOG.error("Should not happen");
                // The NotFoundException is wrapped with its cause kept, so the original stack
                // trace stays visible.
                throw new RuntimeException(e);
            }
            processCheckerResult.setResult(accessInformation);
        }

        integrationResult.setProcessCheckerResult(processCheckerResult);
    }

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult, String soapRequest) {

        // Both entry points behave the same, including the dialog check.
        decideNextStep(salaryDeclaration, integrationResult);
    }

}
