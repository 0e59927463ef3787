/*
 * Builds the FAK-domain parts of the receiver's responses to salary declaration and get-result
 * requests, filling schema objects from internal integration results. The abstract base
 * transformer picks this implementation through getDomain and calls the overridden hooks with the
 * incoming request, a response to fill and the integration result. For a declaration, the process
 * checker outcome selects result, completion-and-result or dialog-and-result credentials, or
 * raises an ApplicationException. The finished success block is attached to the job state under
 * the company's first FAK institution. For get-result, the integration state selects a
 * completion-missing, processing or success block, and success carries either per-person staff
 * details with a summary or per-canton quittance totals.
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
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.SexType;
import ch.dorreno.schema.common._20200220.common.SocialInsuranceIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSDeclarationCategoryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSPersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSPersonsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSSummaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.DeclarationCategoryDetailBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFTotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.ProcessType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TotalFAKCAFPerCantonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.FAKCAFMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.FAKCAFProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.FAKCAFReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.FAKCAFSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * FAK Transformer
 */
@Component("elmFakResponseTransformer")
public class FakResponseTransformer extends AbstractResponseTransformer {
  /**
   * Domain Get
   * 
   * @see ch.telvaro.step.receiver.elm.transformer.response.AbstractResponseTransformer#getDomain()
   */
  @Override
  public DomainType getDomain() {
    // Identifies the domain this transformer serves, as declared by the abstract base class.
    return DomainType.FAK;
  }

