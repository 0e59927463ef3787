/*
 * Builds the consumer answers for a salary declaration and for a result request from the
 * integration results. Both answers share a response context built from the distributor request
 * context and a consumer response ID, plus an addressee context that joins this receiver's user
 * agent and institution with the request's own context. A declaration answer gets a response state
 * derived from the contract checker and a job state from the domain's request transformer. A
 * result answer gets empty result containers and converted info and warning lists, which the
 * subclass's createResultType then fills in.
 */
package ch.telvaro.step.receiver.elm4.transformer.response;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ResponseCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ResponseStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryResultConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.StateSuccessBaseType;
import ch.telvaro.step.receiver.elm4.UserAgent;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;

import javax.annotation.Resource;

/**
 * Base of the ELM 4 (20130514) response transformers: builds the consumer response around the job
 * state of the request transformer (declare salary) or the domain result of the subclass (get
 * result).
 */
public abstract class AbstractResponseTransformer implements ResponseTransformer {

    /**
     * Gives a newly built user agent element for each addressee context, and the institution name.
     */
    @Resource
    protected UserAgent userAgent;

    /**
     * The request transformer of the same domain; it knows the job state of its domain.
     */
    public abstract RequestTransformer getRequestTransformer();

    /**
     * Fills the domain part of the salary result. Info and warning are never null, but may be empty.
     */
    abstract void createResultType(ReducedSalaryResultType reducedSalaryResultType, GetResultFromDeclareSalaryConsumerType request,
            GetResultIntegrationResult contributionsResult, AddresseeContextType addresseeContextType, NotificationsType info,
            NotificationsType warning) throws ApplicationException;

