/*
 * Fits a salary-declaration test run to the TaxCrossborder institution slot. It fills the first
 * TaxCrossborder entry of a request with a canton, a customer id and a payroll unit drawn from the
 * test setting. Each later response is judged by its TaxCrossborder branch.
 * buildDomainIdentification copies the canton, customer and payroll values back out of the request
 * that replace prepared, then adds key and password from the declare response's success element.
 * The call order and the null-pointer assumptions match the KTG handler, apart from how a missing
 * contract id is treated.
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
public class TACDomain20200220 extends AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(TACDomain20200220.class);

    @Override
    public String getDomain() {
        // Fixed key for this handler, as opposed to "ktg" for the KTGAMC one.
        return "tac";
    }

    @Override
    public void replace(TestSetting setting, final DeclareSalaryConsumerType request) {
        // A blank or null customer id is replaced by a fresh RandomUtil id, so the entry always
        // gets some customer identity.
        String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil.getInstance().getNextId();
        // No random fallback here: without a configured contract id the payroll unit is set to
        // null in both places below.
        String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : null;
        // The setting's institution id is turned into a CantonAddressType, so it must be a value
        // that type's fromValue accepts. The first TaxCrossborder entry must already exist or
        // get(0) throws.
        request.getDistributorRequestContext().getInstitutions().getTaxCrossborder().get(0).setCantonID(CantonAddressType.fromValue(setting.getInstitutionId()));
        request.getDistributorRequestContext().getInstitutions().getTaxCrossborder().get(0).setCustomerIdentity(customerId);
        request.getDistributorRequestContext().getInstitutions().getTaxCrossborder().get(0).setPayrollUnit(contractId);
        // The declaration's company entry gets the same three values as the distributor context,
        // keeping the two parts of the request consistent.
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).setCantonID(CantonAddressType.fromValue(setting.getInstitutionId()));
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).setCustomerIdentity(customerId);
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).setPayrollUnit(contractId);
    }

    @Override
    public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
        // The TaxCrossborder element of the job state must be present, or this line throws
        // NullPointerException.
        SuccessResponseType success = response.getJobState().getTaxCrossborder().getSuccess();
        return hasSuccess(success);
    }

    @Override
    public boolean isDialog(DeclareSalaryConsumerResponseType response) {
        return isDialog(response.getJobState().getTaxCrossborder().getSuccess());
    }

    @Override
    public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
        // Success returns true. Processing and completion-release-missing are logged separately
        // but return false, the same as the final failed branch.
        if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxCrossborder().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxCrossborder().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxCrossborder().getCompletionReleaseIsMissing() != null) {
            LOG.info("... CompletionReleaseIsMissing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response) {
        DomainIdentificationType domainIdentification = new DomainIdentificationType();
        domainIdentification.setTaxCrossborderIdentification(new TaxAtSourceIdentificationType());
        domainIdentification.getTaxCrossborderIdentification().setInstitution(new TaxAtSourceCustomerIdentificationConsumerType());
        // The values are read from the request entry that replace filled, so the identification
        // matches what was declared.
        TaxAtSourceCustomerIdentificationType insurance = request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0);
        domainIdentification.getTaxCrossborderIdentification().getInstitution().setCantonID(insurance.getCantonID());
        domainIdentification.getTaxCrossborderIdentification().getInstitution().setCustomerIdentity(insurance.getCustomerIdentity());
        domainIdentification.getTaxCrossborderIdentification().getInstitution().setPayrollUnit(insurance.getPayrollUnit());

        // Credentials come from the TaxCrossborder success of the declare response; this is
        // meaningful only when hasSuccess held for that response.
        CredentialsType credentials = getCredentials(response.getJobState().getTaxCrossborder().getSuccess());
        domainIdentification.getTaxCrossborderIdentification().setKey(credentials.getKey());
        domainIdentification.getTaxCrossborderIdentification().setPassword(credentials.getPassword());
        return domainIdentification;
    }

    @Override
    public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
        // Any success element passes here, including one that still carries dialog messages.
        if (dialogResponse.getGetDialogResponse().getDialog().getTaxCrossborder().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getGetDialogResponse().getDialog().getTaxCrossborder().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
        // A reply counts as done only when success has no remaining dialog messages; success with
        // messages is reported as "Dialog Pending" and returns false.
        if (dialogResponse.getReplyDialogResponse().getDialog().getTaxCrossborder().getSuccess() != null && dialogResponse.getReplyDialogResponse().getDialog().getTaxCrossborder().getSuccess().getDialogMessages() == null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getTaxCrossborder().getSuccess() != null) {
            LOG.info("... Dialog Pending!");
            return false;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getTaxCrossborder().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
        // No null check: a missing success element throws NullPointerException, so check
        // isDialogSuccess or isDialog first.
        return dialogResponse.getGetDialogResponse().getDialog().getTaxCrossborder().getSuccess().getDialogMessages();
    }

    @Override
    public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
        // Returns non-null messages exactly in the case the reply check logs as "Dialog Pending".
        return dialogResponse.getReplyDialogResponse().getDialog().getTaxCrossborder().getSuccess().getDialogMessages();
    }

    @Override
    public void logUserAgent(ReducedJobStateType jobState) {
        // Walks success, then addressee context, then user agent; any missing link throws
        // NullPointerException.
        logUserAgentType(jobState.getTaxCrossborder().getSuccess().getAddresseeContext().getUserAgent());
    }

}
