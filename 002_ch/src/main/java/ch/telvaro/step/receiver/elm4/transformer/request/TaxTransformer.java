/*
 * Maps the tax domain of a salary declaration into the shared integration model as the TAX variant
 * of the request transformer. Unlike the tax-at-source variant, it supplies no products or
 * comments. It builds the job state itself, using a fixed canton and counts taken from the process
 * checker's tax result. For each person it records only how many tax salaries and annuities were
 * declared, as empty marker entries.
 */
package ch.telvaro.step.receiver.elm4.transformer.request;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAndEXType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAnnuityType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.StateSuccessBaseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxQuittanceType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxStateSuccessType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxWorkingStateConsumerType;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("elm4TaxTransformer")
public class TaxTransformer extends AbstractRequestTransformer implements RequestTransformer {

    /**
     * Canton reported in every tax job state; it starts as BE and nothing in this class changes
     * it.
     */
    private CantonAndEXType cantonId = CantonAndEXType.BE;

    @Override
    public DomainType getDomain() {
        return DomainType.TAX;
    }

    @Override
    public ContractType getContractDetails(final CompanyType company) {
        // No tax-specific contract fields are added; the base class result is returned unchanged.
        return super.getContractDetails(company);
    }

    @Override
    public ProductsType getProducts(CompanyType company) {
        // No product totals are derived for this domain, so callers receive null rather than an
        // empty ProductsType.
        return null;
    }
    
    @Override
    public GetResultIntegrationType transformGetResult(GetResultFromDeclareSalaryConsumerType getResultConsumer) {
        final GetResultIntegrationType getResult = new GetResultIntegrationType();
    	getResult.setDistributorRequest(createDistributorRequest(getResultConsumer.getDistributorRequestContext(), getResultConsumer
    	        .getGetResultFromDeclareSalary().getRequestContext()));
    	getResult.setDomain(getDomain());
        // Key and password are read from the tax identification, so that part of the request's
        // domain must be present.
        getResult.setKey(getResultConsumer.getGetResultFromDeclareSalary().getDomain().getTaxIdentification().getKey());
        getResult.setPassword(getResultConsumer.getGetResultFromDeclareSalary().getDomain().getTaxIdentification().getPassword());
        
    	return getResult;
    }

    @Override
    public NotificationsType getComments(CustomerIdentificationType customerIdentificationType) {
        // Tax comments are not mapped, so null is returned.
        return null;
    }

    @Override
    public JobStateType getJobState(CustomerIdentificationType customerIdentificationType, StateSuccessBaseType stateSuccessBaseType,
            SalaryDeclarationIntegrationResult salaryIntegrationResult) {
        final JobStateType jobState = new JobStateType();
        
        final TaxWorkingStateConsumerType taxWorkingStateConsumerType = new TaxWorkingStateConsumerType();
        taxWorkingStateConsumerType.setCanton(cantonId);
        final TaxStateSuccessType taxStateSuccessType = new TaxStateSuccessType();
        final TaxQuittanceType taxQuittanceType = new TaxQuittanceType();
        // Both counts default to zero, so a missing tax result, or one that is not yet finished,
        // still yields a complete quittance.
        taxQuittanceType.setNumberOfTaxSalaryTags(0l);
        taxQuittanceType.setNumberOfTaxAnnuityTags(0l);
        // getProcessCheckerResult() itself is not checked and must be non-null; only the tax
        // result and its finished part may be missing.
        if (salaryIntegrationResult.getProcessCheckerResult().getTaxResult() != null && 
        		salaryIntegrationResult.getProcessCheckerResult().getTaxResult().getFinished() != null) {
            // The finished counts are narrowed with intValue() before the setter takes them as
            // longs.
            taxQuittanceType.setNumberOfTaxSalaryTags(salaryIntegrationResult.getProcessCheckerResult().getTaxResult().getFinished()
                    .getNumberOfTaxSalaryTags().intValue());
            taxQuittanceType.setNumberOfTaxAnnuityTags(salaryIntegrationResult.getProcessCheckerResult().getTaxResult().getFinished()
                    .getNumberOfTaxAnnuityTags().intValue());
        }
        taxStateSuccessType.setProcessFinished(taxQuittanceType);
        taxWorkingStateConsumerType.setSuccess(taxStateSuccessType);
        // The success object was already attached above, so setting addressee context and response
        // state afterwards still reaches the job state; both are copied from the incoming success
        // base.
        taxStateSuccessType.setAddresseeContext(stateSuccessBaseType.getAddresseeContext());
        taxStateSuccessType.setResponseState(stateSuccessBaseType.getResponseState());

        jobState.setTax(taxWorkingStateConsumerType);
        
        return jobState;
    }

    @Override
    public PersonsType getPersons(CompanyType company) {
        final PersonsType persons = super.getPersons(company);

        final List<PersonType> personsList = company.getStaff().getPerson();
        for (int i = 0; i < personsList.size(); i++) {
            final PersonType srcPerson = personsList.get(i);
            final ch.telvaro.step.shared.elm.bi.integration.PersonType dstPerson = (ch.telvaro.step.shared.elm.bi.integration.PersonType) persons
                    .getPerson().get(i);
            // Each destination person is matched by index and always gets a salaries container,
            // which stays empty when there are no tax salaries.
            final SalariesType salaries = new SalariesType();
            dstPerson.setSalaries(salaries);
            if (srcPerson.getTaxSalaries() == null) {
                continue;
            }

            // Source salary contents are not copied; each salary only adds an entry with an empty
            // tax-salary marker.
            for (@SuppressWarnings("unused") TaxSalaryType taxSalaryType : srcPerson.getTaxSalaries().getTaxSalary()) {
                final TAXSalaryType dstSalary = new TAXSalaryType();
                salaries.getTAXSalaries().add(dstSalary);
                dstSalary.setTaxSalary(new EmptyType());
            }
            
            // Annuities are read from the same tax salaries element and appended after all
            // salaries. For example, two salaries and one annuity give three entries: the first
            // two are marked as tax salaries and the last as an annuity.
            for (@SuppressWarnings("unused") TaxAnnuityType taxAnnuityType : srcPerson.getTaxSalaries().getTaxAnnuity()) {
                final TAXSalaryType dstSalary = new TAXSalaryType();
                salaries.getTAXSalaries().add(dstSalary);
                dstSalary.setTaxAnnuity(new EmptyType());
            }
        }

        return persons;
    }
}
