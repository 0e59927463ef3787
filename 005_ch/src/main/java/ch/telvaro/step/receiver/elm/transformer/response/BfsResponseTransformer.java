/*
 * Serves as the BFS-domain response transformer, registered as a Spring bean that reports
 * DomainType.BFS. It overrides all four response hooks of AbstractResponseTransformer with empty
 * bodies, so none of the declare-salary, get-result or dialog responses gets any BFS-specific
 * content from this class.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;

import org.springframework.stereotype.Component;

@Component("elmBfsResponseTransformer")
public class BfsResponseTransformer extends AbstractResponseTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.BFS;
    }

    /**
     * No BFS job state is added to the declare-salary response and no exception is thrown, so
     * every integration result is accepted as it stands.
     */
    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType consumerRequest, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult integrationResponse) throws ApplicationException {}

    /**
     * The salary result gets no BFS entry, and the info and warning notifications passed in are
     * not attached anywhere by this transformer.
     */
    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType consumerRequest, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult integrationResponse, NotificationsType info, NotificationsType warning) throws ApplicationException {}

    /**
     * Both dialog hooks, get and reply, leave the reduced dialog response unchanged for the BFS
     * domain.
     */
    @Override
    protected void createGetDialogResult(GetDialogConsumerType consumerRequest, ReducedDialogType response, DialogIntegrationResultType integrationResponse) throws ApplicationException {}

    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType consumerRequest, ReducedDialogType response, DialogIntegrationResultType integrationResponse) throws ApplicationException {}
}