    @Override
    public DeclareSalaryConsumerResponseType transformSalaryDeclarationResponse(DeclareSalaryConsumerType request,
            SalaryDeclarationIntegrationResult result) throws ApplicationException {
        DeclareSalaryConsumerResponseType response = new DeclareSalaryConsumerResponseType();

        // The response ID of the save result is used both as the consumer response ID and as the
        // response ID of the addressee context.
        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), result.getResponseID()));

        StateSuccessBaseType state = new StateSuccessBaseType();
        state.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
        // The state is fully built before the job state, because getJobState receives it.
        state.setResponseState(createResponseState(result));

        // The institutions of the declared company identify the customer of the job state.
        CustomerIdentificationType customer = request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions();
        response.setJobState(getJobState(customer, state, result));

        return response;
    }

    @Override
    public GetResultFromDeclareSalaryConsumerResponseType transformGetResultResponse(GetResultFromDeclareSalaryConsumerType request,
            GetResultIntegrationResult result) throws ApplicationException {
        GetResultFromDeclareSalaryConsumerResponseType response = new GetResultFromDeclareSalaryConsumerResponseType();

        // The ID is not taken from the current request: it is the consumer response ID stored with
        // the declaration's distributor request.
        String consumerResponseID = result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID();
        response.setConsumerResponseContext(createConsumerResponseContextType(request.getDistributorRequestContext(), consumerResponseID));

        // The containers are created here, so the subclass only fills in the reduced salary result
        // it is given.
        response.setGetResultFromDeclareSalaryResponse(new SalaryResultConsumerType());
        response.getGetResultFromDeclareSalaryResponse().setSalaryResult(new ReducedSalaryResultType());

        // A null integration list becomes an empty one, which keeps the promise that info and
        // warning passed to createResultType are never null.
        NotificationsType info = transformResponseNotifications(result.getGetResultIntegration().getInfo());
        NotificationsType warning = transformResponseNotifications(result.getGetResultIntegration().getWarning());

        createResultType(response.getGetResultFromDeclareSalaryResponse().getSalaryResult(), request, result,
                createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), consumerResponseID), info, warning);

        return response;
    }

    @Override
    public JobStateType getJobState(CustomerIdentificationType customer, StateSuccessBaseType state,
            SalaryDeclarationIntegrationResult result) {
        // Subclasses choose the request transformer; this method passes customer, state and result
        // on unchanged.
        return getRequestTransformer().getJobState(customer, state, result);
    }

    /**
     * Converts comments of the integration into the comments of a consumer result.
     */
    protected ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType convertConsumerComments(
            ch.telvaro.step.shared.bi.integration.NotificationsType comments) {
        ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType notifications = new ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType();
        // comments must not be null; convertProducerNotificationsPersons is the variant that
        // accepts null.
        for (ch.telvaro.step.shared.bi.integration.NotificationType comment : comments.getNotification()) {
            ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationType notification = new ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationType();
            // The quality level is mapped through its value string, so both enums must share their
            // values.
            notification.setQualityLevel(ch.dorreno.schema.sd._20130514.salarydeclaration.QualityLevelType.fromValue(comment.getQualityLevel().value()));
            notification.setDescriptionCode(comment.getDescriptionCode());
            notification.setDescription(comment.getDescription());
            notifications.getNotification().add(notification);
        }
        return notifications;
    }

    /**
     * Converts the producer notifications of a person; none gives null.
     */
    protected ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType convertProducerNotificationsPersons(
            ch.telvaro.step.shared.bi.integration.NotificationsType notifications) {
        // Null gives null here, unlike transformResponseNotifications, which gives an empty list.
        if (notifications == null) {
            return null;
        }
        return convertConsumerComments(notifications);
    }

    private ConsumerResponseContextType createConsumerResponseContextType(DistributorRequestContextType distributorRequestContext,
            String consumerResponseID) {
        // The ID comes from the caller, while the distributor request ID and test case are copied
        // from the distributor request context.
        ConsumerResponseContextType consumerResponseContext = new ConsumerResponseContextType();
        consumerResponseContext.setConsumerResponseID(consumerResponseID);
        consumerResponseContext.setDistributorRequestID(distributorRequestContext.getDistributorRequestID());
        consumerResponseContext.setTestCase(distributorRequestContext.getTestCase());
        return consumerResponseContext;
    }

    /**
     * Transmission date, request ID and test case repeat those of the request; only the response
     * ID is this receiver's own.
     */
    private AddresseeContextType createAddresseeContext(RequestContextType requestContext, String consumerResponseID) {
        AddresseeContextType addresseeContext = new AddresseeContextType();
        addresseeContext.setUserAgent(userAgent.getUserAgent());
        addresseeContext.setInstitutionName(userAgent.getInstitution());
        addresseeContext.setTransmissionDate(requestContext.getTransmissionDate());
        addresseeContext.setRequestID(requestContext.getRequestID());
        addresseeContext.setResponseID(consumerResponseID);
        addresseeContext.setTestCase(requestContext.getTestCase());
        return addresseeContext;
    }

    /**
     * Accepted, or accepted with warning when the contract checker reports warnings; its infos and
     * warnings are passed on.
     */
    private ResponseStateType createResponseState(SalaryDeclarationIntegrationResult result) {
        ResponseStateType responseState = new ResponseStateType();
        // Only a contract checker result with a success part adds notifications; without one the
        // state has neither list and is plain accepted.
        if (result.getContractCheckerResult() != null && result.getContractCheckerResult().getSuccess() != null) {
            NotificationsType info = transformResponseNotifications(result.getContractCheckerResult().getSuccess().getInfo());
            NotificationsType warning = transformResponseNotifications(result.getContractCheckerResult().getSuccess().getWarning());
            // Empty lists are stored as null, and the code is then chosen from the warning alone:
            // one warning gives ACCEPTED_WITH_WARNING, infos only give ACCEPTED.
            responseState.setInfo(info.getNotification().isEmpty() ? null : info);
            responseState.setWarning(warning.getNotification().isEmpty() ? null : warning);
        }
        responseState.setCode(responseState.getWarning() == null ? ResponseCodeType.ACCEPTED : ResponseCodeType.ACCEPTED_WITH_WARNING);
        return responseState;
    }

    private NotificationsType transformResponseNotifications(ch.telvaro.step.shared.bi.integration.NotificationsType notifications) {
        // Always returns a list, empty for null input, so callers can test
        // getNotification().isEmpty() without a null check.
        NotificationsType result = new NotificationsType();
        if (notifications != null) {
            for (ch.telvaro.step.shared.bi.integration.NotificationType notification : notifications.getNotification()) {
                NotificationType notificationType = new NotificationType();
                notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getQualityLevel().value()));
                notificationType.setDescriptionCode(notification.getDescriptionCode());
                notificationType.setDescription(notification.getDescription());
                result.getNotification().add(notificationType);
            }
        }
        return result;
    }
}
