/*
 * Declares the outbound conversions that turn backend integration results into dorreno consumer
 * responses, one for each operation, matching the methods of RequestTransformer. Each method
 * receives the consumer request next to the integration result, so a response can draw on both.
 * Any of them may fail with ApplicationException. Implementations report their domain through
 * getDomain, inherited from Transformer.
 */
package ch.telvaro.step.receiver.elm.transformer;

import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

/**
 * Builds dorreno consumer responses from integration results. Each method also receives the
 * original consumer request.
 */
public interface ResponseTransformer extends Transformer {

    /**
     * Salary and month-total declarations share one integration result type, and the overload is
     * chosen by the request type.
     */
    DeclareSalaryConsumerResponseType transformSalaryDeclarationResponse(DeclareSalaryConsumerType consumerRequest, SalaryDeclarationIntegrationResult integrationResult) throws ApplicationException;

    DeclareMonthTotalConsumerResponseType transformSalaryDeclarationResponse(DeclareMonthTotalConsumerType consumerRequest, SalaryDeclarationIntegrationResult integrationResult) throws ApplicationException;

    /**
     * Unlike the other methods, this one also receives the GetResultIntegrationType integration
     * request next to the result.
     */
    GetResultFromDeclareSalaryConsumerResponseType transformGetResultFromDeclareSalaryResponse(GetResultFromDeclareSalaryConsumerType consumerRequest, GetResultIntegrationResult integrationResult, GetResultIntegrationType integrationRequest) throws ApplicationException;

    GetResultFromDeclareMonthTotalConsumerResponseType transformGetResultFromDeclareMonthTotalResponse(GetResultFromDeclareSalaryConsumerType consumerRequest, GetResultIntegrationResult integrationResult) throws ApplicationException;

    /**
     * Get-dialog and reply-dialog responses are both built from a DialogIntegrationResultType, and
     * only the request type differs between them.
     */
    GetDialogConsumerResponseType transformGetDialogResponse(GetDialogConsumerType consumerRequest, DialogIntegrationResultType integrationResult) throws ApplicationException;

    ReplyDialogConsumerResponseType transformReplyDialogResponse(ReplyDialogConsumerType consumerRequest, DialogIntegrationResultType integrationResult) throws ApplicationException;
}
