/*
 * Builds consumer-facing responses in the salary-declaration container schema from the integration
 * results. Each public transform creates the response object and sets its consumer response
 * context from the distributor request ID, the test case and a consumer response ID. It
 * pre-creates the nested containers and then hands them to a hook that subclasses implement. The
 * consumer response ID is taken from a different object for each operation, such as the result
 * itself, the get-result integration request or the dialog request context. The month-total hooks
 * throw an operation-not-supported ApplicationException unless a subclass overrides them. Shared
 * helpers convert credentials, response state, company names, addressee contexts and dialog
 * messages for use by those subclass hooks.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.receiver.elm.UserAgent;
import ch.telvaro.step.receiver.elm.transformer.AbstractTransformer;
import ch.telvaro.step.receiver.elm.transformer.ResponseTransformer;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.CompanyNameType;
import ch.dorreno.schema.common._20200220.common.CompanyOwnerType;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.ResponseCodeType;
import ch.dorreno.schema.common._20200220.common.UIDBFSUnknownType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.MonthTotalSalaryResultConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDeclareMonthTotalSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedGetDialogResponse;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResponseStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultCompanyNameType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryResultConsumerType;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;

public abstract class AbstractResponseTransformer extends AbstractTransformer implements ResponseTransformer {

    /**
     * Supplies the user-agent type and institution name written into every addressee context.
     */
    @Resource
    protected UserAgent userAgent;
    /**
     * Used only by getCompletionUrl to read the global completion URL setting.
     */
    @Resource
    private SettingService settingService;

    @Override
    public DeclareSalaryConsumerResponseType transformSalaryDeclarationResponse(DeclareSalaryConsumerType request, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        DeclareSalaryConsumerResponseType response = new DeclareSalaryConsumerResponseType();


        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getResponseID()));
        response.setJobState(new ReducedJobStateType());

        createSalaryDeclarationResult(request, response, result);

        return response;
    }

    @Override
    public GetResultFromDeclareSalaryConsumerResponseType transformGetResultFromDeclareSalaryResponse(GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult result, GetResultIntegrationType getResult) throws ApplicationException {
        GetResultFromDeclareSalaryConsumerResponseType response = new GetResultFromDeclareSalaryConsumerResponseType();

        // Create response context
        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), getResult.getDistributorRequest().getConsumerResponseID()));

        // The result containers are created here, so createGetResultFromDeclareSalaryResult can
        // write into them without null checks.
        response.setGetResultFromDeclareSalaryResponse(new SalaryResultConsumerType());
        response.getGetResultFromDeclareSalaryResponse().setSalaryResult(new ReducedSalaryResultType());

        // Info and warning are converted only when present; otherwise the hook receives null for
        // each.
        NotificationsType info = null;
        if(result.getGetResultIntegration().getInfo() != null) {
            info = transformResponseNotifications(result.getGetResultIntegration().getInfo());
        }

        NotificationsType warning = null;
        if(result.getGetResultIntegration().getWarning() != null) {
            warning = transformResponseNotifications(result.getGetResultIntegration().getWarning());
        }

        createGetResultFromDeclareSalaryResult(request, response, result, info, warning);

        return response;
    }

    @Override
    public DeclareMonthTotalConsumerResponseType transformSalaryDeclarationResponse(DeclareMonthTotalConsumerType request, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        DeclareMonthTotalConsumerResponseType response = new DeclareMonthTotalConsumerResponseType();

        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getResponseID()));
        response.setJobStateMonthTotal(new ReducedJobStateMonthTotalType());

        createDeclareMonthTotalResult(request.getDistributorRequestContext(), response.getJobStateMonthTotal(), result);

        return response;
    }

    @Override
    public GetResultFromDeclareMonthTotalConsumerResponseType transformGetResultFromDeclareMonthTotalResponse(GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult result) throws ApplicationException {
        GetResultFromDeclareMonthTotalConsumerResponseType response = new GetResultFromDeclareMonthTotalConsumerResponseType();

        // Create response context
        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));

        response.setGetResultFromDeclareMonthTotalResponse(new MonthTotalSalaryResultConsumerType());
        response.getGetResultFromDeclareMonthTotalResponse().setSalaryResultMonthTotal(new ReducedDeclareMonthTotalSalaryResultType());

        createGetResultFromDeclareMonthTotalResult(response.getGetResultFromDeclareMonthTotalResponse().getSalaryResultMonthTotal(), result);

        return response;
    }

    @Override
    public GetDialogConsumerResponseType transformGetDialogResponse(GetDialogConsumerType request, DialogIntegrationResultType result) throws ApplicationException {
        GetDialogConsumerResponseType response = new GetDialogConsumerResponseType();

        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getRequestContext().getConsumerResponseID()));
        response.setGetDialogResponse(new ReducedGetDialogResponse());
        response.getGetDialogResponse().setDialog(new ReducedDialogType());

        createGetDialogResult(request, response.getGetDialogResponse().getDialog(), result);

        return response;
    }

    @Override
    public ReplyDialogConsumerResponseType transformReplyDialogResponse(ReplyDialogConsumerType request, DialogIntegrationResultType result) throws ApplicationException {
        ReplyDialogConsumerResponseType response = new ReplyDialogConsumerResponseType();

        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getRequestContext().getConsumerResponseID()));
        response.setReplyDialogResponse(new ReducedGetDialogResponse());
        response.getReplyDialogResponse().setDialog(new ReducedDialogType());

        createReplyDialogResult(request, response.getReplyDialogResponse().getDialog(), result);

        return response;
    }

    /**
     * The "completion_url" global setting is read again on every call, with no caching here.
     */
    protected String getCompletionUrl() {
        return settingService.getGlobalSetting("completion_url").getValue();
    }

    /**
     * Subclass hooks that fill the already-created response parts for each operation; they are
     * called once per transform, after the response context is set.
     */
    protected abstract void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result) throws ApplicationException;

    protected abstract void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result, NotificationsType info, NotificationsType warning) throws ApplicationException;

    protected abstract void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType dialog, DialogIntegrationResultType result) throws ApplicationException;

    protected abstract void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType dialog, DialogIntegrationResultType result) throws ApplicationException;

    /**
     * Default for domains without month totals: always throws ERROR_3101_OPERATION_NOT_SUPPORTED,
     * so the whole month-total transform fails unless a subclass overrides this method.
     */
    protected void createDeclareMonthTotalResult(DistributorRequestContextType distributorRequestContext, ReducedJobStateMonthTotalType jobStateMonthTotal, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Same default as createDeclareMonthTotalResult, for the get-result month-total operation.
     */
    protected void createGetResultFromDeclareMonthTotalResult(ReducedDeclareMonthTotalSalaryResultType salaryResultMonthTotal, GetResultIntegrationResult result) throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * The distributor request ID and test case are echoed from the incoming context, so the
     * consumer can match the response to its request.
     */
    private ConsumerResponseContextType createConsumerResponseContextType(DistributorRequestContextType distributorRequestContextType, String consumerResponseID) {
        ConsumerResponseContextType consumerResponseContext = new ConsumerResponseContextType();

        consumerResponseContext.setDistributorRequestID(distributorRequestContextType.getDistributorRequestID());
        consumerResponseContext.setTestCase(distributorRequestContextType.getTestCase());
        consumerResponseContext.setConsumerResponseID(consumerResponseID);

        return consumerResponseContext;
    }

    /**
     * Copies only key and password from the integration access information into the schema
     * credentials type.
     */
    protected CredentialsType createCredentials(AccessInformationType result) {
        CredentialsType credentials = new CredentialsType();
        credentials.setKey(result.getKey());
        credentials.setPassword(result.getPassword());
        return credentials;
    }

    /**
     * Gathers contract-checker info and warnings into the response state. Example: no infos and
     * two warnings give info null, two warnings and ACCEPTED_WITH_WARNING; with no checker result,
     * both are null and the code is ACCEPTED.
     */
    protected ResponseStateType createResponseState(SalaryDeclarationIntegrationResult result) {
        ResponseStateType responseStateType = new ResponseStateType();

        responseStateType.setInfo(new NotificationsType());
        responseStateType.setWarning(new NotificationsType());
        // Fill up response state with notes from process
        if(result.getContractCheckerResult() != null) {
            // Once a checker result exists, its success part is dereferenced without a null check.
            if(result.getContractCheckerResult().getSuccess().getInfo() != null) {
                for(NotificationType notification : result.getContractCheckerResult().getSuccess().getInfo().getNotification()) {
                    responseStateType.getInfo().getNotification().add(transformResponseNotification(notification));
                }
            }

            if(result.getContractCheckerResult().getSuccess().getWarning() != null) {
                for(NotificationType notification : result.getContractCheckerResult().getSuccess().getWarning().getNotification()) {
                    responseStateType.getWarning().getNotification().add(transformResponseNotification(notification));
                }
            }
        }

        // An empty info container is replaced by null rather than returned empty.
        if(responseStateType.getInfo().getNotification().size() == 0) {
            responseStateType.setInfo(null);
        }

        // The response code depends only on whether warnings exist; infos never change it.
        if(responseStateType.getWarning().getNotification().size() == 0) {
            responseStateType.setWarning(null);
            responseStateType.setCode(ResponseCodeType.ACCEPTED);
        } else {
            responseStateType.setCode(ResponseCodeType.ACCEPTED_WITH_WARNING);
        }

        return responseStateType;
    }

    /**
     * Builds a new schema company name from the integration company, copying the HRRC name, the
     * complementary lines, the optional owner and a UID-or-unknown choice.
     */
    protected ResultCompanyNameType createResultCompanyNameType(CompanyType companyType) {
        ResultCompanyNameType company = new ResultCompanyNameType();

        company.setName(new CompanyNameType());
        company.getName().setHRRCName(companyType.getName().getHRRCName());

        // Lines are added one by one into the new type's own list, keeping their order.
        for (String complementary : companyType.getName().getComplementaryLine()) {
            company.getName().getComplementaryLine().add(complementary);
        }

        // The owner element is set only when the source has an owner; otherwise it stays null.
        if(companyType.getOwner() != null) {
            company.setOwner(new CompanyOwnerType());
            company.getOwner().setFirstname(companyType.getOwner().getFirstname());
            company.getOwner().setLastname(companyType.getOwner().getLastnmae());
        }

        company.setUIDBFS(new UIDBFSUnknownType());
        // Exactly one branch is set: the UID when it has non-whitespace text, otherwise the empty
        // Unknown marker, so null, empty and blank UIDs all count as unknown.
        if(StringUtils.hasText(companyType.getUIDBFS())) {
            company.getUIDBFS().setUID(companyType.getUIDBFS());
        } else {
            company.getUIDBFS().setUnknown(new EmptyType());
        }

        return company;
    }

    /**
     * Takes the transmission date and test case from the distributor context; the request ID is a
     * fixed literal, not a value from the context.
     */
    protected AddresseeContextType createAddresseeContext(DistributorRequestContextType context, String consumerResponseID) {

        AddresseeContextType addresseeContext = new AddresseeContextType();

        addresseeContext.setUserAgent(userAgent.getUserAgentType());
        addresseeContext.setInstitutionName(userAgent.getInstitution());
        addresseeContext.setTransmissionDate(context.getTransmissionDate());
        // Not optional
        addresseeContext.setRequestID("RequestID");
        addresseeContext.setResponseID(consumerResponseID);
        addresseeContext.setTestCase(context.getTestCase());

        return addresseeContext;
    }

    /**
     * Variant for a full request context: the request ID is copied from it, along with the
     * transmission date and test case.
     */
    protected AddresseeContextType createAddresseeContext(RequestContextType requestContext, String consumerResponseID) {

        AddresseeContextType addresseeContext = new AddresseeContextType();

        addresseeContext.setUserAgent(userAgent.getUserAgentType());
        addresseeContext.setInstitutionName(userAgent.getInstitution());
        addresseeContext.setTransmissionDate(requestContext.getTransmissionDate());
        addresseeContext.setRequestID(requestContext.getRequestID());
        addresseeContext.setResponseID(consumerResponseID);
        addresseeContext.setTestCase(requestContext.getTestCase());

        return addresseeContext;
    }

    /**
     * A null or empty list returns null rather than an empty container; otherwise each message is
     * converted in order by the inherited dialogMessageTransformer.
     */
    protected DialogMessagesType createDialogMessage(List<DialogMessageType> dialogMessages) {
        if(dialogMessages == null || dialogMessages.isEmpty()) {
            return null;
        }

        DialogMessagesType dialogMessagesType = new DialogMessagesType();
        for (DialogMessageType dialogMessageType : dialogMessages) {
            dialogMessagesType.getDialogMessage().add(dialogMessageTransformer.transformDialogMessageToDorreno(dialogMessageType));
        }
        return dialogMessagesType;
    }
}
