/*
 * Turns the integration layer's UVG results into the UVGLAA parts of the consumer responses for
 * the declare-salary and get-result operations, and reports the UVG domain through getDomain.
 * createSalaryDeclarationResult builds the UVGLAA job state of a declare-salary response from the
 * process checker result. createGetResultFromDeclareSalaryResult builds the UVGLAA salary result
 * of a get-result response, based on the state the integration reports. When that state carries a
 * quittance, createQuittance folds its product groups into a master total, person counts and
 * per-branch totals. Credentials, addressee context, response state and the fallback completion
 * URL come from the inherited base class.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.AccessInformationType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAABranchTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAABranchTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAAGenericTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAATotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGLAAMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGLAAProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGLAAReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGLAASuccessType;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean under an explicit name instead of the default one derived from the
 * class name.
 */
@Component(value = "elmUvgResponseTransformer")
public class UvgResponseTransformer extends AbstractResponseTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.UVG;
    }

    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        SuccessResponseType successResponseType = new SuccessResponseType();
        // Exactly one result shape is copied, tested in this order: plain result, then
        // completion-and-result, then dialog-and-result. A fault, or the absence of all three,
        // ends the call with an ApplicationException before the response object is modified.
        if (result.getProcessCheckerResult().getResult() != null) {
            successResponseType.setResult(new ResultType());
            successResponseType.getResult().setCredentials(
                    createCredentials(result.getProcessCheckerResult().getResult()));
        } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
            successResponseType.setCompletionAndResult(new CompletionAndResultType());
            successResponseType.getCompletionAndResult().setCredentials(
                    createCredentials(result.getProcessCheckerResult().getCompletionAndResult()));
            successResponseType.getCompletionAndResult().setCompletion(new AccessInformationType());
            // The completion URL sent by the process checker takes precedence. When it is null,
            // the URL returned by the inherited getCompletionUrl() is used instead.
            if(result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL() != null) {
                successResponseType.getCompletionAndResult().getCompletion().setUrl(result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL());
            } else {
                successResponseType.getCompletionAndResult().getCompletion().setUrl(getCompletionUrl());
            }
            successResponseType.getCompletionAndResult().getCompletion().setExpiryDate(
                    result.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
        } else if (result.getProcessCheckerResult().getDialogAndResult() != null) {
            successResponseType.setDialogAndResult(new ResultType());
            successResponseType.getDialogAndResult().setCredentials(
                    createCredentials(result.getProcessCheckerResult().getDialogAndResult()));
        } else if (result.getProcessCheckerResult().getFault() != null) {
            // The checker's own fault is passed into the exception. ERROR_3800 in the branch below
            // covers a checker result in which none of the expected parts is set.
            throw new ApplicationException(result.getProcessCheckerResult().getFault());
        } else {
            throw new ApplicationException(Notification.ERROR_3800);
        }
        // The addressee context links the response to the caller's request context and to the
        // response ID held in the integration result.
        successResponseType.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
        successResponseType.setResponseState(createResponseState(result));

        // job state
        response.setJobState(new ReducedJobStateType());
        response.getJobState().setUVGLAA(new ReducedWorkingStateMultiType());
        // Only the first UVGLAA institution of the declared company is referenced. The request
        // must therefore list at least one, because get(0) on an empty list throws.
        response.getJobState().getUVGLAA().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().get(0).getInstitutionID());
        response.getJobState().getUVGLAA().setSuccess(successResponseType);
    }

    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result, NotificationsType info, NotificationsType warning) throws ApplicationException {
        // The UVGLAA salary result is created and given info and warning before the state is
        // inspected. It is therefore present even when none of the three states below applies.
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setUVGLAA(new UVGLAAReducedSalaryResultType());
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA().setInfo(info);
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA().setWarning(warning);

        // States are tested in a fixed priority: missing completion release, then processing, then
        // success with a staff result, and only the first non-null one is written. Every variant
        // copies the institution from the request's UVGLAA identification. Every variant also
        // builds its addressee context from the distributor request's consumer response ID.
        if (result.getGetResultIntegration().getCompletionMissing() != null) {
            UVGLAAMinimalResultStateType uvgResult = new UVGLAAMinimalResultStateType();
            uvgResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGLAAIdentification().getInstitution());
            uvgResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA().setCompletionReleaseIsMissing(uvgResult);
        } else if (result.getGetResultIntegration().getProcessing() != null) {
            UVGLAAProcessingType uvgResult = new UVGLAAProcessingType();
            uvgResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGLAAIdentification().getInstitution());
            uvgResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            // Only the processing state reports when the result is expected to become available.
            uvgResult.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA().setProcessing(uvgResult);
        } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
            UVGLAASuccessType uvgResult = new UVGLAASuccessType();
            uvgResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGLAAIdentification().getInstitution());
            uvgResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            // A success without a quittance leaves the quittance field unset instead of filling it
            // with empty totals.
            if (result.getGetResultIntegration().getGetResultStaff().getQuittance() != null) {
                uvgResult.setUVGLAAQuittanceWithoutCompletion(createQuittance(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
            }
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA().setSuccess(uvgResult);
        }
    }

    @Override
    protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
    }

    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
    }

    /**
     * Splits the product groups into two kinds. Groups whose code equals the UVG master total, by
     * enum name or by its value, supply the master total and the person counts. Every other group
     * becomes one branch total keyed by its own code. Categories with any other code are skipped
     * in both kinds.
     */
    private UVGLAATotalsConsumerType createQuittance(ProductsType productsType) {
        UVGLAATotalsConsumerType result = new UVGLAATotalsConsumerType();
        result.setUVGLAABranchTotals(new UVGLAABranchTotalsType());
        for (GroupType groupType : productsType.getGroup()) {
            if (SalaryCategory.UVG_MASTER_TOTAL.name().equals(groupType.getCode()) || SalaryCategory.UVG_MASTER_TOTAL.getValue().equals(groupType.getCode())) {
                for (CategoryType categoryType : groupType.getCategory()) {
                    if (SalaryCategory.UVG_MASTER_TOTAL.name().equals(categoryType.getCode()) || SalaryCategory.UVG_MASTER_TOTAL.getValue().equals(categoryType.getCode())) {
                        // Only the male amount feeds the master total. setScale(2) without a
                        // rounding mode pads 1234.5 to 1234.50 but throws ArithmeticException for
                        // a value such as 1.234 that would need rounding. A later master-total
                        // category overwrites an earlier one.
                        result.setUVGLAAMasterTotal(categoryType.getAmountMale().setScale(2));
                    } else if (SalaryCategory.UVG_NUMBER_OF_PERSONS.name().equals(categoryType.getCode()) || SalaryCategory.UVG_NUMBER_OF_PERSONS.getValue().equals(categoryType.getCode())) {
                        // toBigInteger drops any fraction, so an amount of 3.7 yields 3 persons.
                        result.setNumberOfMalePersons(categoryType.getAmountMale().toBigInteger());
                        result.setNumberOfFemalePersons(categoryType.getAmountFemale().toBigInteger());
                    }
                }
            } else {
                UVGLAABranchTotalType uvgLaaBranchTotalType = new UVGLAABranchTotalType();
                uvgLaaBranchTotalType.setBranchIdentifier(groupType.getCode());
                // Both genders start at zero for both totals. A branch without BU or NBU
                // categories therefore reports 0 instead of null, and the additions below always
                // have a starting value.
                uvgLaaBranchTotalType.setFemaleTotals(new UVGLAAGenericTotalType());
                uvgLaaBranchTotalType.getFemaleTotals().setBUAPTotal(BigDecimal.ZERO);
                uvgLaaBranchTotalType.getFemaleTotals().setNBUBUANPAPTotal(BigDecimal.ZERO);
                uvgLaaBranchTotalType.setMaleTotals(new UVGLAAGenericTotalType());
                uvgLaaBranchTotalType.getMaleTotals().setBUAPTotal(BigDecimal.ZERO);
                uvgLaaBranchTotalType.getMaleTotals().setNBUBUANPAPTotal(BigDecimal.ZERO);
                for (CategoryType categoryType : groupType.getCategory()) {
                    // Matching categories are summed, so duplicates accumulate. For example, NBU
                    // male amounts of 100 and 50 plus a BU male amount of 200 give 150 in the NBU
                    // total and 200 in the BU total.
                    if (SalaryCategory.UVG_NBU.name().equals(categoryType.getCode()) || SalaryCategory.UVG_NBU.getValue().equals(categoryType.getCode())) {
                        uvgLaaBranchTotalType.getMaleTotals().setNBUBUANPAPTotal(uvgLaaBranchTotalType.getMaleTotals().getNBUBUANPAPTotal().add(categoryType.getAmountMale()));
                        uvgLaaBranchTotalType.getFemaleTotals().setNBUBUANPAPTotal(uvgLaaBranchTotalType.getFemaleTotals().getNBUBUANPAPTotal().add(categoryType.getAmountFemale()));
                    } else if (SalaryCategory.UVG_BU.name().equals(categoryType.getCode()) || SalaryCategory.UVG_BU.getValue().equals(categoryType.getCode())) {
                        uvgLaaBranchTotalType.getMaleTotals().setBUAPTotal(uvgLaaBranchTotalType.getMaleTotals().getBUAPTotal().add(categoryType.getAmountMale()));
                        uvgLaaBranchTotalType.getFemaleTotals().setBUAPTotal(uvgLaaBranchTotalType.getFemaleTotals().getBUAPTotal().add(categoryType.getAmountFemale()));
                    }
                }
                // Each non-master group adds one branch entry, in the order of the input groups.
                result.getUVGLAABranchTotals().getUVGLAABranchTotal().add(uvgLaaBranchTotalType);
            }
        }

        return result;
    }

}
