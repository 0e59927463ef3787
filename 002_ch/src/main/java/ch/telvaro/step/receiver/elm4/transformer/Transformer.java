package ch.telvaro.step.receiver.elm4.transformer;

import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclaration._20130514.CustomerIdentificationType;
import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationconsumercontainer._20130514.JobStateType;
import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationcontainer._20130514.StateSuccessBaseType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;

/**
 * Common contract for request and response transformers of one domain.
 */
public interface Transformer {

    /**
     * Derives the job state returned to the consumer from customer, success state and declaration
     * result.
     */
    JobStateType getJobState(CustomerIdentificationType customer, StateSuccessBaseType state,
        SalaryDeclarationIntegrationResult result);

    /**
     * Domain this transformer serves.
     */
    DomainType getDomain();

}
