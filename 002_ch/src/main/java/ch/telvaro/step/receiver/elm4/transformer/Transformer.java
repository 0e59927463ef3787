/*
 * Holds the methods shared by request and response transformers: deriving a dorreno JobStateType
 * from a customer identification, a success state and an integration result, and reporting the
 * DomainType an implementation serves.
 */
package ch.telvaro.step.receiver.elm4.transformer;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.StateSuccessBaseType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;

public interface Transformer {

    JobStateType getJobState(CustomerIdentificationType customer, StateSuccessBaseType state,
        SalaryDeclarationIntegrationResult result);

    DomainType getDomain();

}
