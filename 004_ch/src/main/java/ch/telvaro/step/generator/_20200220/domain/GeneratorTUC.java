/*
 * Prepares salary declaration requests for the TUC domain as a Spring-managed Generator.
 * clearDomains removes every other domain's addressees, person salaries, institutions, totals and
 * counters from a request, but leaves unemployment certificates in place; hasSalaries then reports
 * whether any person still holds a certificate. Of the replace hooks, only replaceInstitutionId
 * changes anything here: it writes the given value as each certified person's residence canton.
 * isDomain recognises a declare-salary response by its unemployment certificate result, and
 * createDistributorInstitutions yields no institutions for this domain.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.common._20200220.common.CantonAndEXType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import org.springframework.stereotype.Component;

@Component
public class GeneratorTUC extends Generator {

    /**
     * Returns TUC, the GeneratorEnum.Domain value this generator is associated with.
     */
    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.TUC;
    }

    /**
     * The job, its addressees, the salary declaration and its company are dereferenced without a
     * check, so they must be present. Staff, institutions, totals and counters may each be null,
     * and that group is then skipped. Multi-valued addressee entries are emptied with clear() on
     * the request's own lists, while the single Tax and Statistic addressees are set to null.
     * Nothing tied to unemployment certificates is touched anywhere in this method.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        // Addressees
        salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setStatistic(null);

        // Salaries
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            // Every person loses all ten non-certificate salary blocks, which become null. Their
            // unemployment certificates stay, and those are what hasSalaries checks afterwards.
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
            }
        }

        // Institutions
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions()) {
            // Each institution group is a list that is emptied, including Tax, which is a list
            // here, unlike the single Tax addressee above. Statistic is the only single-valued
            // entry and is set to null.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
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
            // Emptying the totals lists keeps the SalaryTotals element itself in the request; only
            // its entries for these domains disappear.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        // Counters
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            // Counters are set to null rather than 0, so each tag count becomes absent instead of
            // reporting zero. No unemployment certificate counter is reset here.
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
        }
    }

    /**
     * Uses the institutionId argument as a canton code. For each person whose certificate
     * container is non-null, the residence canton is set to
     * CantonAndEXType.fromValue(institutionId), so the value must be one the canton enum accepts,
     * and the person's particulars must exist. The assignment runs once per certificate with the
     * same value. For example, two persons with 2 and 0 certificates: the first gets the canton,
     * and the second keeps their old canton because the loop body never runs.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String institutionId) {
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (person.getUnemploymentCertificates() != null) {
                    for (TaxSalaryType salary : person.getUnemploymentCertificates().getUnemploymentCertificate()) {
                        person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(institutionId));
                    }
                }
            }
        }
    }

    /**
     * The request is left unchanged; this domain has no insurance name to rewrite here.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String insuranceName) {

    }

    /**
     * Also a no-op for this domain: no customer identity is written.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String customerIdentity) {

    }

    /**
     * Also a no-op: no contract identity is written for this domain.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String contractIdentity) {

    }

    /**
     * Returns true at the first person whose certificate container is present and holds at least
     * one certificate. A null staff, a null container or an empty list all count as no salaries.
     * For example, persons with a null container, an empty list and one certificate give true only
     * on reaching the third.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (null != person.getUnemploymentCertificates() && !person.getUnemploymentCertificates().getUnemploymentCertificate().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches a response when its salary result carries an unemployment certificate. The salary
     * result itself is dereferenced unchecked, so it must be present.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getUnemploymentCertificate() != null;
    }

    /**
     * Returns null instead of a CustomerIdentificationType, so a caller receives no distributor
     * institutions for this domain and must not dereference the result.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        return null;
    }
}
