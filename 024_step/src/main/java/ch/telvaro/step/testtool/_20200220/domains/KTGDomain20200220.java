/*
 * Fits a salary-declaration test run to the KTGAMC institution slot. replace writes configured or
 * generated identifiers into the first KTGAMC entry of an outgoing request before it is sent.
 * hasSuccess and isDialog read the KTGAMC branch of the declare response. hasResult, the two
 * isDialogSuccess overloads and getDialogMessages read that same branch in later result and dialog
 * responses. buildDomainIdentification rebuilds identification from the values replace stored in
 * the request, plus credentials taken from the response, so it depends on replace having run
 * first. The class holds no state beyond its logger.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCIdentificationType;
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
public class KTGDomain20200220 extends AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(KTGDomain20200220.class);

    @Override
    public String getDomain() {
        // Fixed key for this handler; the tax handler returns "tac" instead.
        return "ktg";
    }

    @Override
    public void replace(TestSetting setting, final DeclareSalaryConsumerType request) {
        // StringUtils.hasText is false for null, empty and whitespace-only values, so a setting
        // such as "  " also falls back to a new RandomUtil id.
        String customerId = StringUtils.hasText(setting.getCustomerId()) ? setting.getCustomerId() : RandomUtil.getInstance().getNextId();
        // Unlike the tax handler, a missing contract id is generated here too, so the KTGAMC entry
        // never receives a null contract identity.
        String contractId = StringUtils.hasText(setting.getContractId()) ? setting.getContractId() : RandomUtil.getInstance().getNextId();
        // Only index 0 is written, and the list must already hold an entry or get(0) throws
        // IndexOutOfBoundsException. The same four values go into both the distributor context and
        // the company declaration.
        request.getDistributorRequestContext().getInstitutions().getKTGAMC().get(0).setInsuranceCompanyName(setting.getInstitution());
        request.getDistributorRequestContext().getInstitutions().getKTGAMC().get(0).setInsuranceID(setting.getInstitutionId());
        request.getDistributorRequestContext().getInstitutions().getKTGAMC().get(0).setContractIdentity(contractId);
        request.getDistributorRequestContext().getInstitutions().getKTGAMC().get(0).setCustomerIdentity(customerId);
        // The company copy gets the customerId and contractId chosen above rather than fresh
        // random ones, so both places in the request carry identical ids.
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0).setInsuranceCompanyName(setting.getInstitution());
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0).setInsuranceID(setting.getInstitutionId());
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0).setContractIdentity(contractId);
        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0).setCustomerIdentity(customerId);
    }

    @Override
    public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
        // A null job state or KTGAMC element throws NullPointerException before the inherited
        // check is reached.
        SuccessResponseType success = response.getJobState().getKTGAMC().getSuccess();
        return hasSuccess(success);
    }

    @Override
    public boolean isDialog(DeclareSalaryConsumerResponseType response) {
        return isDialog(response.getJobState().getKTGAMC().getSuccess());
    }

    @Override
    public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
        // States are tested in order: success, then processing, then completion release missing.
        // Only success returns true. A response with none of the three set is logged as failed,
        // but it also returns false, so the return value alone cannot tell pending from failed.
        if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getKTGAMC().getCompletionReleaseIsMissing() != null) {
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
        domainIdentification.setKTGAMCIdentification(new KTGAMCIdentificationType());
        domainIdentification.getKTGAMCIdentification().setInstitution(new BaseCustomerIdentificationMultiConsumerType());
        // Identification values are read back from the request's company entry, which is what
        // replace filled, not from the response.
        BaseCustomerIdentificationMultiType insurance = request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().get(0);
        domainIdentification.getKTGAMCIdentification().getInstitution().setInsuranceID(insurance.getInsuranceID());
        domainIdentification.getKTGAMCIdentification().getInstitution().setInsuranceCompanyName(insurance.getInsuranceCompanyName());
        domainIdentification.getKTGAMCIdentification().getInstitution().setCustomerIdentity(insurance.getCustomerIdentity());
        domainIdentification.getKTGAMCIdentification().getInstitution().setContractIdentity(insurance.getContractIdentity());

        // Key and password come from the KTGAMC success element of the declare response; if that
        // element is absent the inherited getCredentials receives null.
        CredentialsType credentials = getCredentials(response.getJobState().getKTGAMC().getSuccess());
        domainIdentification.getKTGAMCIdentification().setKey(credentials.getKey());
        domainIdentification.getKTGAMCIdentification().setPassword(credentials.getPassword());
        return domainIdentification;
    }

    @Override
    public boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse) {
        // When fetching a dialog, any success element counts as success whether or not it carries
        // dialog messages, unlike the reply check below.
        if (dialogResponse.getGetDialogResponse().getDialog().getKTGAMC().getSuccess() != null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getGetDialogResponse().getDialog().getKTGAMC().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse) {
        // After a reply, success that still carries dialog messages means another round is due.
        // Example: success set and messages null gives true; success set and messages non-null
        // logs "Dialog Pending" and gives false.
        if (dialogResponse.getReplyDialogResponse().getDialog().getKTGAMC().getSuccess() != null && dialogResponse.getReplyDialogResponse().getDialog().getKTGAMC().getSuccess().getDialogMessages() == null) {
            LOG.info("... Success!");
            return true;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getKTGAMC().getSuccess() != null) {
            LOG.info("... Dialog Pending!");
            return false;
        } else if (dialogResponse.getReplyDialogResponse().getDialog().getKTGAMC().getProcessing() != null) {
            LOG.info("... Processing!");
            return false;
        } else {
            LOG.info("... Failed!");
            return false;
        }
    }

    @Override
    public DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse) {
        // Dereferences the success element directly, so call it only once a success is known to be
        // present, or it throws NullPointerException.
        return dialogResponse.getGetDialogResponse().getDialog().getKTGAMC().getSuccess().getDialogMessages();
    }

    @Override
    public DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse) {
        return dialogResponse.getReplyDialogResponse().getDialog().getKTGAMC().getSuccess().getDialogMessages();
    }

    @Override
    public void logUserAgent(ReducedJobStateType jobState) {
        // Needs a KTGAMC success with an addressee context in the job state; a missing link throws
        // NullPointerException.
        logUserAgentType(jobState.getKTGAMC().getSuccess().getAddresseeContext().getUserAgent());
    }

}
