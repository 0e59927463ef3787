/*
 * Tailors a salary declaration request to the statistic branch. clearDomains removes every other
 * addressee, salary, institution, total and counter branch and leaves the statistic parts in
 * place. replaceCustomerIdentity writes the payroll unit of the statistic institution, and
 * hasSalaries tests for statistic salaries without altering the request. Institution, contract and
 * insurance-name replacement do nothing here, and because getControlMultiTypes and
 * removeInsuranceId are not overridden, hasMultipleJobs is false, getInsuranceIds is empty and
 * removeInsuranceId changes nothing.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import org.springframework.stereotype.Component;

/**
 * The inherited register method files this bean under BFS once Spring has created and injected it.
 */
@Component
public class GeneratorBFS extends Generator {


    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.BFS;
    }

    /**
     * The AHVAVS branch is cleared here. The statistic addressee, person salaries, institution and
     * counter are left untouched.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        // The addressee lists are cleared without a null check, so the job and its addressees must
        // be non-null. The company sections further down are each skipped when null.
        salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP().clear();
        // Tax and unemployment certificates are single values on the addressees, so they are
        // nulled instead of cleared.
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setUnemploymentCertificates(null);

        // Every salary branch except statistic salaries is nulled. Afterwards removeEmptyPersons
        // drops only persons that have no statistic salaries container.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType personType : salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getStaff()
                    .getPerson()) {
                // AHVAVS salaries are nulled too, so no person keeps data from that branch.
                personType.setAHVAVSSalaries(null);
                personType.setFAKCAFSalaries(null);
                personType.setUVGLAASalaries(null);
                personType.setUVGZLAACSalaries(null);
                personType.setKTGAMCSalaries(null);
                personType.setBVGLPPSalaries(null);
                personType.setTaxSalaries(null);
                personType.setTaxAtSourceSalaries(null);
                personType.setTaxCrossborderSalaries(null);
                personType.setUnemploymentCertificates(null);
            }
        }
        // Statistic is not in this block, so the company's statistic institution remains available
        // to replaceCustomerIdentity and createDistributorInstitutions.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions()) {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getInstitutions()
                    .getUVGZLAAC()
                    .clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getInstitutions()
                    .getTaxAtSource()
                    .clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getInstitutions()
                    .getTaxCrossborder()
                    .clear();
        }

        // Clears the AHVAVS totals together with the others. No statistic totals are touched.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getAHVAVSTotals()
                    .clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getUVGZLAACTotals()
                    .clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getKTGAMCTotals()
                    .clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getBVGLPPTotals()
                    .clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getTaxAtSourceTotals()
                    .clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryTotals()
                    .getTaxCrossborderTotals()
                    .clear();
        }

        // Every counter except the statistic one is nulled, including the AHVAVS and tax annuity
        // counters.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfAHVAVSSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfFAKCAFSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfUVGLAASalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfUVGZLAACSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfKTGAMCSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfBVGLPPSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfTaxSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfTaxAnnuityTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfTaxAtSourceSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfTaxCrossborderSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfUnemploymentCertificateTags(null);
        }
    }

    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String name) {
        // not used in BFS
    }

    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String institutionId) {
        // not used in BFS
    }

    /**
     * Sets the payroll unit on the company's statistic institution. Institutions and statistic
     * must both be non-null, since neither is checked.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String uid) {
        salaryDeclarationRequestType
                .getSalaryDeclaration()
                .getCompany()
                .getInstitutions()
                .getStatistic()
                .setPayrollUnit(uid);
    }

    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType,
                                        String contractIdentity) {
        // not used in BFS
    }


    /**
     * Read-only, unlike the AHVAVS version: it never removes anyone. For example, persons holding
     * null, an empty list and one salary make it return true when it reaches the third. With no
     * staff, or with no such person, it returns false.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType personType : salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getStaff()
                    .getPerson()) {
                // A null container and an empty list both count as having no salaries.
                if (null != personType.getStatisticSalaries() && !personType
                        .getStatisticSalaries()
                        .getStatisticSalary()
                        .isEmpty()) {
                    // Stops at the first match, so later persons are not inspected.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A response belongs to this domain when its salary result has a statistic part.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getStatistic() != null;
    }

    /**
     * Returns a new identification object that refers to the same statistic object as the input
     * and has no other branch set.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(
        CustomerIdentificationType customerIdentificationType) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.setStatistic(customerIdentificationType.getStatistic());
        return distributorInstitutions;
    }

}
