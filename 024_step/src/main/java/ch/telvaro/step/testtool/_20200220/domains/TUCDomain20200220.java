/*
 * Adapts the shared salary-declaration test flow to the unemployment-certificate part, under the
 * domain key "tuc". It changes the request exactly as the tax domain does, setting every staff
 * member's residence canton, and builds its identification from the same tax identification types.
 * All reads, however, go to the unemployment-certificate parts of the job state, result and
 * dialog. The job state uses the accessor getUnemploymentCertificates, while result and dialog use
 * getUnemploymentCertificate.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.common._20200220.common.CantonAndEXType;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxStateSuccessType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TUCDomain20200220 extends AbstractDomain20200220 {
	private static final Logger LOG = LoggerFactory.getLogger(TUCDomain20200220.class);
	@Override
	public String getDomain() {
		return "tuc";
	}

	@Override
	public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
		// Every person gets the institution id as residence canton. An empty staff list leaves the
		// request unchanged, but buildDomainIdentification then fails on get(0).
		for (PersonType person : request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
			person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(setting.getInstitutionId()));
		}
	}

	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		// This job-state part also yields a TaxStateSuccessType, so the same inherited hasSuccess
		// overload applies as for the tax domain.
		TaxStateSuccessType success = response.getJobState().getUnemploymentCertificates().getSuccess();
		return hasSuccess(success);
	}

	@Override
	public boolean isDialog(DeclareSalaryConsumerResponseType response) {
		return isDialog(response.getJobState().getUnemploymentCertificates().getSuccess());
	}

	/**
	 * This reads the unemployment-certificate part of the salary result. Only a success part returns true, and the
	 * other states are logged.
	 */
	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		// Success is checked first and wins even if processing or completion-release parts are
		// also set.
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUnemploymentCertificate().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUnemploymentCertificate().getProcessing() != null) {
			LOG.info("... Processing!");
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUnemploymentCertificate().getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		// The tax identification types are reused, but they are stored in the
		// unemployment-certificate slot, so this identification is separate from a tax one.
		domainIdentification.setUnemploymentCertificateIdentification(new TaxIdentificationType());
		domainIdentification.getUnemploymentCertificateIdentification().setInstitution(new TaxCustomerIdentificationConsumerType());
		// Only the first person is read; after replace all persons share the canton taken from the
		// institution id.
		CantonAndEXType cantonAndEX = request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson().get(0).getParticulars().getResidenceCanton();
		// The canton crosses from CantonAndEXType to CantonAddressType through its string value,
		// so that value must exist in both enums.
		domainIdentification.getUnemploymentCertificateIdentification().getInstitution().setCantonID(CantonAddressType.fromValue(cantonAndEX.value()));
		// Key and password come from the unemployment-certificate success part of the job state,
		// which must be present.
		CredentialsType credentials = getCredentials(response.getJobState().getUnemploymentCertificates().getSuccess());
		domainIdentification.getUnemploymentCertificateIdentification().setKey(credentials.getKey());
		domainIdentification.getUnemploymentCertificateIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	@Override
	public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
		// Any success part returns true, whether or not dialog messages remain in it.
		if (dialogResponse.getGetDialogResponse().getDialog().getUnemploymentCertificate().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getGetDialogResponse().getDialog().getUnemploymentCertificate().getProcessing() != null) {
			LOG.info("... Processing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
		// Success requires a success part with no dialog messages. Because that branch returns,
		// the next if only meets a success part that still has messages. Example: success with
		// messages is logged as pending and returns false.
		if (dialogResponse.getReplyDialogResponse().getDialog().getUnemploymentCertificate().getSuccess() != null && dialogResponse.getReplyDialogResponse().getDialog().getUnemploymentCertificate().getSuccess().getDialogMessages() == null) {
			LOG.info("... Success!");
			return true;
		} if (dialogResponse.getReplyDialogResponse().getDialog().getUnemploymentCertificate().getSuccess() != null) {
			LOG.info("... Dialog Pending!");
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getUnemploymentCertificate().getProcessing() != null) {
			LOG.info("... Processing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
		// The success part is dereferenced unchecked; a response without one throws a
		// NullPointerException.
		return dialogResponse.getGetDialogResponse().getDialog().getUnemploymentCertificate().getSuccess().getDialogMessages();
	}

	@Override
	public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getReplyDialogResponse().getDialog().getUnemploymentCertificate().getSuccess().getDialogMessages();
	}

	@Override
	public void logUserAgent(ReducedJobStateType jobState) {
		// Requires an unemployment-certificate success part with an addressee context in the job
		// state.
		logUserAgentType(jobState.getUnemploymentCertificates().getSuccess().getAddresseeContext().getUserAgent());
	}
}
