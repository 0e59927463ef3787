/*
 * Fills the BVGLPP parts of the salary-declaration consumer responses from the integration results
 * of the BVG domain. It overrides the protected hooks declared by AbstractResponseTransformer and
 * reuses inherited helpers such as createCredentials, createAddresseeContext, createResponseState,
 * createDialogMessage and transformResponseNotification. There are four responses: declare salary,
 * get result, get dialog and reply dialog. Each hook writes into the response object it is given
 * instead of returning one. The request supplies the institution identity and the integration
 * result decides which state branch is filled. A private helper turns the integration staff list
 * into schema contribution persons for the get-result success case.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.dorreno.schema.common._20200220.common.AccessInformationType;
import ch.dorreno.schema.common._20200220.common.CivilStatusAndDateType;
import ch.dorreno.schema.common._20200220.common.CivilStatusType;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.SexType;
import ch.dorreno.schema.common._20200220.common.SocialInsuranceIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPContributionType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPContributionsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPProcessType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.ContributionsPersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.ContributionsStaffType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPSuccessDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.BVGLPPSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Transformer class for BVG domain for all responses
 */
@Component("elmBvgResponseTransformer")
public class BvgResponseTransformer extends AbstractResponseTransformer {

    /**
     * Marks this transformer as the one for the BVG domain; the BVG constant is its whole answer.
     */
    @Override
    public DomainType getDomain() {
        return DomainType.BVG;
    }

