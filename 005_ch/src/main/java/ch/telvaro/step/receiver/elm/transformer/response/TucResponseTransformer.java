/*
 * Builds the TUC-domain parts of salary declaration responses, reusing the tax schema types for
 * them. createSalaryDeclarationResult accepts only a plain process-checker result and places it in
 * the job state's unemployment-certificates slot; a tax result or any other shape throws
 * ERROR_3800. createGetResultFromDeclareSalaryResult reports a missing completion, ongoing
 * processing or success. It reads the institution canton from the request's
 * unemployment-certificate identification and attaches the outcome to the response's salary
 * result. The dialog hooks add nothing.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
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

@Component("elmTucResponseTransformer")
public class TucResponseTransformer extends AbstractResponseTransformer {

	/**
	 * Canton code from elm.tuc.id. It is upper-cased before the CantonAndEXType lookup, so it must
	 * match a constant once upper-cased.
	 */
	@Value("${elm.tuc.id}")
	private String canton;

	@Override
	public DomainType getDomain() {
		return DomainType.TUC;
	}

	@Override
	protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result)
			throws ApplicationException {

		// The tax state type is reused to carry the unemployment-certificate state.
		TaxStateSuccessType stateSuccess = new TaxStateSuccessType();

		// Here the plain result is the only success case, and getTaxResult() is one of the shapes
		// rejected below. getProcessCheckerResult() must be non-null.
		if (result.getProcessCheckerResult().getResult() != null) {
			// create result
			stateSuccess.setResult(new ResultType());
			// Credentials are built from the plain result itself rather than from a nested result.
			stateSuccess.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
			stateSuccess.setAddresseeContext(
					createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
			stateSuccess.setResponseState(createResponseState(result));

			// A new job state replaces any existing one, and only its unemployment-certificates
			// slot is filled, using the tax working-state type.
			response.setJobState(new ReducedJobStateType());
			response.getJobState().setUnemploymentCertificates(new ReducedTaxWorkingStateType());
			response.getJobState().getUnemploymentCertificates().setCanton(CantonAndEXType.fromValue(this.canton.toUpperCase()));
			response.getJobState().getUnemploymentCertificates().setSuccess(stateSuccess);

			// done
			return;
		}

		// Each remaining shape, and falling through all the checks, raises the same ERROR_3800.
		if (result.getProcessCheckerResult().getTaxResult() != null) {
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

		// Info and warning are attached before branching, so they appear on every outcome.
		TaxReducedSalaryResultType tucResult = new TaxReducedSalaryResultType();
		tucResult.setInfo(info);
		tucResult.setWarning(warning);

		// A missing completion takes precedence over processing, and success is the fallback when
		// neither is set.
		if (result.getGetResultIntegration().getCompletionMissing() != null) {
			// completions weren't sent
			TaxNotSupportedType unemploymentCertificateNotSupported = new TaxNotSupportedType();
			// In all three branches the canton ID comes from the unemployment-certificate
			// identification of the request domain, not the tax one, so that chain must be
			// present.
			unemploymentCertificateNotSupported
					.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
							.getUnemploymentCertificateIdentification().getInstitution().getCantonID());
			unemploymentCertificateNotSupported
					.setAddresseeContext(createAddresseeContext(
							request.getGetResultFromDeclareSalary().getRequestContext(),
							result.getSalaryDeclarationIntegration().getDistributorRequest()
									.getConsumerResponseID()));
			tucResult.setCompletionReleaseIsMissing(unemploymentCertificateNotSupported);

		} else if (result.getGetResultIntegration().getProcessing() != null) {
			// in processing, come back later
			TaxProcessingType processing = new TaxProcessingType();
			processing.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
					.getUnemploymentCertificateIdentification().getInstitution().getCantonID());
			processing.setAddresseeContext(createAddresseeContext(
					request.getGetResultFromDeclareSalary().getRequestContext(),
					result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
			// The expected availability is passed through unchanged.
			processing.setExpectedAvailability(
					result.getGetResultIntegration().getProcessing().getExpectedAvailability());
			tucResult.setProcessing(processing);

		} else {
			// we have to create a quittance
			TaxResultSuccessType success = new TaxResultSuccessType();
			success.setInstitutionCantonID(request.getGetResultFromDeclareSalary().getDomain()
					.getUnemploymentCertificateIdentification().getInstitution().getCantonID());
			success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
			
			// number of tags
			if (result.getGetResultIntegration().getGetResultStaff().getQuittance() != null) {
				// When the quittance is absent, no counts are rebuilt from persons, and the
				// success carries no quittance at all. When it is present, only the first group is
				// read, and an empty group list throws IndexOutOfBoundsException.
				ProductsType productQuittance = result.getGetResultIntegration().getGetResultStaff().getQuittance();
				TaxQuittanceType quittance = new TaxQuittanceType();

				// the group
				for (CategoryType categoryType : productQuittance.getGroup().get(0).getCategory()) {

					// match
					SalaryCategory salaryCategory = SalaryCategory.fromValue(categoryType.getCode());

					// the certificate count fills every tag counter
					if (salaryCategory == SalaryCategory.TUC_CERTIFICATES) {
						// A TUC_CERTIFICATES category with amountMale 4 sets the salary, annuity
						// and ownership counters all to 4. If that category is absent, the
						// quittance is still attached with no counter set.
						quittance.setNumberOfTaxSalaryTags(categoryType.getAmountMale().intValue());
						quittance.setNumberOfTaxAnnuityTags(categoryType.getAmountMale().intValue());
						quittance.setNumberOfOwnershipRightDetailTags(categoryType.getAmountMale().intValue());
					}
				}
				success.setTaxQuittance(quittance);
			}

			// set success
			tucResult.setSuccess(success);
		}

		// add
		response.getGetResultFromDeclareSalaryResponse().getSalaryResult()
				.setUnemploymentCertificate(tucResult);
	}

	/**
	 * Both dialog hooks leave the dialog response unchanged.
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
