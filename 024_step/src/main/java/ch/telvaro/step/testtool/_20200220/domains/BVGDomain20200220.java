/*
 * Adapts the generic salary-declaration test flow to the FAK/CAF-free BVG/LPP institution block,
 * registered under the key "bvg". Before sending, replace stamps the institution and customer
 * identity from the test setting into the first BVGLPP entry of the request. After the call, the
 * status checks read the BVGLPP branch of the job state, result and dialog responses.
 * buildDomainIdentification then combines the stamped identity with the credentials returned in
 * the job state. Shared success, dialog and credential handling comes from the inherited helpers,
 * so each method here mainly selects the BVGLPP branch of its input.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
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
public class BVGDomain20200220 extends AbstractDomain20200220 {
	private static final Logger LOG = LoggerFactory.getLogger(BVGDomain20200220.class);

	/**
	 * Key used by the strategy registry to find this handler; it must differ from every other
	 * registered handler's key, since a later registration with the same key replaces the earlier
	 * one.
	 */
	@Override
	public String getDomain() {
		return "bvg";
	}

	/**
	 * Writes the same four identity values into two places: the first BVGLPP entry of the
	 * distributor request context and the first BVGLPP entry of the company institutions in the
	 * salary declaration. Each list needs at least one element of type
	 * BVGLPPCustomerIdentificationMultiType, otherwise get(0) or the cast throws. Institution name
	 * and id are copied exactly as given, even when blank.
	 */
	@Override
	public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
		// StringUtils.hasText is false for null, empty or whitespace-only input, so a blank
		// setting gets a generated id. Computing each id once here means both request copies carry
		// the same value: a blank customer id yields one generated id that is written to both
		// entries.
		String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId()
				: RandomUtil.getInstance().getNextId();
		// Unlike the FAK handler, a blank contract id is also replaced by a generated id here
		// rather than left null.
		String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId()
				: RandomUtil.getInstance().getNextId();

		((BVGLPPCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getBVGLPP()
				.get(0)).setInsuranceCompanyName(setting.getInstitution());

		((BVGLPPCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getBVGLPP()
				.get(0)).setInsuranceID(setting.getInstitutionId());
		((BVGLPPCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getBVGLPP()
				.get(0)).setContractIdentity(contractId);
		((BVGLPPCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getBVGLPP()
				.get(0)).setCustomerIdentity(customerId);

		((BVGLPPCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getBVGLPP().get(0)).setInsuranceCompanyName(setting.getInstitution());
		((BVGLPPCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getBVGLPP().get(0)).setInsuranceID(setting.getInstitutionId());
		((BVGLPPCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getBVGLPP().get(0)).setContractIdentity(contractId);
		((BVGLPPCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
				.getInstitutions().getBVGLPP().get(0)).setCustomerIdentity(customerId);
	}

	/**
	 * Picks the BVGLPP success part of the job state and leaves the decision to the inherited
	 * overload; the job state and its BVGLPP part must be non-null, or the getter chain throws.
	 */
	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		SuccessResponseType success = response.getJobState().getBVGLPP().getSuccess();

		return hasSuccess(success);
	}

	/**
	 * Same selection as hasSuccess, delegated to the inherited isDialog check.
	 */
	@Override
	public boolean isDialog(DeclareSalaryConsumerResponseType response) {
		return isDialog(response.getJobState().getBVGLPP().getSuccess());
	}

	/**
	 * Tests the result's BVGLPP part in a fixed order: success first, then processing, then
	 * missing completion release, with everything else counted as failed. Only the first case
	 * returns true; the three false cases differ only in their log line.
	 */
	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP()
				.getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP()
				.getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		}
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getBVGLPP()
				.getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * Reads the identity from the salary-declaration copy, not from the distributor context, so it
	 * returns what replace wrote when replace ran on the same request. Key and password come from
	 * whatever the inherited getCredentials returns for the BVGLPP success part of the response.
	 */
	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		// The nested objects must exist before the setters below, because each setter call goes
		// through these getters.
		domainIdentification.setBVGLPPIdentification(new BVGLPPIdentificationType());
		domainIdentification.getBVGLPPIdentification().setInstitution(new BaseCustomerIdentificationMultiConsumerType());

		BaseCustomerIdentificationMultiType insurance = (BaseCustomerIdentificationMultiType) request
				.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().get(0);

		domainIdentification.getBVGLPPIdentification().getInstitution().setInsuranceID(insurance.getInsuranceID());
		domainIdentification.getBVGLPPIdentification().getInstitution()
				.setInsuranceCompanyName(insurance.getInsuranceCompanyName());
		domainIdentification.getBVGLPPIdentification().getInstitution().setCustomerIdentity(insurance.getCustomerIdentity());
		domainIdentification.getBVGLPPIdentification().getInstitution().setContractIdentity(insurance.getContractIdentity());

		CredentialsType credentials = getCredentials(response.getJobState().getBVGLPP().getSuccess());
		domainIdentification.getBVGLPPIdentification().setKey(credentials.getKey());
		domainIdentification.getBVGLPPIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	/**
	 * For a fetched dialog, any success part counts as success, whether or not it carries dialog
	 * messages.
	 */
	@Override
	public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
		if (dialogResponse.getGetDialogResponse().getDialog().getBVGLPP().getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getGetDialogResponse().getDialog().getBVGLPP().getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * For a dialog reply, a success that still carries dialog messages means more questions are
	 * pending, so the result is false. The first branch must test for messages before the second
	 * branch accepts any success.
	 */
	@Override
	public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
		if (dialogResponse.getReplyDialogResponse().getDialog().getBVGLPP().getSuccess() != null
				&& dialogResponse.getReplyDialogResponse().getDialog().getBVGLPP().getSuccess()
						.getDialogMessages() == null) {
			LOG.info("... Success!");
			return true;
		} else if (dialogResponse.getReplyDialogResponse().getDialog().getBVGLPP().getSuccess() != null) {
			LOG.info("... Dialog Pending!");
			return false;
		}else if (dialogResponse.getReplyDialogResponse().getDialog().getBVGLPP().getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		} else {
			LOG.info("... Failed!");
			return false;
		}
	}

	/**
	 * Dereferences the success part without a check, so the BVGLPP dialog must carry success here.
	 * The returned messages may be null, which the reply check treats as finished.
	 */
	@Override
	public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getGetDialogResponse().getDialog().getBVGLPP().getSuccess().getDialogMessages();
	}

	@Override
	public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
		return dialogResponse.getReplyDialogResponse().getDialog().getBVGLPP().getSuccess().getDialogMessages();
	}

	/**
	 * Every link from the job state down to the user agent must be present, or the chain throws
	 * before the inherited logging helper runs.
	 */
	@Override
	public void logUserAgent(ReducedJobStateType jobState) {
		logUserAgentType(jobState.getBVGLPP().getSuccess().getAddresseeContext().getUserAgent());
	}
}
