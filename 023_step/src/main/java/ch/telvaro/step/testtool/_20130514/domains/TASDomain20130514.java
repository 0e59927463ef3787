/*
 * Handles the "tas" domain of the 20130514 salary declaration; the inherited @PostConstruct
 * register puts it into Domain20130514Strategy under that key. replace writes the canton, customer
 * id and payroll unit from the test setting into the first tax-at-source entry of both the
 * distributor request context and the company institutions. buildDomainIdentification later reads
 * those values back from the company entry and pairs them with the credentials in the response's
 * tax-at-source success, so replace must run on the request first. hasSuccess and logUserAgent
 * read the same tax-at-source branch of the job state.
 */
package ch.telvaro.step.testtool._20130514.domains;

import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAddressType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.CredentialsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SuccessResponseType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TASDomain20130514 extends AbstractDomain20130514 {

    private static final Logger LOG = LoggerFactory.getLogger(TASDomain20130514.class);

	@Override
	public String getDomain() {
		// This string is the map key in the strategy; another component returning the same key
		// would replace this one.
		return "tas";
	}

	@Override
	public void replace(TestSetting testSetting, DeclareSalaryConsumerType request) {
		// StringUtils.hasText treats null, empty and whitespace-only as missing, so such a setting
		// gets a fresh id from IDGenerator on each call.
		String customerId = StringUtils.hasText(testSetting.getCustomerId()) ? testSetting.getCustomerId() : IDGenerator
		        .getInstance().getNextId();
		// A missing contract id becomes null and so clears the payroll unit. The same three values
		// go to both entries, each the first list element cast to
		// TaxAtSourceCustomerIdentificationType, so an empty list or another subtype throws.
		// CantonAddressType.fromValue throws when the institution id matches no constant.
		String contractId = StringUtils.hasText(testSetting.getContractId()) ? testSetting.getContractId() : null;
		((TaxAtSourceCustomerIdentificationType) request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0))
		        .setCantonID(CantonAddressType.fromValue(testSetting.getInstitutionId()));
		((TaxAtSourceCustomerIdentificationType) request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0)).setCustomerIdentity(customerId);
		((TaxAtSourceCustomerIdentificationType) request.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0)).setPayrollUnit(contractId);
		((TaxAtSourceCustomerIdentificationType) request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0))
		        .setCantonID(CantonAddressType.fromValue(testSetting.getInstitutionId()));
		((TaxAtSourceCustomerIdentificationType) request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0))
		        .setCustomerIdentity(customerId);
		((TaxAtSourceCustomerIdentificationType) request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0))
		        .setPayrollUnit(contractId);

	}

	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		// A job state without a tax-at-source branch throws a NullPointerException here rather
		// than returning false.
		SuccessResponseType success = response.getJobState().getTaxAtSource().getSuccess();
		// The inherited overload returns false only for a null success, and logs whether a plain
		// result or a completion variant is present.
		return hasSuccess(success);
	}

	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		// The order decides the outcome: success first, then processing, then missing completion
		// release, else failed. Only success returns true; the three other states return false and
		// differ only in the log line.
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource()
		        .getSuccess() != null) {
			LOG.info("... Success!");
			return true;
		}
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource()
		        .getProcessing() != null) {
			LOG.info("... Processing!");
			return false;
		}
		if (resultFromDeclareSalaryConsumer.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource()
		        .getCompletionReleaseIsMissing() != null) {
			LOG.info("... CompletionReleaseIsMissing!");
			return false;
		}
		LOG.info("... Failed!");
		return false;
	}

	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
	        DeclareSalaryConsumerResponseType response) {
		DomainIdentificationType domainIdentification = new DomainIdentificationType();
		domainIdentification.setTaxAtSourceIdentification(new TaxAtSourceIdentificationType());
		domainIdentification.getTaxAtSourceIdentification().setInstitution(
		        new TaxAtSourceCustomerIdentificationConsumerType());
		// Reads the company entry, which holds the values replace wrote.
		TaxAtSourceCustomerIdentificationType insurance = (TaxAtSourceCustomerIdentificationType) request
		        .getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0);
		domainIdentification.getTaxAtSourceIdentification().getInstitution().setCantonID(insurance.getCantonID());
		domainIdentification.getTaxAtSourceIdentification().getInstitution()
		        .setCustomerIdentity(insurance.getCustomerIdentity());
		domainIdentification.getTaxAtSourceIdentification().getInstitution().setPayrollUnit(insurance.getPayrollUnit());
		// getCredentials takes them from the result if set, else from completionAndResult, and
		// throws IllegalArgumentException if neither is set; a null success throws a
		// NullPointerException.
		CredentialsType credentials = getCredentials(response.getJobState().getTaxAtSource().getSuccess());
		domainIdentification.getTaxAtSourceIdentification().setKey(credentials.getKey());
		domainIdentification.getTaxAtSourceIdentification().setPassword(credentials.getPassword());
		return domainIdentification;
	}

	@Override
	public void logUserAgent(JobStateType jobState) {
		// Expects a success with an addressee context, so call it only after hasSuccess returned
		// true.
		logUserAgentType(jobState.getTaxAtSource().getSuccess().getAddresseeContext().getUserAgent());
	}
}
