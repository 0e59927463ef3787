/*
 * Turns KTG-domain integration results into the KTGAMC parts of the salary declaration consumer
 * responses, as a Spring bean that reports KTG from getDomain. For a declaration, the process
 * checker result decides which success shape is filled: a plain result, a completion with result,
 * or a dialog with result. If none of these is present, an ApplicationException is thrown instead.
 * The success is then attached to a new job state that references the first declared KTGAMC
 * institution. For a result query, a fresh KTGAMC salary result first receives info and warning,
 * then at most one state: completion missing, processing, or success, whose quittance is totalled
 * by createQuittance.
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
import ch.dorreno.schema.sd._20200220.salarydeclaration.GenericCategoryTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCCategoryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCTotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.KTGAMCMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.KTGAMCProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.KTGAMCSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.KTGAMCSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

@Component("elmKtgResponseTransformer")
public class KtgResponseTransformer extends AbstractResponseTransformer {

  @Override
  public DomainType getDomain() {
    return DomainType.KTG;
  }

  @Override
  protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result)
      throws ApplicationException {
    SuccessResponseType success = new SuccessResponseType();

    // The checks run in a fixed order, so a plain result wins over a completion, and a completion
    // wins over a dialog. The fault is examined only when none of the three is set, and ERROR_3800
    // is raised when nothing at all is present.
    if (result.getProcessCheckerResult().getResult() != null) {
      success.setResult(new ResultType());
      success.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
    } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
      success.setCompletionAndResult(new CompletionAndResultType());
      success.getCompletionAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getCompletionAndResult()));
      // The completion access information is always created in this branch. Its URL comes from the
      // integration when one is supplied, otherwise from the inherited getCompletionUrl. The
      // expiry date is copied unchanged and may be null.
      success.getCompletionAndResult().setCompletion(new AccessInformationType());
      if (result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL() != null) {
        success.getCompletionAndResult().getCompletion().setUrl(result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL());
      } else {
        success.getCompletionAndResult().getCompletion().setUrl(getCompletionUrl());
      }
      success.getCompletionAndResult().getCompletion().setExpiryDate(result.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
    } else if (result.getProcessCheckerResult().getDialogAndResult() != null) {
      success.setDialogAndResult(new ResultType());
      success.getDialogAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getDialogAndResult()));
    } else if (result.getProcessCheckerResult().getFault() != null) {
      // Throwing here leaves the response without a job state, because the job state is only
      // assigned after the branches.
      throw new ApplicationException(result.getProcessCheckerResult().getFault());
    } else {
      throw new ApplicationException(Notification.ERROR_3800);
    }

    // The addressee context pairs the caller's request context with the response ID produced by
    // the integration.
    success.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
    success.setResponseState(createResponseState(result));

    response.setJobState(new ReducedJobStateType());
    response.getJobState().setKTGAMC(new ReducedWorkingStateMultiType());
    // Only the first KTGAMC institution of the declared company is referenced. An empty
    // institution list raises IndexOutOfBoundsException, and further institutions are ignored.
    response.getJobState().getKTGAMC().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0).getInstitutionID());
    response.getJobState().getKTGAMC().setSuccess(success);
  }

  @Override
  protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result,
      NotificationsType info, NotificationsType warning) throws ApplicationException {

    // This assumes the response already holds a GetResultFromDeclareSalaryResponse with a
    // SalaryResult. A new KTGAMC result replaces any earlier one.
    response.getGetResultFromDeclareSalaryResponse().getSalaryResult()
            .setKTGAMC(new KTGAMCSalaryResultType());

    // Info and warning are set before the branches, so they appear even when no state below
    // applies.
    response.getGetResultFromDeclareSalaryResponse().getSalaryResult()
            .getKTGAMC().setInfo(info);

    response.getGetResultFromDeclareSalaryResponse().getSalaryResult()
            .getKTGAMC().setWarning(warning);

    // When none of the three states is set, the KTGAMC result carries only info and warning.
    if (result.getGetResultIntegration().getCompletionMissing() != null) {
      KTGAMCMinimalResultStateType completionMissing = new KTGAMCMinimalResultStateType();
      // The institution echoes the KTGAMC identification from the request. The addressee context
      // uses the consumer response ID stored with the original distributor request rather than a
      // new ID.
      completionMissing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getKTGAMCIdentification().getInstitution());
      completionMissing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().setCompletionReleaseIsMissing(completionMissing);
    } else if (result.getGetResultIntegration().getProcessing() != null) {
      KTGAMCProcessingType processing = new KTGAMCProcessingType();
      processing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getKTGAMCIdentification().getInstitution());
      processing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      processing.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().setProcessing(processing);
    } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
      KTGAMCSuccessType success = new KTGAMCSuccessType();
      success.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getKTGAMCIdentification().getInstitution());
      success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      // The quittance is optional: a success without one is still attached, just lacking
      // KTGAMCQuittanceWithoutCompletion.
      if (result.getGetResultIntegration().getGetResultStaff().getQuittance() != null) {
        success.setKTGAMCQuittanceWithoutCompletion(createQuittance(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
      }
      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().setSuccess(success);
    }
  }

  @Override
  protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
  }

  @Override
  protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
  }

  /**
   * Builds one category total per category of every group and sums all male and female amounts
   * into a master total. The master total starts at zero, so products with no groups or categories
   * yield an empty total list and a master total of 0.
   */
  private KTGAMCTotalsConsumerType createQuittance(ProductsType productsType) {
    KTGAMCTotalsConsumerType quittance = new KTGAMCTotalsConsumerType();
    quittance.setKTGAMCCategoryTotals(new KTGAMCCategoryTotalsType());
    quittance.setKTGAMCMasterTotal(BigDecimal.ZERO);
    for (GroupType groupType : productsType.getGroup()) {
      for (CategoryType categoryType : groupType.getCategory()) {
        GenericCategoryTotalType categoryTotalType = new GenericCategoryTotalType();
        // The category code is the group code followed directly by the category code, for example
        // group "G" with category "C" gives "GC". A null group code raises NullPointerException.
        categoryTotalType.setCategoryCode(groupType.getCode().concat(categoryType.getCode()));
        // setScale(2) without a rounding mode pads shorter amounts, turning 4 into 4.00. It throws
        // ArithmeticException for an amount with more than two nonzero decimals, so the amounts
        // must already fit two decimals.
        categoryTotalType.setMaleTotal(categoryType.getAmountMale().setScale(2));
        categoryTotalType.setFemaleTotal(categoryType.getAmountFemale().setScale(2));

        // The master total grows by the male and then the female amount of each category. For
        // example, amounts 10.5 and 4 over a starting 0 give 10.50 and then 14.50, rescaled to two
        // decimals at each step.
        quittance.setKTGAMCMasterTotal(quittance.getKTGAMCMasterTotal().add(categoryType.getAmountMale()).setScale(2));
        quittance.setKTGAMCMasterTotal(quittance.getKTGAMCMasterTotal().add(categoryType.getAmountFemale()).setScale(2));

        // Totals are appended in group order and then category order, matching the iteration of
        // the product data.
        quittance.getKTGAMCCategoryTotals().getKTGAMCCategoryTotal().add(categoryTotalType);
      }
    }
    return quittance;
  }
}
