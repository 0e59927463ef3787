/*
 * Turns the tax-at-source part of a salary declaration into the shared integration model, as the
 * TAS-domain variant of the request transformer registered under its own Spring bean name. Several
 * methods read only the first tax-at-source entry of a list, either the institution identification
 * or the totals. Each of them assumes that list is non-empty and that its element has the
 * tax-at-source subtype it is cast to. getProducts flattens the totals into code-keyed groups.
 * getPersons extends the persons built by the base class with per-salary tax-at-source records
 * matched by list position.
 */
package ch.telvaro.step.receiver.elm4.transformer.request;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsCorrectionMonthType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.StateSuccessBaseType;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("elm4TasTransformer")
public class TasTransformer extends AbstractRequestTransformer implements RequestTransformer {
	
	@Override
	public DomainType getDomain() {
		return DomainType.TAS;
	}
	
	@Override
	public ContractType getContractDetails(final CompanyType company) {
		// Starts from the base class contract, then replaces its customer identity, contract
		// identity and payroll unit with values from the first tax-at-source institution entry;
		// both identity fields receive that entry's customer identity.
		final ContractType result = super.getContractDetails(company);
		// The cast and get(0) throw if the list is empty or its first element is a different
		// identification subtype.
		final TaxAtSourceCustomerIdentificationType identificationType = (TaxAtSourceCustomerIdentificationType) company
		        .getInstitutions().getTaxAtSource().get(0);
		result.setCustomerIdentity(identificationType.getCustomerIdentity());
		result.setContractIdentity(identificationType.getCustomerIdentity());
		result.setPayrollUnit(identificationType.getPayrollUnit());
		return result;
	}
	
	@Override
	public GetResultIntegrationType transformGetResult(GetResultFromDeclareSalaryConsumerType getResultConsumer) {
		final GetResultIntegrationType getResult = new GetResultIntegrationType();
		// The distributor request combines the consumer's distributor context with the inner
		// request context. Key and password are read from the tax-at-source identification, so
		// that part of the request's domain must be present.
		getResult.setDistributorRequest(createDistributorRequest(getResultConsumer.getDistributorRequestContext(), getResultConsumer
		        .getGetResultFromDeclareSalary().getRequestContext()));
		getResult.setDomain(getDomain());
		getResult.setKey(getResultConsumer.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getKey());
		getResult.setPassword(getResultConsumer.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getPassword());
		
		return getResult;
	}
	
	@Override
	public NotificationsType getComments(CustomerIdentificationType customerIdentificationType) {
		// Only the comment of the first tax-at-source entry is returned; comments on any further
		// entries are not read.
		return customerIdentificationType.getTaxAtSource().get(0).getComment();
	}
	
	@Override
	public JobStateType getJobState(CustomerIdentificationType customerIdentificationType, StateSuccessBaseType stateSuccessBaseType,
	        SalaryDeclarationIntegrationResult salaryIntegrationResult) {
		final JobStateType jobState = new JobStateType();

		// The base class builds the reduced working state. This method only adds the institution
		// reference from the first tax-at-source entry and wraps the state as the job's
		// tax-at-source state.
		final ReducedWorkingStateMultiType workingStateMultiType = getJob(customerIdentificationType, stateSuccessBaseType,
		        salaryIntegrationResult);
		workingStateMultiType.setInstitutionIDRef(((TaxAtSourceCustomerIdentificationType) customerIdentificationType.getTaxAtSource()
		        .get(0)).getInstitutionID());
		jobState.setTaxAtSource(workingStateMultiType);

		return jobState;
	}
	
