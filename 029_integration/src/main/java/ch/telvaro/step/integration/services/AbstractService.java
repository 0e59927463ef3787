/*
 * Builds ServiceResponseType results in which exactly one of success, warning or error is filled.
 * The overloads without a code delegate with code 0.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.shared.bi.integration.ServiceErrorType;
import ch.telvaro.step.shared.bi.integration.ServiceResponseType;
import ch.telvaro.step.shared.bi.integration.ServiceSuccessType;
import ch.telvaro.step.shared.bi.integration.ServiceWarningType;

public abstract class AbstractService {

    /**
     * Only the success part is created; it carries the id, which may be null.
     */
    public ServiceResponseType success(Integer id) {
        ServiceResponseType serviceResponseType = new ServiceResponseType();
        serviceResponseType.setSuccess(new ServiceSuccessType());
        serviceResponseType.getSuccess().setId(id);
        return serviceResponseType;
    }

    /**
     * Delegates with code 0, so callers cannot tell a codeless warning from an explicit code 0.
     */
    public ServiceResponseType warning(String reason) {
        return warning(0, reason);
    }

    public ServiceResponseType warning(Integer code, String reason) {
        ServiceResponseType serviceResponseType = new ServiceResponseType();
        serviceResponseType.setWarning(new ServiceWarningType());
        serviceResponseType.getWarning().setCode(code);
        serviceResponseType.getWarning().setReason(reason);
        return serviceResponseType;
    }

    /**
     * Delegates with code 0, just like the codeless warning.
     */
    public ServiceResponseType error(String reason) {
        return error(0, reason);
    }

    public ServiceResponseType error(Integer code, String reason) {
        ServiceResponseType serviceResponseType = new ServiceResponseType();
        serviceResponseType.setError(new ServiceErrorType());
        serviceResponseType.getError().setCode(code);
        serviceResponseType.getError().setReason(reason);
        return serviceResponseType;
    }

}
