/*
 * Declares the inbound conversions, one for each consumer operation, that turn a dorreno consumer
 * request into the integration object sent on to the backend. Any of them may fail with
 * ApplicationException. Implementations also report their domain through getDomain, inherited from
 * Transformer.
 */
package ch.telvaro.step.receiver.elm.transformer;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

/**
 * Converts incoming dorreno consumer requests into integration requests for the backend.
 */
public interface RequestTransformer extends Transformer{

    /**
     * Both declaration kinds, salary and month total, map to the same SalaryDeclarationIntegration
     * type, and the overload is chosen by the static type of the request.
     */
    SalaryDeclarationIntegration transformSalaryDeclaration(DeclareSalaryConsumerType consumerRequest) throws ApplicationException;
    SalaryDeclarationIntegration transformSalaryDeclaration(DeclareMonthTotalConsumerType consumerRequest) throws ApplicationException;

    /**
     * Both get-result request kinds map to a single GetResultIntegrationType.
     */
    GetResultIntegrationType transformGetResult(GetResultFromDeclareSalaryConsumerType consumerRequest) throws ApplicationException;
    GetResultIntegrationType transformGetResult(GetResultFromDeclareMonthTotalConsumerType consumerRequest) throws ApplicationException;

    /**
     * A get-dialog request is reduced to a credentials integration object, while a reply-dialog
     * request has its own integration type.
     */
    CredentialsIntegrationType transformGetDialog(GetDialogConsumerType consumerRequest) throws ApplicationException;
    ReplyDialogIntegrationType transformReplyDialog(ReplyDialogConsumerType consumerRequest) throws ApplicationException;
}
