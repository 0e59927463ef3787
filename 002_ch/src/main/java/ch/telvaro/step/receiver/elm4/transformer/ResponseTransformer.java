/*
 * Declares the outbound direction, building the dorreno consumer response for each of the two
 * operations. Each method receives the original request together with the integration result, so
 * an implementation can use both when building the response.
 */
package ch.telvaro.step.receiver.elm4.transformer;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;

public interface ResponseTransformer extends Transformer {

    /**
     * ApplicationException must be unchecked, since AbstractTransformer throws it from a static
     * initializer. The throws clause therefore documents the failure rather than forcing callers
     * to catch it.
     */
    DeclareSalaryConsumerResponseType transformSalaryDeclarationResponse(DeclareSalaryConsumerType request,
        SalaryDeclarationIntegrationResult result) throws ApplicationException;

    GetResultFromDeclareSalaryConsumerResponseType transformGetResultResponse(
        GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult result)
        throws ApplicationException;

}
