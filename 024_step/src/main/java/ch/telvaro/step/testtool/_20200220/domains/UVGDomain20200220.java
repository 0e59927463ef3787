/*
 * Adapts a salary-declaration test run to the UVGLAA institution branch of the 20200220 schema.
 * replace writes identification data into a prepared request. The hasSuccess, isDialog and
 * hasResult methods read the UVGLAA part of later responses to decide whether the job succeeded,
 * is waiting on a dialog or is still running. buildDomainIdentification combines the
 * identification stored in the request with credentials taken from the declare response. Every
 * access goes through the first UVGLAA entry of a request or the UVGLAA branch of a response, and
 * other institution branches are never touched.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAAIdentificationType;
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

/**
 * Registered as a Spring component. The unqualified helpers it calls (hasSuccess, isDialog,
 * getCredentials, logUserAgentType) come from AbstractDomain20200220.
 */
@Component
public class UVGDomain20200220 extends AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(UVGDomain20200220.class);

    @Override
    public String getDomain() {
        return "uvg";
    }

    @Override
    public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
        // Spring's StringUtils.hasText is false for null, empty or whitespace-only text, so a
        // setting of "  " falls back to a fresh id from RandomUtil. Each id is drawn once and
        // reused below, so the distributor context and the salary declaration carry the same
        // values.
        String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil
                .getInstance().getNextId();
        // The writes that follow need a first UVGLAA entry both in the distributor request context
        // and in the company's institutions. An empty list throws IndexOutOfBoundsException, and
        // an entry of another type throws ClassCastException. Only entry 0 is changed, and both
        // places receive the same four values.
        String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : RandomUtil
                .getInstance().getNextId();

        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGLAA()
                .get(0)).setInsuranceCompanyName(setting.getInstitution());
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGLAA()
                .get(0)).setInsuranceID(setting.getInstitutionId());
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGLAA()
                .get(0)).setContractIdentity(contractId);
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGLAA()
                .get(0)).setCustomerIdentity(customerId);

        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGLAA().get(0)).setInsuranceCompanyName(setting.getInstitution());
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGLAA().get(0)).setInsuranceID(setting.getInstitutionId());
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGLAA().get(0)).setContractIdentity(contractId);
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGLAA().get(0)).setCustomerIdentity(customerId);
    }

    /**
     * Takes the success element of the UVGLAA job state and leaves the decision to the inherited
     * overload. A job state without a UVGLAA branch throws NullPointerException before that
     * overload runs.
     */
    @Override
    public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
        SuccessResponseType success = response.getJobState().getUVGLAA().getSuccess();
        return hasSuccess(success);
    }

    @Override
    public boolean isDialog(DeclareSalaryConsumerResponseType response) {
        return isDialog(response.getJobState().getUVGLAA().getSuccess());
    }

    /**
     * Tests the UVGLAA salary result in a fixed order (success, then processing, then missing
     * completion release) and returns true only in the first case. For example, a result with both
     * success and processing set counts as success, because success is tested first. A result with
     * none of the three set is logged as failed. Each branch logs its state so a test run shows
     * which one was reached.
     */
    @Override
    public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
        if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA()
                .getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA()
                .getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGLAA()
                .getCompletionReleaseIsMissing() != null) {
            LOG.info("... CompletionReleaseIsMissing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    /**
     * Reads the institution data from the salary declaration copy in the request, not from the
     * distributor context. After replace, both copies hold the same four values.
     */
    @Override
    public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
            DeclareSalaryConsumerResponseType response) {
        DomainIdentificationType domainIdentification = new DomainIdentificationType();

        // The nested identification and institution objects are attached here, before the getter
        // chains below dereference them.
        domainIdentification.setUVGLAAIdentification(new UVGLAAIdentificationType());
        domainIdentification.getUVGLAAIdentification().setInstitution(new BaseCustomerIdentificationMultiConsumerType());

        BaseCustomerIdentificationMultiType insurance = (BaseCustomerIdentificationMultiType) request
                .getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().get(0);
        domainIdentification.getUVGLAAIdentification().getInstitution().setInsuranceID(insurance.getInsuranceID());
        domainIdentification.getUVGLAAIdentification().getInstitution().setInsuranceCompanyName(insurance
                .getInsuranceCompanyName());
        domainIdentification.getUVGLAAIdentification().getInstitution()
                .setCustomerIdentity(insurance.getCustomerIdentity());
        domainIdentification.getUVGLAAIdentification().getInstitution()
                .setContractIdentity(insurance.getContractIdentity());

        // Key and password come from whatever credentials the inherited getCredentials extracts
        // from the UVGLAA success element of the declare response.
        CredentialsType credentials = getCredentials(response.getJobState().getUVGLAA().getSuccess());
        domainIdentification.getUVGLAAIdentification().setKey(credentials.getKey());
        domainIdentification.getUVGLAAIdentification().setPassword(credentials.getPassword());

        return domainIdentification;
    }

    @Override
    public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
        // For a get-dialog response, a present success element means true whether or not it
        // carries dialog messages, unlike the reply overload below. Processing and every other
        // state give false, each with its own log line.
        if (dialogResponse.getGetDialogResponse().getDialog().getUVGLAA().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getGetDialogResponse().getDialog().getUVGLAA().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
        // For a reply, success alone is not enough. A success that still carries dialog messages
        // is treated as a pending dialog. For example, success with messages gives false ("Dialog
        // Pending"), success with null messages gives true, and no success but processing gives
        // false.
        if (dialogResponse.getReplyDialogResponse().getDialog().getUVGLAA().getSuccess() != null && dialogResponse
                .getReplyDialogResponse().getDialog().getUVGLAA().getSuccess().getDialogMessages() == null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getUVGLAA().getSuccess() != null) {
            LOG.info("... Dialog Pending!");
            return false;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getUVGLAA().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    /**
     * Reads the messages straight from the success element without a null check, so it must only
     * be called when the UVGLAA dialog carries success; otherwise it throws NullPointerException.
     * It returns null when success has no messages.
     */
    @Override
    public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
        return dialogResponse.getGetDialogResponse().getDialog().getUVGLAA().getSuccess().getDialogMessages();
    }

    @Override
    public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
        // Returns the same messages whose presence makes the reply overload of isDialogSuccess
        // report a pending dialog.
        return dialogResponse.getReplyDialogResponse().getDialog().getUVGLAA().getSuccess().getDialogMessages();
    }

    /**
     * Follows the UVGLAA job state through its success element and addressee context to the user
     * agent, and hands that to the inherited logUserAgentType. Any missing link on that path
     * throws NullPointerException.
     */
    @Override
    public void logUserAgent(ReducedJobStateType jobState) {
        logUserAgentType(jobState.getUVGLAA().getSuccess().getAddresseeContext().getUserAgent());
    }

}
