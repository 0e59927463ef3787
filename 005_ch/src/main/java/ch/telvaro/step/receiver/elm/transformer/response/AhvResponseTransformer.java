/*
 * Builds the AHV part of consumer responses from integration results, as a Spring bean that
 * extends AbstractResponseTransformer and reports the AHV domain. On the declare-salary path it
 * turns the process checker outcome into a success block with credentials, addressee context and
 * response state. That block is attached to the job state under the first AHV institution of the
 * request. On the get-result path it puts the given info and warning notifications on a new AHV
 * salary result, then adds one outcome block: completion missing, processing, or success with
 * either a staff list and summary or quittance totals. The dialog hooks have empty bodies, so
 * dialog responses are left as passed in.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.AccessInformationType;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.SexType;
import ch.dorreno.schema.common._20200220.common.SocialInsuranceIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSDeclarationCategoryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSPersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSPersonsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSSummaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSTotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.DeclarationCategoryDetailBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.ProcessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AHVAVSMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AHVAVSProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AHVAVSReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AHVAVSSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component("elmAhvResponseTransformer")
public class AhvResponseTransformer extends AbstractResponseTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.AHV;
    }

    /**
     * Fills the declare-salary response only on success; any outcome without a usable result is
     * turned into an ApplicationException, so the caller never gets a half-built job state.
     */
    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType consumerRequest, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult integrationResponse) throws ApplicationException {

        final SuccessResponseType success = new SuccessResponseType();
        // The checker outcomes are tested in a fixed order (result, completion-and-result,
        // dialog-and-result), and only the first non-null one is used, so exactly one of the three
        // is set on the success object.
        if (integrationResponse.getProcessCheckerResult().getResult() != null) {
            success.setResult(new ResultType());
            success.getResult().setCredentials(createCredentials(integrationResponse.getProcessCheckerResult().getResult()));
        } else if (integrationResponse.getProcessCheckerResult().getCompletionAndResult() != null) {
            success.setCompletionAndResult(new CompletionAndResultType());
            success.getCompletionAndResult().setCredentials(createCredentials(integrationResponse.getProcessCheckerResult().getCompletionAndResult()));
            // The completion access block is always created in this branch, even when the URL has
            // to come from the fallback below.
            success.getCompletionAndResult().setCompletion(new AccessInformationType());
            // Prefers the completion URL from the integration result; when it is null,
            // getCompletionUrl from the base class is used instead, so the URL is filled in either
            // case.
            if (integrationResponse.getProcessCheckerResult().getCompletionAndResult().getCompletionURL() != null) {
                success.getCompletionAndResult().getCompletion().setUrl(integrationResponse.getProcessCheckerResult().getCompletionAndResult().getCompletionURL());
            } else {
                success.getCompletionAndResult().getCompletion().setUrl(getCompletionUrl());
            }
            success.getCompletionAndResult().getCompletion().setExpiryDate(integrationResponse.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
        } else if (integrationResponse.getProcessCheckerResult().getDialogAndResult() != null) {
            success.setDialogAndResult(new ResultType());
            success.getDialogAndResult().setCredentials(createCredentials(integrationResponse.getProcessCheckerResult().getDialogAndResult()));
        } else {
            // A fault from the checker is raised in preference to the generic ERROR_3800, so the
            // caller sees the specific cause when one was reported.
            if (integrationResponse.getProcessCheckerResult().getFault() != null) {
                throw new ApplicationException(integrationResponse.getProcessCheckerResult().getFault());
            }
            throw new ApplicationException(Notification.ERROR_3800);
        }
        // The addressee context pairs the declare-salary request context with the integration
        // response ID; it is reached only after one of the three success kinds was found.
        success.setAddresseeContext(createAddresseeContext(consumerRequest.getDeclareSalary().getRequestContext(), integrationResponse.getResponseID()));
        success.setResponseState(createResponseState(integrationResponse));
        response.setJobState(new ReducedJobStateType());
        response.getJobState().setAHVAVS(new ReducedWorkingStateMultiType());
        // The request must list at least one AHV institution for the company, because get(0)
        // throws on an empty list; only the first institution's ID is used.
        response.getJobState().getAHVAVS().setInstitutionIDRef(consumerRequest.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().get(0).getInstitutionID());
        response.getJobState().getAHVAVS().setSuccess(success);
    }

    /**
     * Expects the get-result response and its salary result to exist already, since it only reads
     * them and sets the AHV entry. Info and warning are set before any branch, so they are present
     * even if none of completion missing, processing or staff is set, in which case the AHV result
     * carries only the notifications.
     */
    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType consumerRequest, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult integrationResponse, NotificationsType info, NotificationsType warning) throws ApplicationException {

        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setAHVAVS(new AHVAVSReducedSalaryResultType());
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().setInfo(info);
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().setWarning(warning);
        if (integrationResponse.getGetResultIntegration().getCompletionMissing() != null) {
            AHVAVSMinimalResultStateType completionMissing = new AHVAVSMinimalResultStateType();
            completionMissing.setInstitution(consumerRequest.getGetResultFromDeclareSalary().getDomain().getAHVAVSIdentification().getInstitution());
            // The consumer response ID comes from the original declaration's distributor request,
            // not from the get-result request, so the addressee context links back to the first
            // submission.
            completionMissing.setAddresseeContext(createAddresseeContext(consumerRequest.getGetResultFromDeclareSalary().getRequestContext(), integrationResponse.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().setCompletionReleaseIsMissing(completionMissing);
        } else if (integrationResponse.getGetResultIntegration().getProcessing() != null) {
            final AHVAVSProcessingType processing = new AHVAVSProcessingType();
            processing.setInstitution(consumerRequest.getGetResultFromDeclareSalary().getDomain().getAHVAVSIdentification().getInstitution());
            processing.setAddresseeContext(createAddresseeContext(consumerRequest.getGetResultFromDeclareSalary().getRequestContext(), integrationResponse.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            processing.setExpectedAvailability(integrationResponse.getGetResultIntegration().getProcessing().getExpectedAvailability());
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().setProcessing(processing);
        } else if (integrationResponse.getGetResultIntegration().getGetResultStaff() != null) {
            final AHVAVSSuccessType success = new AHVAVSSuccessType();
            success.setInstitution(consumerRequest.getGetResultFromDeclareSalary().getDomain().getAHVAVSIdentification().getInstitution());
            success.setAddresseeContext(createAddresseeContext(consumerRequest.getGetResultFromDeclareSalary().getRequestContext(), integrationResponse.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            // The detailed form is used only when a changes-considered timestamp exists and the
            // staff list is non-empty. For example, a set timestamp with zero persons falls to the
            // else branch and yields quittance totals instead of a staff list.
            if (integrationResponse.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo() != null && !integrationResponse.getGetResultIntegration().getGetResultStaff().getStaff().isEmpty()) {
                success.setChangesConsideredUpTo(integrationResponse.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo());
                success.setStaff(createStaff(integrationResponse.getGetResultIntegration().getGetResultStaff().getStaff()));
                success.setSummary(createSummary(integrationResponse.getGetResultIntegration().getGetResultStaff().getQuittance()));
            } else {
                success.setAHVAVSQuittanceWithoutCompletion(createQuittanceWithoutCompletion(integrationResponse.getGetResultIntegration().getGetResultStaff().getQuittance()));
            }
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().setSuccess(success);
        }
    }

    /**
     * Reads the count of the first category in the first group as the number of person tags; the
     * quittance must hold at least one group with at least one category, and that element is cast
     * to CategoryType.
     */
    private AHVAVSSummaryType createSummary(ProductsType quittance) {

        final AHVAVSSummaryType summary = new AHVAVSSummaryType();
        summary.setNumberOfPersonTags(((CategoryType) quittance.getGroup().get(0).getCategory().get(0)).getCount().intValue());
        return summary;
    }

    /**
     * Maps each integration person to an AHV person in list order. Process and sex are converted
     * through their string values with fromValue, so the source and target enums must share those
     * values.
     */
    private AHVAVSPersonsType createStaff(List<GetResultPersonType> resultPersons) {

        final AHVAVSPersonsType persons = new AHVAVSPersonsType();
        for (GetResultPersonType resultPerson : resultPersons) {
            final AHVAVSPersonType person = new AHVAVSPersonType();
            person.setProcess(ProcessType.fromValue(resultPerson.getAHVResult().getAHVProcess().value()));
            person.setSocialInsuranceIdentification(new SocialInsuranceIdentificationType());
            // Exactly one of the SV number and the unknown marker is set. A null, empty or
            // whitespace-only number such as " " fails hasText, so the number becomes null and an
            // empty unknown element is set instead.
            person.getSocialInsuranceIdentification().setSVASNumber(StringUtils.hasText(resultPerson.getSVNumber()) ? resultPerson.getSVNumber() : null);
            person.getSocialInsuranceIdentification().setUnknown(!StringUtils.hasText(resultPerson.getSVNumber()) ? new EmptyType() : null);
            person.setEmployeeNumber(resultPerson.getEmployeeNumber());
            person.setLastname(resultPerson.getLastname());
            person.setFirstname(resultPerson.getFirstname());
            person.setSex(SexType.fromValue(resultPerson.getSex().value()));
            person.setNationality(resultPerson.getNationality());
            person.setDateOfBirth(resultPerson.getDateOfBirth());
            // The declaration category is created only when the integration has one; entry and
            // withdrawal are each copied only when present, so a category may carry either, both
            // or neither.
            if (resultPerson.getAHVResult().getDeclarationCategory() != null) {
                person.setDeclarationCategory(new AHVAVSDeclarationCategoryType());
                if (resultPerson.getAHVResult().getDeclarationCategory().getEntry() != null) {
                    person.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
                    person.getDeclarationCategory().getEntry().setValidAsOf(resultPerson.getAHVResult().getDeclarationCategory().getEntry().getValidAsOf());
                }
                if (resultPerson.getAHVResult().getDeclarationCategory().getWithdrawal() != null) {
                    person.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
                    person.getDeclarationCategory().getWithdrawal().setValidAsOf(resultPerson.getAHVResult().getDeclarationCategory().getWithdrawal().getValidAsOf());
                }
            }
            // Proof of insurance and per-person notifications are left null; notifications for
            // this result travel only at the AHV result level.
            person.setProofOfInsurance(null);
            person.setInfo(null);
            person.setWarning(null);
            persons.getPerson().add(person);
        }
        return persons;
    }

    /**
     * Only the first group of the quittance is read. Each category code is mapped through
     * SalaryCategory to one totals field, always taking the male amount. Codes without a case are
     * skipped, and if a code occurs twice the later amount overwrites the earlier one.
     */
    private AHVAVSTotalsConsumerType createQuittanceWithoutCompletion(ProductsType quittance) {

        AHVAVSTotalsConsumerType totals = new AHVAVSTotalsConsumerType();
        final GroupType group = quittance.getGroup().get(0);
        for (CategoryType category : group.getCategory()) {
            switch (SalaryCategory.fromValue(category.getCode())) {
            case AHV_AHV_INCOME:
                totals.setTotalAHVAVSIncomes(category.getAmountMale());
                break;
            case AHV_AHV_OPEN:
                totals.setTotalAHVAVSOpen(category.getAmountMale());
                break;
            case AHV_ALV_INCOME:
                totals.setTotalALVACIncomes(category.getAmountMale());
                break;
            case AHV_ALVZ_INCOME:
                totals.setTotalALVZACSIncomes(category.getAmountMale());
                break;
            case AHV_ALV_OPEN:
                totals.setTotalALVACOpen(category.getAmountMale());
                break;
            case AHV_FLG_INCOME:
                totals.setTotalFLGLFAIncomes(category.getAmountMale());
                break;
            case AHV_FLG_FAM_INCOME:
                totals.setTotalFLGLFAFamilyIncomeSupplement(category.getAmountMale());
                break;
            default:
                break;
            }
        }
        return totals;
    }

    /**
     * No AHV-specific content is added to dialog responses; the response object is left as passed.
     */
    @Override
    protected void createGetDialogResult(GetDialogConsumerType consumerRequest, ReducedDialogType response, DialogIntegrationResultType integrationResponse) throws ApplicationException {}

    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType consumerRequest, ReducedDialogType response, DialogIntegrationResultType integrationResponse) throws ApplicationException {}
}
