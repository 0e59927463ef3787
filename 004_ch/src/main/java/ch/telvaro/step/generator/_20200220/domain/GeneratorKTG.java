/*
 * Narrows a salary declaration request to its KTGAMC domain and edits the KTGAMC parts in place.
 * clearDomains strips the other domains' addressees, institutions, per-person salaries, totals and
 * counters, and no step in it touches a KTGAMC entry. The replace methods then overwrite one field
 * on every KTGAMC institution of the company. hasSalaries and isDomain report whether a request or
 * a result carries KTGAMC data, while createDistributorInstitutions and removeInsuranceId build
 * and filter the KTGAMC view of a consumer request. Each method reads or changes the objects
 * passed to it, and the class holds no state besides its logger.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GeneratorKTG extends Generator {

    private static final Logger LOG = LoggerFactory.getLogger(GeneratorKTG.class);

    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.KTG;
    }

    /**
     * Removes the listed non-KTGAMC domains so that KTGAMC data is what remains; the KTGAMC
     * addressees, institutions, salaries, totals and counter appear in no block. Job and
     * addressees are read without a null check, so they must be present.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType request) {
        request.getJob().getAddressees().getAHVAVS().clear();
        request.getJob().getAddressees().getFAKCAF().clear();
        request.getJob().getAddressees().getUVGLAA().clear();
        request.getJob().getAddressees().getUVGZLAAC().clear();
        request.getJob().getAddressees().getBVGLPP().clear();
        // Tax, Statistic and UnemploymentCertificates are single values on the addressees rather
        // than lists, so they are set to null instead of cleared.
        request.getJob().getAddressees().setTax(null);
        request.getJob().getAddressees().getTaxAtSource().clear();
        request.getJob().getAddressees().getTaxCrossborder().clear();
        request.getJob().getAddressees().setStatistic(null);
        request.getJob().getAddressees().setUnemploymentCertificates(null);

        // Staff, institutions, totals and counters are each optional; each block runs only when
        // its part exists, so a request lacking any of them is still processed.
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                // Only the salary containers are nulled; the person entries stay, together with
                // any KTGAMC salaries they hold.
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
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
            request.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            request.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        if (null != request.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            request.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        if (null != request.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            // Counters are set to null rather than 0, so the other domains' counts drop out of the
            // request instead of reporting zero tags.
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * Writes the same insurance ID onto every KTGAMC institution; with an empty KTGAMC list
     * nothing changes. The institutions part is read without a null check, so it must exist.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType request, String institutionId) {
        for (BaseCustomerIdentificationMultiType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC()) {
            institution.setInsuranceID(institutionId);
        }
    }

    /**
     * Same loop as replaceInstitutionId, setting the insurance company name on each KTGAMC
     * institution.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType request, String insuranceName) {
        for (BaseCustomerIdentificationMultiType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC()) {
            institution.setInsuranceCompanyName(insuranceName);
        }
    }

    /**
     * Sets the customer identity on each KTGAMC institution, leaving other fields as they were.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType request, String customerIdentity) {
        for (BaseCustomerIdentificationMultiType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC()) {
            institution.setCustomerIdentity(customerIdentity);
        }
    }

    /**
     * Sets the contract identity on each KTGAMC institution.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType request, String contractIdentity) {
        for (BaseCustomerIdentificationMultiType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC()) {
            institution.setContractIdentity(contractIdentity);
        }
    }

    /**
     * Returns true at the first person holding a non-empty KTGAMC salary list. A null staff, no
     * persons, or only null or empty containers give false.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType request) {
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                // The null test comes first so that isEmpty is never called on a missing
                // container.
                if ((null != person.getKTGAMCSalaries()) && !person.getKTGAMCSalaries().getKTGAMCSalary().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A result counts as KTGAMC when its salary result has a KTGAMC part at all, even if that part
     * is empty.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getKTGAMC() != null;
    }

    /**
     * The KTGAMC addressee controls of the job; removeInsuranceId filters the same list on the
     * consumer's declare-salary request.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC();
    }

    /**
     * Builds a new identification object holding only the KTGAMC institutions of the input. addAll
     * adds the same institution objects, not copies, so changing one through the result also
     * changes it in the input.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getKTGAMC().addAll(institutions.getKTGAMC());
        return distributorInstitutions;
    }

    /**
     * Keeps only the KTGAMC data bound to insuranceId and drops the rest in five places:
     * distributor institutions, job controls, company institutions, each person's salaries and the
     * totals. For example, with institutions "A", "B" and "C" and insuranceId "B", "A" and "C" go
     * everywhere and "B" stays. A null insuranceId equals no ID, so every entry is removed.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType consumer, String insuranceId) {
        // Non-matching entries are collected first and removed after the loop, because removing
        // from a list inside its for-each loop would throw ConcurrentModificationException.
        List<BaseCustomerIdentificationMultiType> removeDistributorInstitutions = new ArrayList<>();
        for (BaseCustomerIdentificationMultiType institution : consumer.getDistributorRequestContext().getInstitutions().getKTGAMC()) {
            // Institutions are matched on their InstitutionID, while controls, salaries and totals
            // below are matched on their InstitutionIDRef.
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeDistributorInstitutions.add(institution);
            }
        }
        consumer.getDistributorRequestContext().getInstitutions().getKTGAMC().removeAll(removeDistributorInstitutions);

        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : consumer.getDeclareSalary().getJob().getAddressees().getKTGAMC()) {
            if (!control.getInstitutionIDRef().equals(insuranceId)) {
                removeControls.add(control);
            }
        }
        consumer.getDeclareSalary().getJob().getAddressees().getKTGAMC().removeAll(removeControls);

        List<BaseCustomerIdentificationMultiType> removeInstitutions = new ArrayList<>();
        for (BaseCustomerIdentificationMultiType institution : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeInstitutions.add(institution);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().removeAll(removeInstitutions);

        // Staff is read without a null check here, so the consumer's declaration must contain it.
        for (PersonType person : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            // persons without KTG salaries have nothing to filter
            if (null == person.getKTGAMCSalaries()) {
                continue;
            }
            // For a person with three KTGAMC salaries of which one references insuranceId, the
            // other two are collected here and one salary remains.
            List<KTGAMCSalaryType> removeSalaries = new ArrayList<>();
            for (KTGAMCSalaryType salary : person.getKTGAMCSalaries().getKTGAMCSalary()) {
                if (!salary.getInstitutionIDRef().equals(insuranceId)) {
                    removeSalaries.add(salary);
                }
            }
            person.getKTGAMCSalaries().getKTGAMCSalary().removeAll(removeSalaries);
            // A person whose KTGAMC salaries were all removed gets a null container, the same
            // state as a person who never had any.
            if (person.getKTGAMCSalaries().getKTGAMCSalary().isEmpty()) {
                person.setKTGAMCSalaries(null);
            }
        }

        // Totals are filtered like the lists above; the salary totals part is read without a
        // check, so it must exist.
        List<KTGAMCTotalsType> removeTotals = new ArrayList<>();
        for (KTGAMCTotalsType total : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals()) {
            if (!total.getInstitutionIDRef().equals(insuranceId)) {
                removeTotals.add(total);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().removeAll(removeTotals);
    }
}
