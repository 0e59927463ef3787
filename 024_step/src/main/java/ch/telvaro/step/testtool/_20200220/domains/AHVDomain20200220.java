/*
 * Supplies the "ahv" domain handler, which writes AHV/AVS institution numbers into a salary
 * declaration request and reads the AHVAVS branch of each later response. replace runs before the
 * request is sent. buildDomainIdentification later copies the numbers replace wrote into the
 * company institutions, and pairs them with credentials from the declare response. The base class
 * uses that identification to build the get-result and reply-dialog requests. The @Component
 * annotation makes Spring create the bean, and the inherited @PostConstruct method then registers
 * it with the shared strategy under the key returned by getDomain.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSIdentificationType;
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
 * Implementation for AHV for SalaryDeclarationV2.
 *
 */
@Component
public class AHVDomain20200220 extends AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(AHVDomain20200220.class);

    public String getDomain() {
        return "ahv";
    }

    public void replace(final TestSetting setting, DeclareSalaryConsumerType request) {
        // StringUtils.hasText is false for null, empty or whitespace-only values. A configured
        // customer id of "  " is therefore replaced by a fresh random id from RandomUtil.
        final String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil.getInstance().getNextId();
        // A blank contract id becomes null, so the sub number below is cleared rather than set to
        // an empty string.
        final String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : null;

        // Only the first AHVAVS entry is changed, and the list must already hold at least one
        // entry or get(0) throws. The distributor context and the company institutions get the
        // same three values, so both parts of the request name the same customer.
        request.getDistributorRequestContext().getInstitutions().getAHVAVS().get(0).setAKCCBranchNumber(setting.getInstitutionId());
        request.getDistributorRequestContext().getInstitutions().getAHVAVS().get(0).setAKCCCustomerNumber(customerId);
        request.getDistributorRequestContext().getInstitutions().getAHVAVS().get(0).setAKCCSubNumber(contractId);

        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().get(0).setAKCCBranchNumber(setting.getInstitutionId());
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().get(0).setAKCCCustomerNumber(customerId);
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().get(0).setAKCCSubNumber(contractId);
    }

    public boolean hasSuccess(final DeclareSalaryConsumerResponseType response) {
        // A null AHVAVS success makes the base check log a stop message and return false.
        final SuccessResponseType success = response.getJobState().getAHVAVS().getSuccess();
        return super.hasSuccess(success);
    }

    public boolean isDialog(final DeclareSalaryConsumerResponseType response) {
        // True only when a success is present and it carries a dialog-and-result variant.
        return super.isDialog(response.getJobState().getAHVAVS().getSuccess());
    }

    public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
        // The checks run in a fixed order: success, processing, missing completion release. Only a
        // success yields true; every other state, including a fully empty AHVAVS result, logs its
        // own message and returns false.
        if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().getCompletionReleaseIsMissing() != null) {
            LOG.info("... CompletionReleaseIsMissing!");
            return false;
        }
        LOG.info("... Failed!");
        return false;
    }

    public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
                                                              DeclareSalaryConsumerResponseType response) {

        // A new DomainIdentificationType has no nested elements, so the identification and
        // institution objects are created before any field is set on them.
        DomainIdentificationType domainIdentification = new DomainIdentificationType();
        domainIdentification.setAHVAVSIdentification(new AHVAVSIdentificationType());
        domainIdentification.getAHVAVSIdentification().setInstitution(new AHVAVSCustomerIdentificationConsumerType());

        // Reads the company institutions list, which replace filled, so the identification repeats
        // the branch, customer and sub numbers that were sent.
        final AHVAVSCustomerIdentificationBaseType insurance = request.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getInstitutions().getAHVAVS().get(0);
        domainIdentification.getAHVAVSIdentification().getInstitution().setAKCCBranchNumber(insurance.getAKCCBranchNumber());
        domainIdentification.getAHVAVSIdentification().getInstitution().setAKCCCustomerNumber(insurance.getAKCCCustomerNumber());
        domainIdentification.getAHVAVSIdentification().getInstitution().setAKCCSubNumber(insurance.getAKCCSubNumber());

        // The response must carry a non-null AHVAVS success, since getCredentials reads it without
        // a null check. hasSuccess on the same response confirms this beforehand.
        final CredentialsType credentials = super.getCredentials(response.getJobState().getAHVAVS().getSuccess());
        domainIdentification.getAHVAVSIdentification().setKey(credentials.getKey());
        domainIdentification.getAHVAVSIdentification().setPassword(credentials.getPassword());
        return domainIdentification;
    }

    public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
        // For a get-dialog response, any success counts, even when it still holds dialog messages.
        if (dialogResponse.getGetDialogResponse().getDialog().getAHVAVS().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getGetDialogResponse().getDialog().getAHVAVS().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        }
        LOG.info("... Failed!");
        return false;
    }

    public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
        // For a reply response, a success counts only once it has no further dialog messages. A
        // success that still carries messages is reported as pending, so the caller can answer
        // again.
        if (dialogResponse.getReplyDialogResponse().getDialog().getAHVAVS().getSuccess() != null &&
                dialogResponse.getReplyDialogResponse().getDialog().getAHVAVS().getSuccess().getDialogMessages() == null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getAHVAVS().getSuccess() != null) {
            LOG.info("... Dialog Pending!");
            return false;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getAHVAVS().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        }
        LOG.info("... Failed!");
        return false;
    }

    public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
        // Assumes a success is present, which isDialogSuccess can confirm first. The result may be
        // null, and replyDialog accepts null.
        return dialogResponse.getGetDialogResponse().getDialog().getAHVAVS().getSuccess().getDialogMessages();
    }

    public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
        // Same precondition as the get-dialog variant: the AHVAVS success on the reply must be
        // set.
        return dialogResponse.getReplyDialogResponse().getDialog().getAHVAVS().getSuccess().getDialogMessages();
    }

    public void logUserAgent(ReducedJobStateType jobState) {
        // The success and its addressee context must both be present, and the user agent is passed
        // on to the shared logger.
        logUserAgentType(jobState.getAHVAVS().getSuccess().getAddresseeContext().getUserAgent());
    }
}
