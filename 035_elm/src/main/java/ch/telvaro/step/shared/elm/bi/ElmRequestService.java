package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.persistence.model.Request;

/**
 * Operations to save Requests.
 *
 */
public interface ElmRequestService {

    /**
     * Creates and saves a new request.
     *
     * @param salaryDeclarationIntegration salary declaration the request belongs to
     * @param soapRequest string to be written to the request
     * @return the saved Request
     */
    Request saveRequest(SalaryDeclarationIntegration salaryDeclarationIntegration, String soapRequest);

    /**
     * Creates and saves a new request.
     *
     * @param getResultIntegration result data the request belongs to
     * @param soapRequest string to be written to the request
     * @return the saved Request
     */
    Request saveRequest(GetResultIntegrationType getResultIntegration, String soapRequest);
}
