/*
 * Turns TAC-domain integration results into the TaxCrossborder parts of the salary declaration
 * consumer responses, as a Spring bean that reports TAC from getDomain. A declaration yields a
 * response only for a plain process checker result; every other outcome raises
 * ApplicationException with ERROR_3800. A result query builds a TaxCrossborder result locally,
 * fills at most one of three states, each carrying the company name, and attaches it to the
 * response at the end. The success state always gets a quittance, whose period, taxable earning
 * and canton are read from the first group and category of the declaration totals.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.TimePeriodType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCrossborderTotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxCrossborderReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxCrossborderResultSuccessType;

import org.springframework.stereotype.Component;

@Component("elmTacResponseTransformer")
public class TacResponseTransformer extends AbstractResponseTransformer {

  @Override
  public DomainType getDomain() {
    return DomainType.TAC;
  }

  @Override
  protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result)
      throws ApplicationException {

    SuccessResponseType success = new SuccessResponseType();

    // Unlike KTG, a fault from the process checker is not forwarded: every case except a plain
    // result ends in the same ERROR_3800 exception.
    if (result.getProcessCheckerResult().getResult() != null) {
      success.setResult(new ResultType());
      success.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
    } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
      throw new ApplicationException(Notification.ERROR_3800);
      //TAC Results are never completion / dialog
    } else if (result.getProcessCheckerResult().getDialogAndResult() != null) {
      throw new ApplicationException(Notification.ERROR_3800);
    } else {
      throw new ApplicationException(Notification.ERROR_3800);
    }

    // The addressee context combines the caller's request context with the integration's response
    // ID.
    success.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
    success.setResponseState(createResponseState(result));
    success.setResponseState(createResponseState(result));

    response.setJobState(new ReducedJobStateType());
    response.getJobState().setTaxCrossborder(new ReducedWorkingStateMultiType());
    response.getJobState().setTaxCrossborder(new ReducedWorkingStateMultiType());
    // Only the first TaxCrossborder institution of the declared company is referenced. An empty
    // list raises IndexOutOfBoundsException.
    response.getJobState().getTaxCrossborder().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).getInstitutionID());
    response.getJobState().getTaxCrossborder().setSuccess(success);
  }

  @Override
  protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result,
                                                        NotificationsType info, NotificationsType warning) throws ApplicationException {
    // Because the result is built locally and attached only at the end, the response gets a
    // TaxCrossborder result with info and warning even when none of the states applies.
    TaxCrossborderReducedSalaryResultType tacResult = new TaxCrossborderReducedSalaryResultType();

    tacResult.setInfo(info);
    tacResult.setWarning(warning);

    if (result.getGetResultIntegration().getCompletionMissing() != null) {
      TaxAtSourceMinimalResultStateType missing = new TaxAtSourceMinimalResultStateType();
      missing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxCrossborderIdentification().getInstitution());
      missing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      // The company name comes from the contract company stored with the declaration integration,
      // through the inherited createResultCompanyNameType. All three states carry it.
      missing.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));
      tacResult.setCompletionReleaseIsMissing(missing);
    } else if (result.getGetResultIntegration().getProcessing() != null) {
      TaxAtSourceProcessingType processing = new TaxAtSourceProcessingType();
      processing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxCrossborderIdentification().getInstitution());
      processing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      processing.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));
      processing.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
      tacResult.setProcessing(processing);
    } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
      TaxCrossborderResultSuccessType success = new TaxCrossborderResultSuccessType();
      success.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxCrossborderIdentification().getInstitution());
      success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(),
              result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));

      success.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));

      // In contrast to KTG, the quittance is always created in the success branch. Its values are
      // taken from the stored declaration totals, not from the result-staff data.
      TaxCrossborderTotalsConsumerType quittance = new TaxCrossborderTotalsConsumerType();
      quittance.setPeriod(new TimePeriodType());

      // The period is read from the code of the first totals group, split on semicolons: part 1 is
      // the start and part 2 the end. For example, a code of "x;a;b" gives a period from "a" until
      // "b". The code needs at least three parts, otherwise ArrayIndexOutOfBoundsException is
      // raised, and the group list must not be empty.
      quittance.getPeriod().setFrom(XMLUtils.getXMLGregorianCalendar(result.getSalaryDeclarationIntegration().getTotals().getGroup().get(0).getCode().split(";")[1]));
      quittance.getPeriod().setUntil(XMLUtils.getXMLGregorianCalendar(result.getSalaryDeclarationIntegration().getTotals().getGroup().get(0).getCode().split(";")[2]));

      // The taxable earning is the female amount of the first category of the first group. The
      // male amount is not read here.
      quittance.setTaxableEarning(result.getSalaryDeclarationIntegration().getTotals().getGroup().get(0).getCategory().get(0).getAmountFemale());
      // The canton is the code of that same category, converted through
      // CantonAddressType.fromValue. That code must therefore match one of the enum's values.
      quittance.setTaxAtSourceCanton(CantonAddressType.fromValue(result.getSalaryDeclarationIntegration().getTotals().getGroup().get(0).getCategory().get(0).getCode()));

      success.setTaxCrossborderQuittanceWithoutCompletion(quittance);
      tacResult.setSuccess(success);
    }


    // This assumes the response already holds a GetResultFromDeclareSalaryResponse with a
    // SalaryResult. Any earlier TaxCrossborder result is replaced.
    response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTaxCrossborder(tacResult);
  }

  @Override
  protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {

  }

  @Override
  protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {

  }
}
