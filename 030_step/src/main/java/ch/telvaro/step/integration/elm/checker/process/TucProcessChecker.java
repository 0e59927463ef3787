/*
 * Routes one TUC salary declaration either to duplicate handling or to the path for new
 * declarations. The new-declaration path generates access information, saves it for completion,
 * and releases the completion in the distributor request's language. It then attaches the access
 * information as the process checker result, and marks the declaration PROCESSED when no further
 * processing is required. Both overloads share this logic, with the SOAP request ignored.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * {@link ProcessCheckerService} for TUC salary declarations.
 *
 */
@Service
public class TucProcessChecker extends AbstractProcessChecker implements ProcessCheckerService {

	private static final Logger LOG = LoggerFactory.getLogger(TucProcessChecker.class);
	
	/**
	 * Checked last; when processing is still required, this class does not change the internal
	 * state.
	 */
	@Resource
	private ProcessingRequiredService processingRequiredService;

	
	@Override
    public void decideNextStep(SalaryDeclarationIntegration salaryDeclaration, SalaryDeclarationIntegrationResult integrationResult) {

		int salaryDeclarationID = integrationResult.getSalaryDeclarationID();
		
		// The duplicate branch applies only when a duplicate is present and its domain does not
		// ignore duplicates.
		if (salaryDeclaration.getDuplicate() != null && !duplicateProperties.ignoreDuplicate(salaryDeclaration.getDomain())) {

			try {
				// A successful duplicate handling ends the method without generating credentials
				// or changing the state. Any exception is debug-logged and the declaration is
				// handled as new.
				handleDuplicate(integrationResult, salaryDeclarationID);
                return;
			} catch (Exception e) {
				LOG.debug("Error while searching for original declaration. Treating as new one.");
			}
		}

        LOG.debug("Generating credentials for: {}", salaryDeclarationID);

        AccessInformationType accessInformation = completionGeneratorService.getAccessInformation(salaryDeclaration);

        LOG.debug("No completion necessary for: {}", salaryDeclarationID);

        // The save precedes the release and is not reverted here if the release fails.
        completionDelegateService.saveForCompletion(salaryDeclarationID, accessInformation);

        try {
            // Every exception in this block is wrapped in ApplicationException. That includes a
            // NullPointerException from a missing distributor request, not only lookup failures.
            CompletionResultType completionResult = new CompletionResultType();
            completionResult.setLanguageCode(salaryDeclaration.getDistributorRequest().getLanguageCode());
            completionReleaseService.releaseCompletion(salaryDeclarationID, completionResult);
        } catch (Exception e) {
            throw new ApplicationException(e);
        }

        ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
        processCheckerResult.setResult(accessInformation);
        integrationResult.setProcessCheckerResult(processCheckerResult);

        // The state change runs after the result is attached; any failure is rethrown as
        // ApplicationException.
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
        // The SOAP request plays no part; the call is forwarded unchanged.
        decideNextStep(salaryDeclaration, integrationResult);
    }
}