    /**
     * Builds the BVGLPP success entry of a declare-salary response. The process checker result is
     * tested in a fixed order: sync result, then completionAndResult, then dialogAndResult. The
     * first non-null one wins and any later ones are ignored. If none is present the method
     * throws, with the checker's fault if there is one and Notification.ERROR_3800 otherwise. In
     * that case the response gets no job state at all, because the throw comes before any response
     * field is set.
     */
    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        final SuccessResponseType success = new SuccessResponseType();
        // if sync result then should have result or error obj
        if (result.getProcessCheckerResult().getResult() != null) {
            // Sync branch: only the result element with its credentials is filled, and no
            // completion link is produced.
            success.setResult(new ResultType());

            success.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
        } else {
            // its async should have completionAndResult or error obj
            if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
                // Async branch: credentials come from the completionAndResult part, and the
                // completion access information is built next to them.
                success.setCompletionAndResult(new CompletionAndResultType());
                success.getCompletionAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getCompletionAndResult()));

                // url and expiryDate
                success.getCompletionAndResult().setCompletion(new AccessInformationType());
                // A completion URL delivered by the checker takes precedence. When it is null, the
                // inherited getCompletionUrl() supplies the value instead, so the URL never comes
                // from the request.
                if (result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL() != null) {
                    success.getCompletionAndResult().getCompletion().setUrl(result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL());
                } else {
                    success.getCompletionAndResult().getCompletion().setUrl(getCompletionUrl());
                }
                // The expiry date is passed through unchanged, even when it is null, whichever URL
                // source was used.
                success.getCompletionAndResult().getCompletion().setExpiryDate(result.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
            } else {
                if (result.getProcessCheckerResult().getDialogAndResult() != null) {
                    // The dialog branch reuses ResultType, the same type as the sync branch, but
                    // stores it in the dialogAndResult slot.
                    success.setDialogAndResult(new ResultType());
                    success.getDialogAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getDialogAndResult()));
                } else {
                    // is an error
                    if (result.getProcessCheckerResult().getFault() != null) {
                        // The fault object from the checker is wrapped directly, so the caller
                        // sees the checker's own error details.
                        throw new ApplicationException(result.getProcessCheckerResult().getFault());
                    } else {
                        // Fallback error when the checker reported neither a state nor a fault.
                        throw new ApplicationException(Notification.ERROR_3800);
                    }
                }
            }
        }

        // Reached only after one state branch succeeded. The addressee context is keyed by this
        // integration result's response ID and built from the request context of the incoming
        // declaration.
        success.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
        // The response state is derived from the whole integration result, not from the chosen
        // branch.
        success.setResponseState(createResponseState(result));

        response.setJobState(new ReducedJobStateType());
        response.getJobState().setBVGLPP(new ReducedWorkingStateMultiType());
        // The institution reference comes from the first BVGLPP institution of the request's
        // company, cast to BVGLPPCustomerIdentificationMultiType. The list must therefore be
        // non-empty and its first element must be of that type. Any further institutions are not
        // looked at here.
        response.getJobState().getBVGLPP().setInstitutionIDRef(((BVGLPPCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().get(0)).getInstitutionID());
        // The success object is attached last, so the job state is complete only when every
        // earlier step has passed.
        response.getJobState().getBVGLPP().setSuccess(success);
    }

    /**
     * Fills the BVGLPP salary result of a get-result response. GetResultFromDeclareSalaryResponse
     * and its SalaryResult are only dereferenced, never created, so they must already exist. Info
     * and warning are always set. After that, at most one state is chosen, in this order:
     * completion missing, processing, success with staff. If none of the three is present, the
     * BVGLPP entry carries only info and warning.
     */
    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result, NotificationsType info, NotificationsType warning) throws ApplicationException {
        // A new BVGLPPReducedSalaryResultType replaces any BVGLPP result already present before
        // the notifications are stored on it.
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setBVGLPP(new BVGLPPReducedSalaryResultType());
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP().setInfo(info);
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP().setWarning(warning);

        // The completion-release-missing state wins over processing and success even if the
        // integration result also holds those.
        if (result.getGetResultIntegration().getCompletionMissing() != null) {
            BVGLPPMinimalResultStateType completionMissing = new BVGLPPMinimalResultStateType();
            completionMissing.setInstitution(new BVGLPPCustomerIdentificationMultiType());

            // The InstitutionID is not looked up but built as "#" plus the insurance ID. For
            // example, insurance ID "123" gives "#123". The same scheme is repeated in the
            // processing and success branches below.
            completionMissing.getInstitution().setInstitutionID("#" + request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
            completionMissing.getInstitution().setInsuranceID(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
            completionMissing.getInstitution().setCustomerIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getCustomerIdentity());
            completionMissing.getInstitution().setContractIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getContractIdentity());
            completionMissing.getInstitution().setInsuranceCompanyName(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceCompanyName());
            // GeneralValidAsOf is whatever XMLUtils.getXMLGregorianCalendar() returns at this
            // call, not a date taken from the request or the result.
            completionMissing.getInstitution().setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar());
            // Unlike the declare-salary case, the addressee context here is keyed by the consumer
            // response ID of the stored distributor request of the original salary declaration.
            completionMissing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP().setCompletionReleaseIsMissing(completionMissing);
        } else {
            // Processing is checked only when completion is not missing. It builds the same
            // institution block and adds the expected availability.
            if (result.getGetResultIntegration().getProcessing() != null) {
                BVGLPPProcessingType processing = new BVGLPPProcessingType();
                processing.setInstitution(new BVGLPPCustomerIdentificationMultiType());

                processing.getInstitution().setInstitutionID("#" + request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
                processing.getInstitution().setInsuranceID(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
                processing.getInstitution().setCustomerIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getCustomerIdentity());
                processing.getInstitution().setContractIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getContractIdentity());
                processing.getInstitution().setInsuranceCompanyName(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceCompanyName());
                processing.getInstitution().setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar());
                processing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
                // The expected availability is passed through from the integration result without
                // any conversion.
                processing.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
                response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP().setProcessing(processing);
            } else {
                // Success is considered last. If staff data is absent as well, no state element is
                // written.
                if (result.getGetResultIntegration().getGetResultStaff() != null) {
                    BVGLPPSuccessType success = new BVGLPPSuccessType();
                    success.setInstitution(new BVGLPPCustomerIdentificationMultiType());

                    success.getInstitution().setInstitutionID("#" + request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
                    success.getInstitution().setInsuranceID(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
                    success.getInstitution().setCustomerIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getCustomerIdentity());
                    success.getInstitution().setContractIdentity(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getContractIdentity());
                    success.getInstitution().setInsuranceCompanyName(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceCompanyName());
                    success.getInstitution().setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar());
                    success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
                    // ChangesConsideredUpTo falls back to the XMLUtils.getXMLGregorianCalendar()
                    // value when the integration result carries none, so the field is never left
                    // null.
                    success.setChangesConsideredUpTo(result.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo() == null ? XMLUtils.getXMLGregorianCalendar() : result.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo());
                    // createContributionStaff returns null for an empty staff list, so a success
                    // with no persons carries no staff element.
                    success.setStaff(createContributionStaff(result.getGetResultIntegration().getGetResultStaff().getStaff()));

                    response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP().setSuccess(success);
                }
            }
        }
    }


    /**
     * Builds the BVGLPP dialog answer for a get-dialog request. The institution merges identity
     * fields from the request's domain identification with the InstitutionID, payroll unit,
     * validity date and incomplete flag from the result's declaration identifier. Processing and
     * success are tested independently, not as alternatives. Both can be set, and they then share
     * the same institution and addressee-context objects. If neither is present, the response
     * holds an empty BVGLPPDialogType.
     */
    @Override
    protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
        response.setBVGLPP(new BVGLPPDialogType());

        // The addressee context is built once, from the distributor request context and the
        // consumer response ID of the result, and is reused by both branches.
        AddresseeContextType addresseeContext = createAddresseeContext(request.getDistributorRequestContext(), result.getRequestContext().getConsumerResponseID());

        BVGLPPCustomerIdentificationMultiType institution = new BVGLPPCustomerIdentificationMultiType();
        institution.setInsuranceID(request.getGetDialog().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
        // Here the InstitutionID comes from the result's declaration identifier, not from the "#"
        // plus insurance ID scheme used for get-result.
        institution.setInstitutionID(result.getDeclarationIdentifier().getInstitutionID());
        institution.setInsuranceCompanyName(request.getGetDialog().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceCompanyName());
        institution.setCustomerIdentity(request.getGetDialog().getDomain().getBVGLPPIdentification().getInstitution().getCustomerIdentity());
        institution.setContractIdentity(request.getGetDialog().getDomain().getBVGLPPIdentification().getInstitution().getContractIdentity());
        institution.setPayrollUnit(result.getDeclarationIdentifier().getPayrollUnit());
        institution.setGeneralValidAsOf(result.getDeclarationIdentifier().getGeneralValidAsOf());
        // Only the presence of the incomplete marker matters: any non-null value becomes a fresh
        // EmptyType, and null stays null.
        institution.setDeclarationIncomplete((result.getDeclarationIdentifier().getDeclarationIncomplete() != null ? new EmptyType() : null));

        if (result.getProcessing() != null) {
            response.getBVGLPP().setProcessing(new BVGLPPProcessingType());
            response.getBVGLPP().getProcessing().setAddresseeContext(addresseeContext);
            response.getBVGLPP().getProcessing().setInstitution(institution);
            // The expected availability is copied as delivered by the integration result.
            response.getBVGLPP().getProcessing().setExpectedAvailability(result.getProcessing().getExpectedAvailability());
        }
        if (result.getDialogMessage() != null) {
            response.getBVGLPP().setSuccess(new BVGLPPSuccessDialogType());
            response.getBVGLPP().getSuccess().setAddresseeContext(addresseeContext);
            response.getBVGLPP().getSuccess().setInstitution(institution);
            // Dialog messages are converted by the inherited createDialogMessage.
            response.getBVGLPP().getSuccess().setDialogMessages(createDialogMessage(result.getDialogMessage()));
        }
    }

    /**
     * Same mapping as createGetDialogResult, but the identity fields are read from getReplyDialog
     * instead of getGetDialog. The two bodies are alike line for line, so processing and success
     * can again both be set and share one institution object.
     */
    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
        response.setBVGLPP(new BVGLPPDialogType());

        AddresseeContextType addresseeContext = createAddresseeContext(request.getDistributorRequestContext(), result.getRequestContext().getConsumerResponseID());

        BVGLPPCustomerIdentificationMultiType institution = new BVGLPPCustomerIdentificationMultiType();
        institution.setInsuranceID(request.getReplyDialog().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceID());
        institution.setInstitutionID(result.getDeclarationIdentifier().getInstitutionID());
        institution.setInsuranceCompanyName(request.getReplyDialog().getDomain().getBVGLPPIdentification().getInstitution().getInsuranceCompanyName());
        institution.setCustomerIdentity(request.getReplyDialog().getDomain().getBVGLPPIdentification().getInstitution().getCustomerIdentity());
        institution.setContractIdentity(request.getReplyDialog().getDomain().getBVGLPPIdentification().getInstitution().getContractIdentity());
        institution.setPayrollUnit(result.getDeclarationIdentifier().getPayrollUnit());
        institution.setGeneralValidAsOf(result.getDeclarationIdentifier().getGeneralValidAsOf());
        // As in the get-dialog case, a non-null incomplete marker becomes an EmptyType and null
        // stays null.
        institution.setDeclarationIncomplete((result.getDeclarationIdentifier().getDeclarationIncomplete() != null ? new EmptyType() : null));

        if (result.getProcessing() != null) {
            response.getBVGLPP().setProcessing(new BVGLPPProcessingType());
            response.getBVGLPP().getProcessing().setAddresseeContext(addresseeContext);
            response.getBVGLPP().getProcessing().setInstitution(institution);
            response.getBVGLPP().getProcessing().setExpectedAvailability(result.getProcessing().getExpectedAvailability());
        }
        // Independent of the processing check above, so a reply can report messages while
        // processing is still pending.
        if (result.getDialogMessage() != null) {
            response.getBVGLPP().setSuccess(new BVGLPPSuccessDialogType());
            response.getBVGLPP().getSuccess().setAddresseeContext(addresseeContext);
            response.getBVGLPP().getSuccess().setInstitution(institution);
            response.getBVGLPP().getSuccess().setDialogMessages(createDialogMessage(result.getDialogMessage()));
        }
    }

    //******************************** private methods **********************************************************//


    private ContributionsStaffType createContributionStaff(List<GetResultPersonType> staff) {
        // An empty list gives null rather than an empty ContributionsStaffType. The list itself
        // must not be null, because isEmpty is called on it directly.
        if (staff.isEmpty()) {
            return null;
        }

        final ContributionsStaffType staffType = new ContributionsStaffType();
        // One ContributionsPersonType is built per input person, and the result keeps the input
        // order.
        for (GetResultPersonType person : staff) {
            ContributionsPersonType contributionPerson = new ContributionsPersonType();
            // Process, sex and civil status are mapped between the integration enums and the
            // schema enums through their string values. Each pair must share its value strings, or
            // fromValue fails for a value that has no match.
            contributionPerson.setProcess(BVGLPPProcessType.fromValue(person.getBVGResult().getBVGProcess().value()));
            contributionPerson.setSocialInsuranceIdentification(new SocialInsuranceIdentificationType());
            // Exactly one of SVASNumber and Unknown ends up set. A present SV number is copied,
            // while a missing one leaves SVASNumber null and sets the Unknown marker on the next
            // line.
            contributionPerson.getSocialInsuranceIdentification().setSVASNumber((person.getSVNumber() != null ? person.getSVNumber() : null));
            contributionPerson.getSocialInsuranceIdentification().setUnknown((person.getSVNumber() == null ? new EmptyType() : null));
            contributionPerson.setLastname(person.getLastname());
            contributionPerson.setFirstname(person.getFirstname());
            contributionPerson.setSex(SexType.fromValue(person.getSex().value()));
            contributionPerson.setDateOfBirth(person.getDateOfBirth());
            contributionPerson.setCivilStatus(new CivilStatusAndDateType());
            contributionPerson.getCivilStatus().setStatus(CivilStatusType.fromValue(person.getCivilStatus().value()));
            // The civil-status date is copied separately from the status, so it may be null even
            // when a status is present.
            contributionPerson.getCivilStatus().setValidAsOf(person.getCivilStatusValidAsOf());

            // The contributions container is created only for a non-null, non-empty list, so a
            // person without contributions gets no empty container.
            List<BVGContributionType> contributions = person.getBVGResult().getContributions();
            if (contributions != null && !contributions.isEmpty()) {
                contributionPerson.setContributions(new BVGLPPContributionsType());
                for (BVGContributionType contribution : contributions) {
                    BVGLPPContributionType bvglppContributionType = new BVGLPPContributionType();
                    // Each contribution copies code, validity date and the employee, employer and
                    // third-party amounts one to one, without recalculation.
                    bvglppContributionType.setBVGLPPCode(contribution.getBVGCode());
                    bvglppContributionType.setValidAsOf(contribution.getValidAsOf());
                    bvglppContributionType.setEmployeeContribution(contribution.getEmployeeContribution());
                    bvglppContributionType.setEmployerContribution(contribution.getEmployerContribution());
                    bvglppContributionType.setThirdPartyContribution(contribution.getThirdPartyContribution());

                    // add it to list
                    contributionPerson.getContributions().getContribution().add(bvglppContributionType);
                }
            }

            // Info notifications are converted one by one through transformResponseNotification. A
            // container is created only when the person has one, and a non-null but empty source
            // still yields an empty container.
            if (person.getInfo() != null) {
                contributionPerson.setInfo(new NotificationsType());
                for (NotificationType info : person.getInfo().getNotification()) {
                    contributionPerson.getInfo().getNotification().add(transformResponseNotification(info));
                }
            }

            // Warnings follow the same rule as info: the container exists only if the source
            // container exists.
            if (person.getWarning() != null) {
                contributionPerson.setWarning(new NotificationsType());
                for (NotificationType warning : person.getWarning().getNotification()) {
                    contributionPerson.getWarning().getNotification().add(transformResponseNotification(warning));
                }
            }

            // The person is appended only after all optional parts are filled.
            staffType.getPerson().add(contributionPerson);
        }

        // The returned object holds one person per input entry, so it is never empty when
        // returned.
        return staffType;
    }

}
