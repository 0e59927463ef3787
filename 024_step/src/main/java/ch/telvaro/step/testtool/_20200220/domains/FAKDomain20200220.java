/*
 * Adapts the generic salary-declaration test flow to the FAKCAF institution block, registered
 * under the key "fak". replace writes the branch, customer and sub number from the test setting
 * into the first FAKCAF entry of the request. The status checks read the FAKCAF branch of the job
 * state, result and dialog responses. buildDomainIdentification copies those numbers back out
 * together with the returned credentials. Common success, dialog and credential logic lives in the
 * inherited helpers.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFIdentificationType;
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
public class FAKDomain20200220 extends AbstractDomain20200220 {
	private static final Logger LOG = LoggerFactory.getLogger(FAKDomain20200220.class);

	/**
	 * Lookup key for the strategy registry; it must not collide with another handler's key.
	 */
	@Override
	public String getDomain() {
		return "fak";
	}

	/**
	 * Mirrors the values into the first FAKCAF entry of both the distributor request context and
	 * the company institutions. Each list needs at least one element of type
	 * FAKCAFCustomerIdentificationType, or get(0) or the cast throws. The setting's institution id
	 * becomes the branch number, and no institution name is set.
	 */
	@Override
	public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
		// hasText treats null, empty and whitespace-only input as missing, and the id is computed
		// once so both copies share it.
		final String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId()
				: RandomUtil.getInstance().getNextId();
		// A blank contract id stays null rather than being generated, so both sub numbers are then
		// set to null.
		final String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : null;

		((FAKCAFCustomerIdentificationType) (request.getDistributorRequestContext().getInstitutions().getFAKCAF()
				.get(0))).setFAKCAFBranchNumber(setting.getInstitutionId());
		((FAKCAFCustomerIdentificationType) (request.getDistributorRequestContext().getInstitutions().getFAKCAF()
				.get(0))).setFAKCAFCustomerNumber(customerId);
		((FAKCAFCustomerIdentificationType) (request.getDistributorRequestContext().getInstitutions().getFAKCAF()
				.get(0))).setFAKCAFSubNumber(contractId);

		((FAKCAFCustomerIdentificationType) (request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getFAKCAF().get(0))).setFAKCAFBranchNumber(setting.getInstitutionId());
		((FAKCAFCustomerIdentificationType) (request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getFAKCAF().get(0))).setFAKCAFCustomerNumber(customerId);
		((FAKCAFCustomerIdentificationType) (request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getFAKCAF().get(0))).setFAKCAFSubNumber(contractId);

	}

	/**
	 * Delegates the inherited success check to the FAKCAF success part; the job state and its
	 * FAKCAF part must be non-null.
	 */
	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		SuccessResponseType success = response.getJobState().getFAKCAF().getSuccess();

		return hasSuccess(success);
	}

	/**
	 * Same selection as hasSuccess, delegated to the inherited isDialog check.
	 */
	@Override
	public boolean isDialog(DeclareSalaryConsumerResponseType response) {
		return isDialog(response.getJobState().getFAKCAF().getSuccess());
	}

	/**
	 * Checks the FAKCAF result in a fixed order: success wins over processing, which wins over
	 * missing completion release, and anything else is logged as failed. Only success returns
	 * true.
	 */
	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF()
				.getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF()
				.getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		}
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getFAKCAF()
				.getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * Takes the identity from the salary-declaration copy, so after replace it reflects the
	 * setting or the generated customer id. Key and password come from the inherited
	 * getCredentials applied to the FAKCAF success part of the response.
	 */
	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		// The nested identification and institution objects are created first, because the setters
		// below reach them through getters.
		domainIdentification.setFAKCAFIdentification(new FAKCAFIdentificationType());
		domainIdentification.getFAKCAFIdentification().setInstitution(new FAKCAFCustomerIdentificationConsumerType());

		FAKCAFCustomerIdentificationBaseType insurance = (FAKCAFCustomerIdentificationBaseType) request
				.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().get(0);

		domainIdentification.getFAKCAFIdentification().getInstitution()
				.setFAKCAFBranchNumber(insurance.getFAKCAFBranchNumber());
		domainIdentification.getFAKCAFIdentification().getInstitution()
				.setFAKCAFCustomerNumber(insurance.getFAKCAFCustomerNumber());
		domainIdentification.getFAKCAFIdentification().getInstitution().setFAKCAFSubNumber(insurance.getFAKCAFSubNumber());

		CredentialsType credentials = getCredentials(response.getJobState().getFAKCAF().getSuccess());
		domainIdentification.getFAKCAFIdentification().setKey(credentials.getKey());
		domainIdentification.getFAKCAFIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	/**
	 * For a fetched dialog, any success part counts as success regardless of its dialog messages;
	 * processing and anything else return false.
	 */
	@Override
	public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
		if (dialogResponse.getGetDialogResponse().getDialog().getFAKCAF().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getGetDialogResponse().getDialog().getFAKCAF().getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * A reply succeeds only when the success part carries no dialog messages. A success that still
	 * has messages is logged as pending and returns false, so the message test must come before
	 * the plain success test.
	 */
	@Override
	public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
		if (dialogResponse.getReplyDialogResponse().getDialog().getFAKCAF().getSuccess() != null
				&& dialogResponse.getReplyDialogResponse().getDialog().getFAKCAF().getSuccess()
						.getDialogMessages() == null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getFAKCAF().getSuccess() != null) {
			LOG.info("... Dialog Pending!");
			return false;
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getFAKCAF().getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * Dereferences the success part unchecked, so the FAKCAF dialog must carry success; the
	 * returned messages may be null.
	 */
	@Override
	public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getGetDialogResponse().getDialog().getFAKCAF().getSuccess().getDialogMessages();
	}

	@Override
	public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getReplyDialogResponse().getDialog().getFAKCAF().getSuccess().getDialogMessages();
	}

	/**
	 * The chain from the job state down to the user agent must be fully present, or it throws
	 * before the inherited logging helper runs.
	 */
	@Override
	public void logUserAgent(ReducedJobStateType jobState) {
		logUserAgentType(jobState.getFAKCAF().getSuccess().getAddresseeContext().getUserAgent());
	}
}
