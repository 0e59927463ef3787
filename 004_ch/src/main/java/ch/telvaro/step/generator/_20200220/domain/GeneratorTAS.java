/*
 * Narrows a salary declaration request to the tax-at-source domain and reads or rewrites only that
 * domain's data. clearDomains strips every other domain from the addressees, staff salaries,
 * institutions, totals and counters, and the replace methods write new values into each
 * tax-at-source institution entry. removeInsuranceId trims a consumer request so that
 * institutions, controls, salaries and totals keep only entries tied to one institution ID.
 * hasSalaries and isDomain report whether a request or a result carries tax-at-source data. The
 * class declares no fields; every method works directly on the objects passed in.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GeneratorTAS extends Generator {
    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.TAS;
    }

    /**
     * Removes every domain except tax-at-source. List-valued parts are emptied with clear() and
     * single-valued parts are set to null. Staff, institutions, salary totals and salary counters
     * are optional and each is skipped when null, but job, addressees, salary declaration and
     * company are dereferenced directly, so they must be present.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType request) {
        request.getJob().getAddressees().getAHVAVS().clear();
        request.getJob().getAddressees().getFAKCAF().clear();
        request.getJob().getAddressees().getUVGLAA().clear();
        request.getJob().getAddressees().getUVGZLAAC().clear();
        request.getJob().getAddressees().getKTGAMC().clear();
        request.getJob().getAddressees().getBVGLPP().clear();
        // Tax is a single addressee object rather than a list, so it is removed by setting it to
        // null.
        request.getJob().getAddressees().setTax(null);
        request.getJob().getAddressees().getTaxCrossborder().clear();
        request.getJob().getAddressees().setStatistic(null);
        request.getJob().getAddressees().setUnemploymentCertificates(null);

        // Every person loses all salary wrappers except the tax-at-source one, so hasSalaries
        // afterwards sees only tax-at-source salaries.
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
                person.setUnemploymentCertificates(null);
            }
        }

        if (null != request.getSalaryDeclaration().getCompany().getInstitutions()) {
            request.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        // No tax-at-source totals list is cleared here, so existing tax-at-source totals survive.
        if (null != request.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        // Counters are nullable objects, and null drops them; no tax-at-source counter is set
        // here, so it keeps its value.
        if (null != request.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * The institution ID is stored as the canton of each tax-at-source institution. The string is
     * converted through the canton enum, so it must be one of that enum's values. With two entries
     * in the list, both receive the same canton.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType request, String institutionId) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource()) {
            institution.setCantonID(CantonAddressType.fromValue(institutionId));
        }
    }

    /**
     * Does nothing for this domain, so the request stays unchanged.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType request, String insuranceName) {

    }

    /**
     * Writes the same customer identity into every tax-at-source institution; an empty list leaves
     * the request unchanged.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType request, String customerIdentity) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource()) {
            institution.setCustomerIdentity(customerIdentity);
        }
    }

    /**
     * The contract identity is stored as the payroll unit of each tax-at-source institution.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType request, String contractIdentity) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource()) {
            institution.setPayrollUnit(contractIdentity);
        }
    }

    /**
     * Returns true as soon as one person has a tax-at-source wrapper with at least one salary. A
     * wrapper with an empty list counts as no salary, and a missing staff element gives false.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType request) {
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (null != person.getTaxAtSourceSalaries() && !person.getTaxAtSourceSalaries().getTaxAtSourceSalary().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The result belongs to this domain exactly when its salary result has a tax-at-source part;
     * the salary result itself must not be null.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getTaxAtSource() != null;
    }

    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource();
    }

    /**
     * Builds a fresh identification holding only the tax-at-source entries of the input. The
     * entries are added by reference, so both objects point to the same institution objects.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getTaxAtSource().addAll(institutions.getTaxAtSource());
        return distributorInstitutions;
    }

    /**
     * Keeps only data that belongs to insuranceId. Each collection's entries whose ID or reference
     * differs are removed, in order: distributor institutions, addressee controls, company
     * institutions, each person's salaries, then totals. Example with IDs A, B and C and
     * insuranceId B: A and C are removed and B remains.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType consumer, final String insuranceId) {
        // Mismatches are gathered first and removed after the loop, because removing during a
        // for-each over the same list would throw a ConcurrentModificationException.
        List<TaxAtSourceCustomerIdentificationType> removeDistributorInstitutions = new ArrayList<>();
        for (TaxAtSourceCustomerIdentificationType institution : consumer.getDistributorRequestContext().getInstitutions().getTaxAtSource()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeDistributorInstitutions.add(institution);
            }
        }
        consumer.getDistributorRequestContext().getInstitutions().getTaxAtSource().removeAll(removeDistributorInstitutions);

        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : consumer.getDeclareSalary().getJob().getAddressees().getTaxAtSource()) {
            if (!control.getInstitutionIDRef().equals(insuranceId)) {
                removeControls.add(control);
            }
        }
        consumer.getDeclareSalary().getJob().getAddressees().getTaxAtSource().removeAll(removeControls);

        List<TaxAtSourceCustomerIdentificationType> removeInstitutions = new ArrayList<>();
        for (TaxAtSourceCustomerIdentificationType institution : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeInstitutions.add(institution);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().removeAll(removeInstitutions);

        // Staff is dereferenced without a null check; a person without a tax-at-source salary
        // wrapper is skipped.
        for (PersonType person : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            if (null == person.getTaxAtSourceSalaries()) {
                continue;
            }
            List<TaxAtSourceSalaryType> removeSalaries = new ArrayList<>();
            for (TaxAtSourceSalaryType salary : person.getTaxAtSourceSalaries().getTaxAtSourceSalary()) {
                if (!salary.getInstitutionIDRef().equals(insuranceId)) {
                    removeSalaries.add(salary);
                }
            }
            person.getTaxAtSourceSalaries().getTaxAtSourceSalary().removeAll(removeSalaries);
            // A wrapper left with no salaries is set to null, so the person carries no empty
            // tax-at-source element.
            if (person.getTaxAtSourceSalaries().getTaxAtSourceSalary().isEmpty()) {
                person.setTaxAtSourceSalaries(null);
            }
        }

        // Salary totals are dereferenced without a null check, so they must be present.
        List<TaxAtSourceTotalsType> removeTotals = new ArrayList<>();
        for (TaxAtSourceTotalsType total : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals()) {
            if (!total.getInstitutionIDRef().equals(insuranceId)) {
                removeTotals.add(total);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().removeAll(removeTotals);
    }
}
