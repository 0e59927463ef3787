/*
 * Turns the integration layer's UVGZ results into the UVGZLAAC parts of the consumer responses for
 * the declare-salary and get-result operations. createSalaryDeclarationResult fills the UVGZLAAC
 * job state of a declare-salary response from the process checker result.
 * createGetResultFromDeclareSalaryResult fills the UVGZLAAC salary result of a get-result
 * response, based on the state the integration reports. A reported quittance is flattened by
 * createQuittance into one category total per group-and-category pair plus a grand total of all
 * amounts. Credentials, addressee context, response state and the fallback completion URL come
 * from the inherited base class.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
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
import ch.dorreno.schema.sd._20200220.salarydeclaration.GenericCategoryTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACCategoryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACTotalsConsumerType;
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
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGZLAACMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGZLAACProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGZLAACReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.UVGZLAACSuccessType;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean under an explicit name instead of the default one derived from the
 * class name.
 */
@Component(value = "elmUvgzResponseTransformer")
public class UvgzResponseTransformer extends AbstractResponseTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.UVGZ;
    }

    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        SuccessResponseType successResponseType = new SuccessResponseType();
        // The first non-null shape wins, in this order: plain result, then completion-and-result,
        // then dialog-and-result. A fault, or none of these, throws before the response is
        // modified.
        if (result.getProcessCheckerResult().getResult() != null) {
            successResponseType.setResult(new ResultType());
            successResponseType.getResult().setCredentials(
                    createCredentials(result.getProcessCheckerResult().getResult()));
        } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
            successResponseType.setCompletionAndResult(new CompletionAndResultType());
            successResponseType.getCompletionAndResult().setCredentials(
                    createCredentials(result.getProcessCheckerResult().getCompletionAndResult()));
            successResponseType.getCompletionAndResult().setCompletion(new AccessInformationType());
            // The checker's completion URL takes precedence, and the inherited getCompletionUrl()
            // is used only when it is null.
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
            // The checker's fault is wrapped as is. ERROR_3800 below covers a checker result that
            // carries none of the expected parts.
            throw new ApplicationException(result.getProcessCheckerResult().getFault());
        } else {
            throw new ApplicationException(Notification.ERROR_3800);
        }
        successResponseType.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
        successResponseType.setResponseState(createResponseState(result));

        // job state
        response.setJobState(new ReducedJobStateType());
        response.getJobState().setUVGZLAAC(new ReducedWorkingStateMultiType());
        // Only the first UVGZLAAC institution of the declared company is referenced, so the
        // request must list at least one; get(0) on an empty list throws.
        response.getJobState().getUVGZLAAC().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().get(0).getInstitutionID());
        response.getJobState().getUVGZLAAC().setSuccess(successResponseType);
    }

    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result, NotificationsType info, NotificationsType warning) throws ApplicationException {
        // The salary result is created with info and warning first, so it is returned even when
        // none of the three states below is set.
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setUVGZLAAC(new UVGZLAACReducedSalaryResultType());
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC().setInfo(info);
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC().setWarning(warning);

        // States are checked in priority order: missing completion release, then processing, then
        // success with a staff result. Only the first non-null one is written, each with the
        // institution from the request's UVGZLAAC identification and an addressee context built
        // from the distributor request's consumer response ID.
        if (result.getGetResultIntegration().getCompletionMissing() != null) {
            UVGZLAACMinimalResultStateType uvgzResult = new UVGZLAACMinimalResultStateType();
            uvgzResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGZLAACIdentification().getInstitution());
            uvgzResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC().setCompletionReleaseIsMissing(uvgzResult);
        } else if (result.getGetResultIntegration().getProcessing() != null) {
            UVGZLAACProcessingType uvgzResult = new UVGZLAACProcessingType();
            uvgzResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGZLAACIdentification().getInstitution());
            uvgzResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            // Only the processing state carries the expected availability of the result.
            uvgzResult.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC().setProcessing(uvgzResult);
        } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
            UVGZLAACSuccessType uvgzResult = new UVGZLAACSuccessType();
            uvgzResult.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getUVGZLAACIdentification().getInstitution());
            uvgzResult.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
                    result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            // The quittance is optional, and the success state is sent without it when the staff
            // result has none.
            if (result.getGetResultIntegration().getGetResultStaff().getQuittance() != null) {
                uvgzResult.setUVGZLAACQuittanceWithoutCompletion(createQuittance(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
            }
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC().setSuccess(uvgzResult);
        }
    }

    @Override
    protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
    }

    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
    }

    /**
     * Produces one category total for every category of every group, with no group treated
     * specially, and sums all male and female amounts into the master total.
     */
    private UVGZLAACTotalsConsumerType createQuittance(ProductsType productsType) {
        UVGZLAACTotalsConsumerType result = new UVGZLAACTotalsConsumerType();
        result.setUVGZLAACCategoryTotals(new UVGZLAACCategoryTotalsType());
        // The master total starts at zero so the additions below have a base. An input without
        // groups or categories returns a master total of 0 (scale 0) and an empty category list.
        result.setUVGZLAACMasterTotal(BigDecimal.ZERO);
        for (GroupType groupType : productsType.getGroup()) {
            for (CategoryType categoryType : groupType.getCategory()) {
                GenericCategoryTotalType genericCategoryTotalType = new GenericCategoryTotalType();
                // The category code is the group code followed by the category code, so group "A"
                // with category "10" gives "A10". A null category code makes concat throw.
                genericCategoryTotalType.setCategoryCode(groupType.getCode().concat(categoryType.getCode()));
                // setScale(2) without a rounding mode pads 50.5 to 50.50 but throws
                // ArithmeticException for an amount with more than two significant decimals.
                genericCategoryTotalType.setMaleTotal(categoryType.getAmountMale().setScale(2));
                genericCategoryTotalType.setFemaleTotal(categoryType.getAmountFemale().setScale(2));
                // Male and female amounts both go into the one master total. For example,
                // categories with male 100 and female 50.5 and with male 20 and female 0 give
                // 170.50.
                result.setUVGZLAACMasterTotal(result.getUVGZLAACMasterTotal().add(categoryType.getAmountMale()).setScale(2));
                result.setUVGZLAACMasterTotal(result.getUVGZLAACMasterTotal().add(categoryType.getAmountFemale()).setScale(2));
                result.getUVGZLAACCategoryTotals().getUVGZLAACCategoryTotal().add(genericCategoryTotalType);
            }
        }

        return result;
    }
}
