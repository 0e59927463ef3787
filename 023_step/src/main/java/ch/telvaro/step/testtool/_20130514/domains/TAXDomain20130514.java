/*
 * Handles the "tax" domain of the 20130514 salary declaration, registered with the strategy under
 * that key. replace sets the residence canton of every staff person from the test setting's
 * institution id. hasSuccess and logUserAgent read the tax branch of the job state, whose success
 * type carries no credentials.
 */
package ch.telvaro.step.testtool._20130514.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAndEXType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxStateSuccessType;

import org.springframework.stereotype.Component;

/** Replaces "ResidenceCanton" field with test settings. */
@Component
public class TAXDomain20130514 extends AbstractDomain20130514 {

	@Override
	public String getDomain() {
		return "tax";
	}

	@Override
	public void replace(TestSetting testSetting, DeclareSalaryConsumerType request) {
		// Every person gets the same canton; an empty staff list leaves the request unchanged.
		// fromValue runs once per person, so an invalid id throws at the first person.
		for (PersonType person : request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
			person.getParticulars().setResidenceCanton(
			        CantonAndEXType.fromValue(testSetting.getInstitutionId()));
		}
	}

	@Override
	public boolean hasSuccess(DeclareSalaryConsumerResponseType response) {
		// This calls the TaxStateSuccessType overload, which returns false for null and logs
		// whether processFinished is set.
		TaxStateSuccessType success = response.getJobState().getTax().getSuccess();
		return hasSuccess(success);
	}

	@Override
	public boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer) {
		return false;
	}

	@Override
	public DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
	        DeclareSalaryConsumerResponseType response) {
		return null;
	}

	@Override
	public void logUserAgent(JobStateType jobState) {
		// Like the tas variant, this expects a success with an addressee context present.
		logUserAgentType(jobState.getTax().getSuccess().getAddresseeContext().getUserAgent());
	}

}
