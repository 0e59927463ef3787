/*
 * Adapts the shared salary-declaration test flow to the tax-at-source part of the request and
 * responses, under the domain key "tas". replace writes canton, customer identity and payroll unit
 * into the first tax-at-source institution of both the distributor context and the company.
 * buildDomainIdentification later copies those company values, together with credentials from the
 * job state, into an identification. The remaining methods read the tax-at-source part of job
 * state, result and dialog responses to decide success or to fetch dialog messages.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TASDomain20200220 extends AbstractDomain20200220 {
	private static final Logger LOG = LoggerFactory.getLogger(TASDomain20200220.class);
	@Override
	public String getDomain() {
		return "tas";
	}

	@Override
	public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
		// hasText treats null, empty and whitespace-only ids as absent, and a fresh id from
		// RandomUtil is used instead. For example, customerId "  " gives the next random id, while
		// "C7" keeps "C7".
		String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil.getInstance().getNextId();
		// A blank contract id becomes null rather than a generated value, so null is what is
		// passed as payroll unit below.
		String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : null;

		// Only entry 0 of the tax-at-source list is touched, so the list must hold at least one
		// entry. The same three values are written to the company entry below, so both parts of
		// the request name the same institution.
		request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0).setCantonID(CantonAddressType.fromValue(setting.getInstitutionId()));
		request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0).setCustomerIdentity(customerId);
		request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0).setPayrollUnit(contractId);

		// buildDomainIdentification reads these company values back, so replace must run before it
		// for the identification to match what was sent.
		request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).setCantonID(CantonAddressType.fromValue(setting.getInstitutionId()));
		request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).setCustomerIdentity(customerId);
		request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).setPayrollUnit(contractId);
	}

	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		SuccessResponseType success = response.getJobState().getTaxAtSource().getSuccess();
		return hasSuccess(success);
	}

	@Override
	public boolean isDialog(DeclareSalaryConsumerResponseType response) {
		return isDialog(response.getJobState().getTaxAtSource().getSuccess());
	}

	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		// The checks run in a fixed order, and a success part wins even if other parts are set;
		// only success returns true. Processing, a missing completion release and any other state
		// all return false and differ only in the log line.
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().getProcessing() != null) {
			LOG.info("... Processing!");
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		domainIdentification.setTaxAtSourceIdentification(new TaxAtSourceIdentificationType());
		domainIdentification.getTaxAtSourceIdentification().setInstitution(new TaxAtSourceCustomerIdentificationConsumerType());
		// The institution values are taken from the request, which means those written by replace,
		// not from the response.
		TaxAtSourceCustomerIdentificationType insurance = request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0);
		domainIdentification.getTaxAtSourceIdentification().getInstitution().setCantonID(insurance.getCantonID());
		domainIdentification.getTaxAtSourceIdentification().getInstitution().setCustomerIdentity(insurance.getCustomerIdentity());
		domainIdentification.getTaxAtSourceIdentification().getInstitution().setPayrollUnit(insurance.getPayrollUnit());
		// Key and password come from the tax-at-source success part of the job state.
		CredentialsType credentials = getCredentials(response.getJobState().getTaxAtSource().getSuccess());
		domainIdentification.getTaxAtSourceIdentification().setKey(credentials.getKey());
		domainIdentification.getTaxAtSourceIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	@Override
	public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
		// Any success part counts here, even one still carrying dialog messages; the reply variant
		// below is stricter.
		if (dialogResponse.getGetDialogResponse().getDialog().getTaxAtSource().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getGetDialogResponse().getDialog().getTaxAtSource().getProcessing() != null) {
			LOG.info("... Processing!");
		} else {
			LOG.info("... Failed!");
		}
		return false;
	}

	@Override
	public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
		// A reply succeeds only with a success part and no dialog messages. Because this branch
		// returns, the next if only sees a success part that still has messages. Example: success
		// with messages is logged as pending and gives false, while success without messages gives
		// true.
		if (dialogResponse.getReplyDialogResponse().getDialog().getTaxAtSource().getSuccess() != null && dialogResponse.getReplyDialogResponse().getDialog().getTaxAtSource().getSuccess().getDialogMessages() == null) {
			LOG.info("... Success!");
			return true;
		} if (dialogResponse.getReplyDialogResponse().getDialog().getTaxAtSource().getSuccess() != null) {
			LOG.info("... Dialog Pending!");
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getTaxAtSource().getProcessing() != null) {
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
		return dialogResponse.getGetDialogResponse().getDialog().getTaxAtSource().getSuccess().getDialogMessages();
	}

	@Override
	public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getReplyDialogResponse().getDialog().getTaxAtSource().getSuccess().getDialogMessages();
	}

	@Override
	public void logUserAgent(ReducedJobStateType jobState) {
		// Needs a tax-at-source success part with an addressee context in the job state; its user
		// agent goes to the inherited logUserAgentType.
		logUserAgentType(jobState.getTaxAtSource().getSuccess().getAddresseeContext().getUserAgent());

	}
}