	@Override
	public ProductsType getProducts(CompanyType company) {
		// Only the first totals entry is used. Groups are added in a fixed order: the current
		// month, then one group per correction month in source order, then the year. For example,
		// two correction months yield four groups.
		final TaxAtSourceTotalsType totals = (TaxAtSourceTotalsType) company.getSalaryTotals().getTaxAtSourceTotals().get(0);
		final ProductsType productsType = new ProductsType();
		
		// month: total per month
		GroupType totalMonth = new GroupType();
		// Group codes pack the group value and its qualifiers into one semicolon-separated string,
		// here the group value followed by the current month.
		totalMonth.setCode(SalaryGroup.TAS_MONTH.getValue() + ";" + totals.getTotalMonth().getCurrentMonth());
		
		CategoryType taxableEarning = new CategoryType();
		taxableEarning.setCode(SalaryCategory.TAS_TAXEARNINGS.getValue());
		// Each total goes into the female amount slot while the male slot is set to zero, here
		// with scale 2 so it reads 0.00.
		taxableEarning.setAmountFemale(totals.getTotalMonth().getTotalTaxableEarning());
		taxableEarning.setAmountMale(BigDecimal.ZERO.setScale(2));
		totalMonth.getCategory().add(taxableEarning);
		
		CategoryType commission = new CategoryType();
		commission.setCode(SalaryCategory.TAS_COMMISSION.getValue());
		commission.setAmountFemale(totals.getTotalMonth().getTotalCommission());
		commission.setAmountMale(BigDecimal.ZERO.setScale(2));
		totalMonth.getCategory().add(commission);
		
		CategoryType taxAtSourcec = new CategoryType();
		taxAtSourcec.setCode(SalaryCategory.TAS_TAS.getValue());
		taxAtSourcec.setAmountFemale(totals.getTotalMonth().getTotalTaxAtSource());
		taxAtSourcec.setAmountMale(BigDecimal.ZERO.setScale(2));
		totalMonth.getCategory().add(taxAtSourcec);
		productsType.getGroup().add(totalMonth);
		
		for (TaxAtSourceTotalsCorrectionMonthType correction : totals.getCorrectionMonth()) {
			GroupType correctionMonth = new GroupType();
			// Correction groups use the correction-specific group and category codes, keyed by the
			// corrected month; their zero male amounts have scale 0, unlike the 0.00 in the month
			// group.
			correctionMonth.setCode(SalaryGroup.TAS_CORRECTION.getValue() + ";" + correction.getMonth());
			
			taxableEarning = new CategoryType();
			taxableEarning.setCode(SalaryCategory.TAS_CORRECTION_TAXEARNINGS.getValue());
			taxableEarning.setAmountFemale(correction.getTotalTaxableEarning());
			taxableEarning.setAmountMale(BigDecimal.ZERO);
			correctionMonth.getCategory().add(taxableEarning);
			
			commission = new CategoryType();
			commission.setCode(SalaryCategory.TAS_CORRECTION_COMMISSION.getValue());
			commission.setAmountFemale(correction.getTotalCommission());
			commission.setAmountMale(BigDecimal.ZERO);
			correctionMonth.getCategory().add(commission);
			
			taxAtSourcec = new CategoryType();
			taxAtSourcec.setCode(SalaryCategory.TAS_CORRECTION_TAS.getValue());
			taxAtSourcec.setAmountFemale(correction.getTotalTaxAtSource());
			taxAtSourcec.setAmountMale(BigDecimal.ZERO);
			correctionMonth.getCategory().add(taxAtSourcec);
			productsType.getGroup().add(correctionMonth);
		}
		
		// year
		GroupType totalYear = new GroupType();
		// The year group code carries the period bounds, each converted from the XML date to a
		// LocalDate and formatted with the DATE_DB pattern, then joined as group;from;to.
		String from = DatePattern.DATE_DB.format(XMLUtils.getLocalDate(totals.getTotalYear().getPeriod().getFrom()));
		String to = DatePattern.DATE_DB.format(XMLUtils.getLocalDate(totals.getTotalYear().getPeriod().getUntil()));
		
		totalYear.setCode(SalaryGroup.TAS_YEAR.getValue() + ";" + from + ";" + to);
		
		taxableEarning = new CategoryType();
		// The year group reuses the month group's category codes, not the correction codes.
		taxableEarning.setCode(SalaryCategory.TAS_TAXEARNINGS.getValue());
		taxableEarning.setAmountFemale(totals.getTotalYear().getTotalTaxableEarning());
		taxableEarning.setAmountMale(BigDecimal.ZERO);
		totalYear.getCategory().add(taxableEarning);
		
		commission = new CategoryType();
		commission.setCode(SalaryCategory.TAS_COMMISSION.getValue());
		commission.setAmountFemale(totals.getTotalYear().getTotalCommission());
		commission.setAmountMale(BigDecimal.ZERO);
		totalYear.getCategory().add(commission);
		
		taxAtSourcec = new CategoryType();
		taxAtSourcec.setCode(SalaryCategory.TAS_TAS.getValue());
		taxAtSourcec.setAmountMale(BigDecimal.ZERO);
		taxAtSourcec.setAmountFemale(totals.getTotalYear().getTotalTaxAtSource());
		totalYear.getCategory().add(taxAtSourcec);
		productsType.getGroup().add(totalYear);
		
		return productsType;
	}
	
	@Override
	public PersonsType getPersons(CompanyType company) {
		// The loop pairs source and destination persons by index, so it relies on the base class
		// producing one destination person per staff member in the same order.
		final PersonsType persons = super.getPersons(company);
		
		final List<PersonType> personsList = company.getStaff().getPerson();
		for (int i = 0; i < personsList.size(); i++) {
			final PersonType srcPerson = personsList.get(i);
			final ch.telvaro.step.shared.elm.bi.integration.PersonType dstPerson = (ch.telvaro.step.shared.elm.bi.integration.PersonType) persons
			        .getPerson().get(i);
			// Every person gets a salaries container, even one without tax-at-source salaries, in
			// which case the container stays empty.
			final SalariesType salaries = new SalariesType();
			dstPerson.setSalaries(salaries);
			if (srcPerson.getTaxAtSourceSalaries() == null) {
				continue;
			}
			
			for (TaxAtSourceSalaryType srcSalary : srcPerson.getTaxAtSourceSalaries().getTaxAtSourceSalary()) {
				final TASSalaryType dstSalary = new TASSalaryType();
				// One destination record is added per source salary, and only its municipality ID
				// is copied.
				salaries.getTASSalaries().add(dstSalary);
				
				dstSalary.setTaxAtSourceMunicipalityID(srcSalary.getTaxAtSourceMunicipalityID());
				// -- not implemented: startSuspensionTaxAtSource, tariff, changeTariff, maxNumberOfRecords, limitToRemove, ....
			}
		}
		
		return persons;
	}
}
