/*
 * Defines the BFS-domain request transformer, which refuses all four public transform operations
 * with ERROR_3101, including salary declaration. Its hooks contribute almost nothing:
 * createContract leaves the contract untouched and createTotals returns null. Only getDomain and
 * createComments yield data, with comments read from the statistic part of the customer
 * identification.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("elmBfsRequestTransformer")
public class BfsRequestTransformer extends AbstractRequestTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.BFS;
    }

    /**
     * Unlike the AHV transformer, this class does not accept salary declarations either, so every
     * call fails.
     */
    @Override
    public SalaryDeclarationIntegration transformSalaryDeclaration(final DeclareSalaryConsumerType root)
            throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public GetResultIntegrationType transformGetResult(final GetResultFromDeclareSalaryConsumerType request)
            throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public CredentialsIntegrationType transformGetDialog(final GetDialogConsumerType request) throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(final ReplyDialogConsumerType request) throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * The empty body leaves the given contract exactly as passed in, with no identity or
     * insurances added.
     */
    @Override
    protected void createContract(final ContractType contractType, final CustomerIdentificationType identification) {
    }

    @Override
    protected List<NotificationType> createComments(final CustomerIdentificationType institutions) {
        // Comments come from the Statistic element rather than an AHV/AVS list, so getStatistic
        // must be non-null here.
        return this.transformRequestNotifications(institutions.getStatistic().getComment());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ProductsType createTotals(final SalaryTotalsType salaryTotalsType) {
        // Always null, which is the same result the AHV transformer gives when totals are missing.
        return null;
    }
}
