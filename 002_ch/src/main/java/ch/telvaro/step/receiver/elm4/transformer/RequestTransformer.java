/*
 * Declares the inbound direction: turning the two dorreno consumer requests, a salary declaration
 * and a query for its result, into shared integration types, alongside the inherited job-state and
 * domain methods.
 */
package ch.telvaro.step.receiver.elm4.transformer;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;

public interface RequestTransformer extends Transformer {

    SalaryDeclarationIntegration transformSalaryDeclaration(DeclareSalaryConsumerType request)
        throws ApplicationException;

    GetResultIntegrationType transformGetResult(GetResultFromDeclareSalaryConsumerType request)
        throws ApplicationException;

}
