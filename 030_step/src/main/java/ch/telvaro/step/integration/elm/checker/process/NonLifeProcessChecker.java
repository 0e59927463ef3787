/*
 * Generates access information for a declaration and saves it as its completion. When the stored
 * flag asks for completion, the result carries completion and access information together.
 * Otherwise the completion is released at once and only the result is returned. The overload with
 * a SOAP request passes through to the two-argument version.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.NotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Process checker for non-life.
 */
@Service
public class NonLifeProcessChecker extends AbstractProcessChecker implements ProcessCheckerService {

    private static final Logger LOG = LoggerFactory.getLogger(NonLifeProcessChecker.class);

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult) {

        // Logs the database pkId, unlike the other checkers, which log the declaration id.
        LOG.debug("Generating credentials for: {}", salaryDeclaration.getPkId());

        AccessInformationType accessInformation = completionGeneratorService.getAccessInformation(salaryDeclaration);
        // Must run before releaseCompletion, which finds the completion by this pkId.
        completionDelegateService.saveForCompletion(salaryDeclaration.getPkId(), accessInformation);

        ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
        if (completionRequired(salaryDeclaration)) {
            processCheckerResult.setCompletionAndResult(accessInformation);
        } else {
            try {
                completionReleaseService.releaseCompletion(salaryDeclaration.getPkId());
                // Placed inside the try, so the result is set only when the release succeeds.
                processCheckerResult.setResult(accessInformation);
            } catch (NotFoundException e) {
                // should not happen, as we just stored it
                LOG.error("Should not happen");
                // The NotFoundException is wrapped unchecked with its cause kept. Nothing is set
                // on integrationResult in that case.
                throw new RuntimeException(e);
            }
        }

        // Reached by both the completion and the release path.
        integrationResult.setProcessCheckerResult(processCheckerResult);
    }

    @Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration,
            SalaryDeclarationIntegrationResult integrationResult, String soapRequest) {

        // Both entry points yield the same result.
        decideNextStep(salaryDeclaration, integrationResult);
    }

}