  /**
   * Create Salary Declaration result
   * 
   * @see ch.telvaro.step.receiver.elm.transformer.response.AbstractResponseTransformer#createSalaryDeclarationResult
   */
  @Override
  protected void createSalaryDeclarationResult(final DeclareSalaryConsumerType request, final DeclareSalaryConsumerResponseType response,
                                               final SalaryDeclarationIntegrationResult result) throws ApplicationException {
    // The success response is built first and attached to the job state only at the end, so when
    // the branch chain below throws, the response's job state stays unset.
    SuccessResponseType successResponse = new SuccessResponseType();

    // Outcomes are tested in a fixed order: plain result, completion and result, dialog and
    // result, then fault. The first non-null one wins, so if several are set only the earliest is
    // mapped.
    if (result.getProcessCheckerResult().getResult() != null) {
      successResponse.setResult(new ResultType());
      successResponse.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
    } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
      successResponse.setCompletionAndResult(new CompletionAndResultType());
      successResponse.getCompletionAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getCompletionAndResult()));
      // The completion access information is always created in this branch, even when the checker
      // supplies no URL.
      successResponse.getCompletionAndResult().setCompletion(new AccessInformationType());
      // A URL from the checker takes precedence, otherwise the base class's getCompletionUrl
      // supplies the default; the expiry date is copied in either case and may be null.
      if (result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL() != null) {
        successResponse.getCompletionAndResult().getCompletion().setUrl(result.getProcessCheckerResult().getCompletionAndResult().getCompletionURL());
      } else {
        successResponse.getCompletionAndResult().getCompletion().setUrl(getCompletionUrl());
      }
      successResponse.getCompletionAndResult().getCompletion().setExpiryDate(result.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
    } else if (result.getProcessCheckerResult().getDialogAndResult() != null) {
      // Dialog credentials use ResultType, the same type as the plain result branch.
      successResponse.setDialogAndResult(new ResultType());
      successResponse.getDialogAndResult().setCredentials(createCredentials(result.getProcessCheckerResult().getDialogAndResult()));
    } else if (result.getProcessCheckerResult().getFault() != null) {
      // A fault reported by the checker is passed on as an ApplicationException carrying that
      // fault.
      throw new ApplicationException(result.getProcessCheckerResult().getFault());
    } else {
      // A checker result with no outcome at all becomes an error with notification 3800 instead of
      // an empty success.
      throw new ApplicationException(Notification.ERROR_3800);
    }

    // The addressee context pairs the original request context with the integration response ID,
    // so the consumer can match this answer to its request.
    successResponse.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
    // The response state is derived by the base class from the whole integration result.
    successResponse.setResponseState(createResponseState(result));

    response.setJobState(new ReducedJobStateType());
    response.getJobState().setFAKCAF(new ReducedWorkingStateMultiType());
    // The institution ID comes from the first FAK institution the company declares; the request
    // must name at least one, otherwise get(0) throws IndexOutOfBoundsException.
    response.getJobState().getFAKCAF().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().get(0).getInstitutionID());
    response.getJobState().getFAKCAF().setSuccess(successResponse);
  }

  /**
   * Create Get Result result
   * 
   * @see ch.telvaro.step.receiver.elm.transformer.response.AbstractResponseTransformer#createGetResultFromDeclareSalaryResult
   */
  @Override
  protected void createGetResultFromDeclareSalaryResult(final GetResultFromDeclareSalaryConsumerType request, final GetResultFromDeclareSalaryConsumerResponseType response, final GetResultIntegrationResult result, final NotificationsType info, final NotificationsType warning) throws ApplicationException {
    // The get-result response and its salary result must already exist here; this method only adds
    // the FAK part to them.
    response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setFAKCAF(new FAKCAFReducedSalaryResultType());

    // Info and warning notifications come from the caller and are attached whatever branch
    // follows.
    response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF().setInfo(info);

    response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF().setWarning(warning);

    // Branches are checked in the order completion missing, processing, staff result; if none is
    // set, the FAK result carries only info and warning.
    if (result.getGetResultIntegration().getCompletionMissing() != null) {
      FAKCAFMinimalResultStateType completionMissing = new FAKCAFMinimalResultStateType();
      // Each branch echoes the institution from the request's FAK identification and builds the
      // addressee context from the consumer response ID of the original distributor request, not
      // from an ID of this get-result call.
      completionMissing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getFAKCAFIdentification().getInstitution());
      completionMissing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF().setCompletionReleaseIsMissing(completionMissing);
    } else if (result.getGetResultIntegration().getProcessing() != null) {
      FAKCAFProcessingType processing = new FAKCAFProcessingType();

      processing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getFAKCAFIdentification().getInstitution());
      processing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
      // The expected availability is copied through unchanged from the processing state.
      processing.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());

      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF().setProcessing(processing);
    } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
      FAKCAFSuccessType success = new FAKCAFSuccessType();

      success.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getFAKCAFIdentification().getInstitution());
      success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));

      // A non-empty staff list yields per-person details plus a summary; an empty list yields only
      // the per-canton quittance totals. Both paths read the same quittance products.
      if (!result.getGetResultIntegration().getGetResultStaff().getStaff().isEmpty()) {
        success.setChangesConsideredUpTo(result.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo());
        success.setStaff(createStaff(result.getGetResultIntegration().getGetResultStaff().getStaff()));
        success.setSummary(createSummary(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
      } else {
        success.setFAKCAFQuittanceWithoutCompletion(createQuittanceWithoutCompletion(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
      }

      response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF().setSuccess(success);
    }
  }

  /**
   * Summary erstellen
   */
  private AHVAVSSummaryType createSummary(final ProductsType total) {
    AHVAVSSummaryType summary = new AHVAVSSummaryType();
    // The person tag count is the count of the first category of the first group, so the quittance
    // must hold at least one group with one category; for example a count of 12 gives 12 person
    // tags. intValue narrows the count to an int.
    summary.setNumberOfPersonTags(total.getGroup().get(0).getCategory().get(0).getCount().intValue());

    return summary;
  }

  /**
   * Staff erstellen
   */
  private AHVAVSPersonsType createStaff(final List<GetResultPersonType> resultPersons) {
    AHVAVSPersonsType persons = new AHVAVSPersonsType();

    for (GetResultPersonType resultPerson : resultPersons) {
      AHVAVSPersonType person = new AHVAVSPersonType();
      // Process and sex are converted between the two enum types through their string values,
      // which relies on both enums sharing those values.
      person.setProcess(ProcessType.fromValue(resultPerson.getAHVResult().getAHVProcess().value()));
      person.setSocialInsuranceIdentification(new SocialInsuranceIdentificationType());
      // Exactly one of the SVAS number and the Unknown marker is set: a number with text (not
      // null, empty or whitespace-only) is copied, otherwise the empty Unknown element is set
      // instead; for example "  " yields Unknown.
      person.getSocialInsuranceIdentification().setSVASNumber(StringUtils.hasText(resultPerson.getSVNumber()) ? resultPerson.getSVNumber() : null);
      person.getSocialInsuranceIdentification().setUnknown(!StringUtils.hasText(resultPerson.getSVNumber()) ? new EmptyType() : null);
      person.setEmployeeNumber(resultPerson.getEmployeeNumber());
      person.setLastname(resultPerson.getLastname());
      person.setFirstname(resultPerson.getFirstname());
      person.setSex(SexType.fromValue(resultPerson.getSex().value()));
      person.setNationality(resultPerson.getNationality());
      person.setDateOfBirth(resultPerson.getDateOfBirth());

      // The declaration category is built only when the AHV result has one; entry, each mutation
      // and withdrawal are each copied as their valid-as-of date alone.
      if (resultPerson.getAHVResult().getDeclarationCategory() != null) {
        person.setDeclarationCategory(new AHVAVSDeclarationCategoryType());

        if (resultPerson.getAHVResult().getDeclarationCategory().getEntry() != null) {
          person.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
          person.getDeclarationCategory().getEntry().setValidAsOf(resultPerson.getAHVResult().getDeclarationCategory().getEntry().getValidAsOf());
        }

        // Mutations are appended in source order to the list exposed by the target category.
        for (ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType mutation : resultPerson.getAHVResult().getDeclarationCategory().getMutation()) {
          DeclarationCategoryDetailBaseType baseType = new DeclarationCategoryDetailBaseType();
          baseType.setValidAsOf(mutation.getValidAsOf());

          person.getDeclarationCategory().getMutation().add(baseType);
        }

        if (resultPerson.getAHVResult().getDeclarationCategory().getEntry() != null) {
          person.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
          person.getDeclarationCategory().getEntry().setValidAsOf(resultPerson.getAHVResult().getDeclarationCategory().getEntry().getValidAsOf());
        }

        if (resultPerson.getAHVResult().getDeclarationCategory().getWithdrawal() != null) {
          person.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
          person.getDeclarationCategory().getWithdrawal().setValidAsOf(resultPerson.getAHVResult().getDeclarationCategory().getWithdrawal().getValidAsOf());
        }
      }

      // Proof of insurance, info and warning are explicitly left empty for every person.
      person.setProofOfInsurance(null);
      person.setInfo(null);
      person.setWarning(null);

      persons.getPerson().add(person);
    }

    return persons;
  }

  /**
   * Create Quittance without Completion
   */
  private FAKCAFTotalsConsumerType createQuittanceWithoutCompletion(final ProductsType totals) {
    FAKCAFTotalsConsumerType quittance = new FAKCAFTotalsConsumerType();

    // One canton total is produced per group, with the group code read as a canton address value.
    for (GroupType group : totals.getGroup()) {
      TotalFAKCAFPerCantonType canton = new TotalFAKCAFPerCantonType();
      canton.setCanton(CantonAddressType.fromValue(group.getCode()));

      for (CategoryType category : group.getCategory()) {
        // Only the FAK salary and FAK family categories are mapped, each taking its amount from
        // AmountMale; other category codes are ignored. If a group repeats a category, the later
        // amount overwrites the earlier one.
        switch (SalaryCategory.fromValue(category.getCode())) {
          case FAK_SALARY:
            canton.setTotalFAKCAFContributorySalary(category.getAmountMale());
            break;

          case FAK_FAMILY:
            canton.setTotalFAKCAFFamilyIncomeSupplement(category.getAmountMale());
            break;

          default:
            break;
        }
      }

      // The canton entry is added even when neither category matched, leaving its totals unset.
      quittance.getTotalFAKCAFPerCanton().add(canton);
    }

    return quittance;
  }

  /**
   * Create Get Dialog result
   * 
   * @see ch.telvaro.step.receiver.elm.transformer.response.AbstractResponseTransformer#createGetDialogResult
   */
  @Override
  protected void createGetDialogResult(final GetDialogConsumerType request, final ReducedDialogType response, final DialogIntegrationResultType result) throws ApplicationException {
  }

  /**
   * Create Reply Dialog Result
   * 
   * @see ch.telvaro.step.receiver.elm.transformer.response.AbstractResponseTransformer#createReplyDialogResult
   */
  @Override
  protected void createReplyDialogResult(final ReplyDialogConsumerType request, final ReducedDialogType response, final DialogIntegrationResultType result) throws ApplicationException {
  }
}
