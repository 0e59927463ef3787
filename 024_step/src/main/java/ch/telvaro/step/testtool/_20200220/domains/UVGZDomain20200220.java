/*
 * Adapts a salary-declaration test run to the UVGZLAAC institution branch of the 20200220 schema.
 * replace stamps customer, contract and insurer data into a prepared request. The success, dialog
 * and result checks inspect only the UVGZLAAC part of each later response to tell success, a
 * pending dialog, ongoing processing and failure apart. buildDomainIdentification joins the
 * identification held in the request with the key and password obtained from the declare response.
 * Each access goes through the first UVGZLAAC entry of a request or the UVGZLAAC branch of a
 * response, and other branches are never touched.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACIdentificationType;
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
 * Spring component whose unqualified helper calls (hasSuccess, isDialog, getCredentials,
 * logUserAgentType) resolve to AbstractDomain20200220.
 */
@Component
public class UVGZDomain20200220 extends AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(UVGZDomain20200220.class);

    @Override
    public String getDomain() {
        return "uvgz";
    }

    @Override
    public void replace(TestSetting setting, DeclareSalaryConsumerType request) {
        // Spring's StringUtils.hasText rejects null, empty and blank text, so a customer id of ""
        // or " " is replaced by a RandomUtil id. Computing each id once keeps both request
        // sections consistent, whereas a separate draw per write could leave them different.
        String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil
                .getInstance().getNextId();
        // The eight writes below require a first UVGZLAAC entry in the distributor request context
        // and in the company's institutions. A missing entry throws IndexOutOfBoundsException, and
        // a different element type throws ClassCastException. Later list entries are left as they
        // are.
        String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : RandomUtil
                .getInstance().getNextId();

        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGZLAAC()
                .get(0)).setInsuranceCompanyName(setting.getInstitution());
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGZLAAC()
                .get(0)).setInsuranceID(setting.getInstitutionId());
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGZLAAC()
                .get(0)).setContractIdentity(contractId);
        ((BaseCustomerIdentificationMultiType) request.getDistributorRequestContext().getInstitutions().getUVGZLAAC()
                .get(0)).setCustomerIdentity(customerId);

        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGZLAAC().get(0)).setInsuranceCompanyName(setting.getInstitution());
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGZLAAC().get(0)).setInsuranceID(setting.getInstitutionId());
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGZLAAC().get(0)).setContractIdentity(contractId);
        ((BaseCustomerIdentificationMultiType) request.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getInstitutions().getUVGZLAAC().get(0)).setCustomerIdentity(customerId);
    }

    /**
     * Passes the UVGZLAAC success element of the job state to the inherited overload. A job state
     * lacking the UVGZLAAC branch throws NullPointerException here.
     */
    @Override
    public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
        SuccessResponseType success = response.getJobState().getUVGZLAAC().getSuccess();
        return hasSuccess(success);
    }

    @Override
    public boolean isDialog(DeclareSalaryConsumerResponseType response) {
        return isDialog(response.getJobState().getUVGZLAAC().getSuccess());
    }

    /**
     * Checks the UVGZLAAC salary result in a fixed order (success, processing, missing completion
     * release) and returns true only for success. A result carrying both success and
     * completion-release-missing is therefore reported as success. A result with none of them
     * falls to the failed branch. The log line tells which state the run reached.
     */
    @Override
    public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
        if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC()
                .getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC()
                .getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getUVGZLAAC()
                .getCompletionReleaseIsMissing() != null) {
            LOG.info("... CompletionReleaseIsMissing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    /**
     * Institution data is taken from the salary declaration copy in the request rather than from
     * the distributor context. After replace, both copies contain the same values.
     */
    @Override
    public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
            DeclareSalaryConsumerResponseType response) {
        DomainIdentificationType domainIdentification = new DomainIdentificationType();

        // The nested identification and institution objects must be attached first, because every
        // following line dereferences them through the getters.
        domainIdentification.setUVGZLAACIdentification(new UVGZLAACIdentificationType());
        domainIdentification.getUVGZLAACIdentification().setInstitution(new BaseCustomerIdentificationMultiConsumerType());

        BaseCustomerIdentificationMultiType insurance = (BaseCustomerIdentificationMultiType) request
                .getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().get(0);
        domainIdentification.getUVGZLAACIdentification().getInstitution().setInsuranceID(insurance.getInsuranceID());
        domainIdentification.getUVGZLAACIdentification().getInstitution().setInsuranceCompanyName(insurance
                .getInsuranceCompanyName());
        domainIdentification.getUVGZLAACIdentification().getInstitution()
                .setCustomerIdentity(insurance.getCustomerIdentity());
        domainIdentification.getUVGZLAACIdentification().getInstitution()
                .setContractIdentity(insurance.getContractIdentity());

        // Key and password are copied from whatever credentials the inherited getCredentials
        // derives from the UVGZLAAC success element of the declare response.
        CredentialsType credentials = getCredentials(response.getJobState().getUVGZLAAC().getSuccess());
        domainIdentification.getUVGZLAACIdentification().setKey(credentials.getKey());
        domainIdentification.getUVGZLAACIdentification().setPassword(credentials.getPassword());

        return domainIdentification;
    }

    /**
     * For a get-dialog response, a present success counts as true even when it carries dialog
     * messages, unlike the reply overload. Processing or any other state yields false with its own
     * log line.
     */
    @Override
    public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
        if (dialogResponse.getGetDialogResponse().getDialog().getUVGZLAAC().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getGetDialogResponse().getDialog().getUVGZLAAC().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
        // For a reply, success counts only when it has no dialog messages left. For example,
        // success plus messages gives false and is logged as "Dialog Pending", success with null
        // messages gives true, and processing alone gives false.
        if (dialogResponse.getReplyDialogResponse().getDialog().getUVGZLAAC().getSuccess() != null && dialogResponse
                .getReplyDialogResponse().getDialog().getUVGZLAAC().getSuccess().getDialogMessages() == null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getUVGZLAAC().getSuccess() != null) {
            LOG.info("... Dialog Pending!");
            return false;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getUVGZLAAC().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    /**
     * Reads the messages directly from the UVGZLAAC success element without a null check, so it
     * must only be called when that success is present; otherwise it throws NullPointerException.
     * A success without messages yields null.
     */
    @Override
    public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
        return dialogResponse.getGetDialogResponse().getDialog().getUVGZLAAC().getSuccess().getDialogMessages();
    }

    @Override
    public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
        // Returns the messages whose presence makes the reply overload of isDialogSuccess report a
        // pending dialog.
        return dialogResponse.getReplyDialogResponse().getDialog().getUVGZLAAC().getSuccess().getDialogMessages();
    }

    /**
     * Walks the UVGZLAAC job state through its success element and addressee context to the user
     * agent, and passes that to the inherited logUserAgentType. A null at any step throws
     * NullPointerException.
     */
    @Override
    public void logUserAgent(ReducedJobStateType jobState) {
        logUserAgentType(jobState.getUVGZLAAC().getSuccess().getAddresseeContext().getUserAgent());
    }

}
