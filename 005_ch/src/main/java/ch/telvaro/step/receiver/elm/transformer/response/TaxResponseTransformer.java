/*
 * Builds the tax-domain parts of salary declaration responses from integration results, as a
 * Spring component for the TAX domain. createSalaryDeclarationResult accepts only a
 * process-checker result that carries a tax result and turns it into a tax job state; every other
 * shape ends in ERROR_3800. createGetResultFromDeclareSalaryResult picks one of three outcomes
 * (completion missing, still processing, or success with a quittance of tag counts). It attaches
 * that outcome to the salary result of a response that must already contain one. The dialog hooks
 * leave their response untouched.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.CantonAndEXType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedTaxWorkingStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxNotSupportedType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxQuittanceType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxResultSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxStateSuccessType;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("elmTaxResponseTransformer")
public class TaxResponseTransformer extends AbstractResponseTransformer {

	/**
	 * Canton code from the elm.tax.id property, shared by every job state this component builds.
	 */
	@Value("${elm.tax.id}")
	private String canton;

	@Override
	public DomainType getDomain() {
		return DomainType.TAX;
	}

	/**
	 * Succeeds only when the process-checker result carries a tax result. A plain result, a
	 * completion-and-result, a dialog-and-result, or none of them all throw ApplicationException
	 * with ERROR_3800, so the caller sees the same error for every other shape.
	 * getProcessCheckerResult() must be non-null.
	 */
	@Override
	protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result)
			throws ApplicationException {

		TaxStateSuccessType taxStateSuccess = new TaxStateSuccessType();

		if (result.getProcessCheckerResult().getTaxResult() != null) {

			// create result
			taxStateSuccess.setResult(new ResultType());
			// Credentials come from the result nested inside the tax result. The addressee context
			// pairs the request context with this result's response ID.
			taxStateSuccess.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getTaxResult().getResult()));
			taxStateSuccess.setAddresseeContext(
					createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
			taxStateSuccess.setResponseState(createResponseState(result));

			// A fresh job state replaces any job state already on the response, and only its tax
			// slot is filled.
			response.setJobState(new ReducedJobStateType());
			response.getJobState().setTax(new ReducedTaxWorkingStateType());
			// Upper-casing lets the property be written in any case, but the upper-cased value
			// must still match a CantonAndEXType constant.
			response.getJobState().getTax().setCanton(CantonAndEXType.fromValue(this.canton.toUpperCase()));
			response.getJobState().getTax().setSuccess(taxStateSuccess);

			// done
			return;
		}

		// The checks below differ only in which shape they detect; each raises the same error, as
		// does falling through all of them.
		if (result.getProcessCheckerResult().getResult() != null) {
			throw new ApplicationException(Notification.ERROR_3800);
		}

		if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
			throw new ApplicationException(Notification.ERROR_3800);
		}

		if (result.getProcessCheckerResult().getDialogAndResult() != null) {
			throw new ApplicationException(Notification.ERROR_3800);
		}

		// that's really bad: it should never get here
		throw new ApplicationException(Notification.ERROR_3800);

	}

	@Override
	protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request,
			GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result,
			NotificationsType info, NotificationsType warning) throws ApplicationException {

		// Info and warning are set before branching, so they reach the caller on every outcome,
		// including processing and missing completions.
		TaxReducedSalaryResultType taxResult = new TaxReducedSalaryResultType();
		taxResult.setInfo(info);
		taxResult.setWarning(warning);

		// Branch order decides the outcome: a missing completion wins over processing, and a
		// success quittance is built only when neither is set. A result holding both markers is
		// therefore reported as completion missing.
		if (result.getGetResultIntegration().getCompletionMissing() != null) {
			// completions weren't sent
			TaxNotSupportedType taxNotSupported = new TaxNotSupportedType();
			// In all three branches the institution canton ID is read from the tax identification
			// of the request domain, so the request must carry that whole chain.
			taxNotSupported.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
					.getTaxIdentification().getInstitution().getCantonID());
			taxNotSupported.setAddresseeContext(createAddresseeContext(
					request.getGetResultFromDeclareSalary().getRequestContext(),
					result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
			taxResult.setCompletionReleaseIsMissing(taxNotSupported);

		} else if (result.getGetResultIntegration().getProcessing() != null) {
			// in processing, come back later
			TaxProcessingType taxProcessing = new TaxProcessingType();
			taxProcessing.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
					.getTaxIdentification().getInstitution().getCantonID());
			taxProcessing.setAddresseeContext(createAddresseeContext(
					request.getGetResultFromDeclareSalary().getRequestContext(),
					result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
			// The expected availability is copied unchanged from the integration result.
			taxProcessing.setExpectedAvailability(
					result.getGetResultIntegration().getProcessing().getExpectedAvailability());
			taxResult.setProcessing(taxProcessing);

		} else {
			// we have to create a quittance
			TaxResultSuccessType taxResultSuccess = new TaxResultSuccessType();
			// In this branch getGetResultStaff() must be non-null, since its quittance is read
			// without a check.
			taxResultSuccess.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
					.getTaxIdentification().getInstitution().getCantonID());
			taxResultSuccess.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));

			// number of tags
			if (result.getGetResultIntegration().getGetResultStaff().getQuittance() != null) {
				// Only the first group of the quittance is read, and an empty group list throws
				// IndexOutOfBoundsException. For example, categories TAX_SALARY with amountMale 3
				// and TAX_ANNUITY with amountMale 1 give 3 salary tags and 1 annuity tag, and the
				// ownership counter is never set. A repeated code overwrites the earlier value.
				ProductsType productQuittance = result.getGetResultIntegration().getGetResultStaff().getQuittance();
				TaxQuittanceType taxQuittance = new TaxQuittanceType();

				// the group
				for (CategoryType categoryType : productQuittance.getGroup().get(0).getCategory()) {

					// match
					SalaryCategory salaryCategory = SalaryCategory.fromValue(categoryType.getCode());

					// what is it
					switch (salaryCategory) {
					case TAX_ANNUITY:
						taxQuittance.setNumberOfTaxAnnuityTags(categoryType.getAmountMale().intValue());
						break;
					case TAX_SALARY:
						taxQuittance.setNumberOfTaxSalaryTags(categoryType.getAmountMale().intValue());
						break;
					case TAX_OWNERSHIP:
						taxQuittance.setNumberOfOwnershipRightDetailTags(categoryType.getAmountMale().intValue());
						break;
					// Categories other than the three tax codes leave the quittance unchanged.
					default:
						break;
					}
				}
				taxResultSuccess.setTaxQuittance(taxQuittance);
			} else {

				// create the summary manually
				int countTaxSalaryTags = 0;
				// Without a quittance, the counts are rebuilt from the declared persons, and each
				// person must have salaries. Each TAX salary entry counts once, checked in the
				// order tax salary, annuity, then ownership-right detail; an entry with none of
				// these is skipped. For example, two persons with entries {salary, annuity} and
				// {salary} give 2 salary, 1 annuity and 0 ownership tags. With no persons element,
				// all three stay 0.
				int countTaxAnnuityTags = 0;
				int countOwnershipRightDetailTags = 0;

				// only information if we had persons
				if (result.getSalaryDeclarationIntegration().getPersons() != null) {
					// for each person
					for (PersonType personType : result.getSalaryDeclarationIntegration().getPersons().getPerson()) {

						// count
						for (TAXSalaryType taxSalaryType : personType.getSalaries().getTAXSalaries()) {

							// what is it
							if (taxSalaryType.getTaxSalary() != null) {
								countTaxSalaryTags++;
							} else if (taxSalaryType.getTaxAnnuity() != null) {
								countTaxAnnuityTags++;
							} else if (taxSalaryType.getOwnershipRightDetail() != null) {
								countOwnershipRightDetailTags++;
							}
						}
					}
				}

				// assign
				TaxQuittanceType taxQuittance = new TaxQuittanceType();
				// Unlike the quittance path, this path always sets all three counters, zero
				// included.
				taxQuittance.setNumberOfTaxSalaryTags(countTaxSalaryTags);
				taxQuittance.setNumberOfTaxAnnuityTags(countTaxAnnuityTags);
				taxQuittance.setNumberOfOwnershipRightDetailTags(countOwnershipRightDetailTags);
				taxResultSuccess.setTaxQuittance(taxQuittance);
			}

			// set success
			taxResult.setSuccess(taxResultSuccess);
		}

		// add
		response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTax(taxResult);
	}

	/**
	 * Both dialog hooks leave the dialog response as passed in, so dialog replies get no tax
	 * content from here.
	 */
	@Override
	protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response,
			DialogIntegrationResultType result) throws ApplicationException {

		// nothing yet

	}

	@Override
	protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response,
			DialogIntegrationResultType result) throws ApplicationException {

		// nothing yet

	}

}
