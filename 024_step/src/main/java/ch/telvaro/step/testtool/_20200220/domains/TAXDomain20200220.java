/*
 * Adapts the shared salary-declaration test flow to the tax part of the request and responses,
 * under the domain key "tax". replace sets the residence canton of every staff member from the
 * institution id. buildDomainIdentification later takes the first person's canton as the
 * institution canton, so replace must run first for the two to agree. The job-state, result and
 * dialog checks all read the tax part, and the identification carries only canton, key and
 * password.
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
public class TAXDomain20200220 extends AbstractDomain20200220 {
	private static final Logger LOG = LoggerFactory.getLogger(TAXDomain20200220.class);

	@Override
	public String getDomain() {
		return "tax";
	}

	@Override
	public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
		// Every person gets the same canton. An empty staff list changes nothing here, but
		// buildDomainIdentification then fails on get(0).
		for (PersonType person : request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
			person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(setting.getInstitutionId()));
		}
	}

	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		// The tax success part, a TaxStateSuccessType, goes to the inherited hasSuccess overload.
		TaxStateSuccessType success = response.getJobState().getTax().getSuccess();
		return hasSuccess(success);
	}

	@Override
	public boolean isDialog(DeclareSalaryConsumerResponseType response) {
		return isDialog(response.getJobState().getTax().getSuccess());
	}

	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		// A success part is checked first and wins over any other part; only it returns true.
		// Processing, a missing completion release and other states are told apart only in the
		// log.
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTax().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTax().getProcessing() != null) {
			LOG.info("... Processing!");
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTax().getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		domainIdentification.setTaxIdentification(new TaxIdentificationType());
		domainIdentification.getTaxIdentification().setInstitution(new TaxCustomerIdentificationConsumerType());
		// Only the first person is read; after replace every person holds the same canton, so this
		// equals the institution id.
		CantonAndEXType cantonAndEX = request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson().get(0).getParticulars().getResidenceCanton();
		// CantonAndEXType and CantonAddressType are separate enums, so the canton crosses over
		// through its string value. This relies on that string also being a CantonAddressType
		// value.
		domainIdentification.getTaxIdentification().getInstitution().setCantonID(CantonAddressType.fromValue(cantonAndEX.value()));
		// Credentials come from the tax success part of the job state, which must be present.
		CredentialsType credentials = getCredentials(response.getJobState().getTax().getSuccess());
		domainIdentification.getTaxIdentification().setKey(credentials.getKey());
		domainIdentification.getTaxIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	@Override
	public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
		// Any success part counts, even one still carrying dialog messages.
		if (dialogResponse.getGetDialogResponse().getDialog().getTax().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getGetDialogResponse().getDialog().getTax().getProcessing() != null) {
			LOG.info("... Processing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
		// Success needs a success part without dialog messages. Since that branch returns, the
		// following if only meets a success part that still has messages, which is logged as
		// pending and gives false.
		if (dialogResponse.getReplyDialogResponse().getDialog().getTax().getSuccess() != null && dialogResponse.getReplyDialogResponse().getDialog().getTax().getSuccess().getDialogMessages() == null) {
			LOG.info("... Success!");
			return true;
		} if (dialogResponse.getReplyDialogResponse().getDialog().getTax().getSuccess() != null) {
			LOG.info("... Dialog Pending!");
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getTax().getProcessing() != null) {
			LOG.info("... Processing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
		// The success part is dereferenced unchecked, so a response without one ends in a
		// NullPointerException.
		return dialogResponse.getGetDialogResponse().getDialog().getTax().getSuccess().getDialogMessages();
	}

	@Override
	public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getReplyDialogResponse().getDialog().getTax().getSuccess().getDialogMessages();
	}

	@Override
	public void logUserAgent(ReducedJobStateType jobState) {
		// Requires a tax success part with an addressee context in the job state.
		logUserAgentType(jobState.getTax().getSuccess().getAddresseeContext().getUserAgent());
	}
}
