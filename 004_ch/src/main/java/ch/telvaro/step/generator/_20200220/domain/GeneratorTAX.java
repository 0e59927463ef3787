/*
 * Narrows a salary declaration request to the tax domain, where salaries, annuities and ownership
 * right details sit under each person's tax salaries. clearDomains removes every other domain, and
 * replaceInstitutionId writes a canton into the particulars of persons that have tax entries. The
 * customer identity, insurance name and contract identity replacements do nothing here, and
 * createDistributorInstitutions returns null. hasSalaries and isDomain report whether a request or
 * a result carries tax data.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.common._20200220.common.CantonAndEXType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.OwnershipRightDetailType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAnnuityType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import org.springframework.stereotype.Component;

@Component
public class GeneratorTAX extends Generator {
    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.TAX;
    }

    /**
     * Removes every domain except tax, clearing lists and nulling single-valued parts. Staff,
     * institutions, salary totals and salary counters are each skipped when null, while job,
     * addressees, salary declaration and company must be present.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType request) {
        request.getJob().getAddressees().getAHVAVS().clear();
        request.getJob().getAddressees().getFAKCAF().clear();
        request.getJob().getAddressees().getUVGLAA().clear();
        request.getJob().getAddressees().getUVGZLAAC().clear();
        request.getJob().getAddressees().getKTGAMC().clear();
        request.getJob().getAddressees().getBVGLPP().clear();
        // The tax-at-source addressees are a list here, so they are emptied rather than set to
        // null.
        request.getJob().getAddressees().getTaxAtSource().clear();
        request.getJob().getAddressees().getTaxCrossborder().clear();
        request.getJob().getAddressees().setStatistic(null);
        request.getJob().getAddressees().setUnemploymentCertificates(null);

        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                // Tax salaries are the only salary wrapper left on each person.
                person.setTaxAtSourceSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
                person.setUnemploymentCertificates(null);
            }
        }

        // Tax institutions are not cleared, so they stay in place.
        if (null != request.getSalaryDeclaration().getCompany().getInstitutions()) {
            request.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        if (null != request.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        // The tax salary and tax annuity counters are not reset, so they keep their values.
        if (null != request.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * The residence canton in each person's particulars is set to institutionId, converted through
     * the canton enum, if that person has at least one tax salary, annuity or ownership right
     * detail. The loop variables are never read, so a person with three tax salaries gets the same
     * canton written three times. A person without a tax salary wrapper, or with all three lists
     * empty, keeps the canton it had.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType request, String institutionId) {
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if(person.getTaxSalaries() != null){
                    for (TaxSalaryType salary : person.getTaxSalaries().getTaxSalary()) {
                        person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(institutionId));
                    }
                    for (TaxAnnuityType salary : person.getTaxSalaries().getTaxAnnuity()) {
                        person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(institutionId));
                    }
                    for (OwnershipRightDetailType salary : person.getTaxSalaries().getOwnershipRightDetail()) {
                        person.getParticulars().setResidenceCanton(CantonAndEXType.fromValue(institutionId));
                    }
                }
            }
        }
    }

    /**
     * Does nothing for this domain, and the same holds for the insurance name and contract
     * identity replacements below.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType request, String customerIdentity) {

    }

    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType request, String insuranceName) {

    }

    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType request, String contractIdentity) {

    }

    /**
     * Returns true for the first person whose tax salaries wrapper holds a salary, an annuity or
     * an ownership right detail. A wrapper whose three lists are all empty counts as no salary,
     * and a missing staff element gives false.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType request) {
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (null != person.getTaxSalaries() && !person.getTaxSalaries().getTaxSalary().isEmpty()) {
                    return true;
                }
                if (null != person.getTaxSalaries() && !person.getTaxSalaries().getTaxAnnuity().isEmpty()) {
                    return true;
                }
                if (null != person.getTaxSalaries() && !person.getTaxSalaries().getOwnershipRightDetail().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The result belongs to this domain exactly when its salary result has a tax part; the salary
     * result itself must not be null.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getTax() != null;
    }

    /**
     * Returns null for this domain, so callers must handle a null result rather than an empty
     * identification.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        return null;
    }
}
