/*
 * Prepares salary declaration requests for the UVG domain, whose data sits in the UVGLAA entries,
 * as a Spring-managed Generator. clearDomains removes every other domain, unemployment
 * certificates included, so only UVGLAA addressees, salaries, institutions, totals and counters
 * remain. The replace methods then overwrite one identification field on every UVGLAA institution
 * of the company. For a consumer request, removeInsuranceId narrows all UVGLAA data to the entries
 * tied to a single institution id. createDistributorInstitutions copies the UVGLAA institutions
 * into a fresh identification object, and hasSalaries, isDomain and getControlMultiTypes read the
 * UVGLAA parts of a request or response.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAASalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAATotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GeneratorUVG extends Generator {

    /**
     * Returns UVG, the GeneratorEnum.Domain value this generator is associated with.
     */
    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.UVG;
    }

    /**
     * The job, its addressees, the salary declaration and its company must be present, since they
     * are dereferenced without a check. Staff, institutions, totals and counters are null-checked
     * and skipped when absent. UVGLAA is left out of every group below, so its addressees, person
     * salaries, institutions, totals and salary tag counter survive for later filtering.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        // Addressees
        salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setStatistic(null);
        // Unemployment certificates are removed here as well as per person and in the counters, so
        // a cleared UVG request carries none of them.
        salaryDeclarationRequestType.getJob().getAddressees().setUnemploymentCertificates(null);

        // Salaries
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            // Each person keeps only UVGLAA salaries; every other salary block, certificates
            // included, becomes null.
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
                person.setUnemploymentCertificates(null);
            }
        }

        // Institutions
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions()) {
            // Tax is a list under institutions and is emptied, unlike the single Tax addressee,
            // which is set to null; Statistic is the only institution entry set to null.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        // Totals
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            // Emptying these lists keeps the SalaryTotals element and its UVGLAA totals, which
            // removeInsuranceId later filters by institution reference.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        // Counters
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            // Counter fields become null, that is absent, rather than 0. The UVGLAA tag counter is
            // not in this list and keeps its value.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * Writes the value as the insurance id of every UVGLAA institution of the company; an empty
     * list leaves the request unchanged. Unlike in clearDomains, the institutions container is not
     * null-checked here, so it must exist. The four replace methods share this loop and differ
     * only in the field they set.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String institutionId) {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA()) {
            institution.setInsuranceID(institutionId);
        }
    }

    /**
     * Sets the insurance company name on each UVGLAA institution, under the same non-null
     * institutions precondition.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String insuranceName) {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA()) {
            institution.setInsuranceCompanyName(insuranceName);
        }
    }

    /**
     * Sets the customer identity on each UVGLAA institution; the institutions container must be
     * present.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String customerIdentity) {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA()) {
            institution.setCustomerIdentity(customerIdentity);
        }
    }

    /**
     * Sets the contract identity on each UVGLAA institution; the institutions container must be
     * present.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String contractIdentity) {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA()) {
            institution.setContractIdentity(contractIdentity);
        }
    }

    /**
     * Returns true at the first person with a present, non-empty UVGLAA salary list. A null staff,
     * or persons whose lists are null or empty, give false. After removeInsuranceId, a person
     * whose UVG salaries were all filtered out has a null container and so counts as having none.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (null != person.getUVGLAASalaries() && !person.getUVGLAASalaries().getUVGLAASalary().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Detects a UVG response by a non-null UVGLAA salary result; getSalaryResult must not return
     * null.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getUVGLAA() != null;
    }

    /**
     * Supplies the job's UVGLAA addressee controls, the same list that removeInsuranceId filters
     * by institution reference.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA();
    }

    /**
     * Builds a new identification object whose UVGLAA list holds the input's UVGLAA entries; every
     * other domain list starts empty. addAll copies references, so the institution objects are
     * shared with the input, and a change made through one shows in the other.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getUVGLAA().addAll(institutions.getUVGLAA());

        return distributorInstitutions;
    }

    /**
     * Keeps only the data tied to insuranceId in five places: distributor context institutions,
     * job addressee controls, company institutions, each person's UVGLAA salaries and the UVGLAA
     * totals. Each pass first collects the non-matching entries and then calls removeAll, because
     * removing inside the for-each would throw ConcurrentModificationException. For example,
     * institutions A, B and C with insuranceId B collect A and C and leave only B. Matching calls
     * equals on each entry's id, so an entry without an id throws NullPointerException, and a null
     * insuranceId removes every entry.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumerType, String insuranceId) {
        List<BaseCustomerIdentificationMultiType> removeDistributorInstitutions = new ArrayList<>();
        // The distributor request context and its institutions must exist, since neither is
        // null-checked.
        for (BaseCustomerIdentificationMultiType institution : declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getUVGLAA()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeDistributorInstitutions.add(institution);
            }
        }
        declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getUVGLAA().removeAll(removeDistributorInstitutions);


        // Controls are matched by their institution reference rather than by an institution id.
        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getUVGLAA()) {
            if (!control.getInstitutionIDRef().equals(insuranceId)) {
                removeControls.add(control);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getUVGLAA().removeAll(removeControls);


        // Company institutions are matched on getInstitutionID, while the replace methods above
        // write setInsuranceID.
        List<BaseCustomerIdentificationMultiType> removeInstitutions = new ArrayList<>();
        for (BaseCustomerIdentificationMultiType institution : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeInstitutions.add(institution);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().removeAll(removeInstitutions);

        // Staff is dereferenced without a check here, so the consumer request must contain it.
        for (PersonType person : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            // persons without UVG salaries have nothing to filter
            if (null == person.getUVGLAASalaries()) {
                continue;
            }
            List<UVGLAASalaryType> removeSalaries = new ArrayList<>();
            for (UVGLAASalaryType salary : person.getUVGLAASalaries().getUVGLAASalary()) {
                if (!salary.getInstitutionIDRef().equals(insuranceId)) {
                    removeSalaries.add(salary);
                }
            }
            person.getUVGLAASalaries().getUVGLAASalary().removeAll(removeSalaries);
            // A person left with no UVGLAA salaries gets a null container rather than an empty
            // one, so no empty salary block stays in the request.
            if (person.getUVGLAASalaries().getUVGLAASalary().isEmpty()) {
                person.setUVGLAASalaries(null);
            }
        }

        // Totals are filtered by institution reference in the same way. Salary totals must be
        // present because they are not null-checked, and the UVGLAA tag counter is not recomputed.
        List<UVGLAATotalsType> removeTotals = new ArrayList<>();
        for (UVGLAATotalsType total : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals()) {
            if (!total.getInstitutionIDRef().equals(insuranceId)) {
                removeTotals.add(total);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().removeAll(removeTotals);
    }
}
