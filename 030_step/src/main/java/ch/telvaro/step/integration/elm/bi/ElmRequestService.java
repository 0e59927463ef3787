package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

/**
 * This interface provides all methods to persistent every request.
 */
public interface ElmRequestService {

	/**
	 * Saves a salary declaration request.
	 */
	public Integer saveRequest(SalaryDeclarationIntegration salaryDeclaration, String salaryDeclarationRequest);

	/**
	 * Saves a get result request.
	 */
	public Integer saveRequest(GetResultIntegrationType request, String salaryDeclarationRequest);

	/**
	 * Saves a credentials request.
	 */
	public Integer saveRequest(CredentialsIntegrationType request, String salaryDeclarationRequest);

	/**
	 * Saves a reply dialog request.
	 */
	public Integer saveRequest(ReplyDialogIntegrationType request, String salaryDeclarationRequest);
}
