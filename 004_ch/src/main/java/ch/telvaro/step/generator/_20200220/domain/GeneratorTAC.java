/*
 * Narrows a salary declaration request to its TaxCrossborder domain and edits the crossborder
 * parts in place. clearDomains strips the other domains' addressees, institutions, per-person
 * salaries, totals and counters, and no step in it touches a TaxCrossborder entry. The replace
 * methods write a canton, customer identity or payroll unit onto every crossborder institution,
 * and the insurance name has no target here. hasSalaries and isDomain detect crossborder data,
 * while createDistributorInstitutions and removeInsuranceId build and filter the crossborder view
 * of a consumer request. Each method reads or changes the objects passed to it, and the class
 * holds no state.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCrossborderSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCrossborderTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GeneratorTAC extends Generator {

    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.TAC;
    }

    /**
     * Removes the listed non-crossborder domains, KTGAMC included; the TaxCrossborder addressees,
     * institutions, salaries, totals and counter appear in no block. Job and addressees are read
     * without a null check, so they must be present.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType request) {
        request.getJob().getAddressees().getAHVAVS().clear();
        request.getJob().getAddressees().getFAKCAF().clear();
        request.getJob().getAddressees().getUVGLAA().clear();
        request.getJob().getAddressees().getUVGZLAAC().clear();
        request.getJob().getAddressees().getKTGAMC().clear();
        request.getJob().getAddressees().getBVGLPP().clear();
        // Tax, Statistic and UnemploymentCertificates are single values rather than lists, so they
        // are set to null instead of cleared.
        request.getJob().getAddressees().setTax(null);
        request.getJob().getAddressees().getTaxAtSource().clear();
        request.getJob().getAddressees().setStatistic(null);
        request.getJob().getAddressees().setUnemploymentCertificates(null);

        // Each optional part of the company is cleared only when present, so a request without
        // staff, institutions, totals or counters still passes through.
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                // Only the salary containers are nulled; the person entries remain with any
                // crossborder salaries they hold.
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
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
            request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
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
        }

        if (null != request.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            // Counters are set to null rather than 0, so the other domains' counts drop out
            // instead of reporting zero tags.
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            request.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * Converts institutionId with CantonAddressType.fromValue, so it must be a value that type
     * accepts, and sets that same canton on every crossborder institution. An empty crossborder
     * list leaves the request unchanged.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType request, String institutionId) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder()) {
            institution.setCantonID(CantonAddressType.fromValue(institutionId));
        }
    }

    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType request, String insuranceName) {
         // insurance name is not used in tax domain => skip
    }

    /**
     * Sets the customer identity on each crossborder institution.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType request, String customerIdentity) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder()) {
            institution.setCustomerIdentity(customerIdentity);
        }
    }

    /**
     * In this domain the contract identity is written to the payroll unit of each crossborder
     * institution.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType request, String contractIdentity) {
        for (TaxAtSourceCustomerIdentificationBaseType institution : request.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder()) {
            institution.setPayrollUnit(contractIdentity);
        }
    }

    /**
     * Returns true at the first person holding a non-empty crossborder salary list; a null staff,
     * no persons, or only null or empty containers give false. The null test comes first so
     * isEmpty never runs on a missing container.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType request) {
        if (null != request.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if ((null != person.getTaxCrossborderSalaries()) && !person.getTaxCrossborderSalaries().getTaxCrossborderSalary().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A result counts as crossborder when its salary result has a TaxCrossborder part at all, even
     * if empty.
     */
    @Override
    public boolean isDomain(
            GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getTaxCrossborder() != null;
    }

    /**
     * The crossborder addressee controls of the job; removeInsuranceId filters the same list on
     * the consumer's declare-salary request.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder();
    }

    /**
     * Builds a new identification object holding only the crossborder institutions of the input.
     * addAll adds the same objects, not copies, so the result and the input share them.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getTaxCrossborder().addAll(institutions.getTaxCrossborder());
        return distributorInstitutions;
    }

    /**
     * Keeps only the crossborder data bound to insuranceId, in five places: distributor
     * institutions, job controls, company institutions, each person's salaries and the totals.
     * With institutions "X" and "Y" and insuranceId "Y", "X" is removed everywhere and "Y" stays.
     * A null insuranceId equals no ID, so every entry is dropped.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType consumer, String insuranceId) {
        // Entries to drop are gathered first and removed after the loop, because removing inside a
        // for-each over the same list would throw ConcurrentModificationException.
        List<TaxAtSourceCustomerIdentificationType> removeDistributorInstitutions = new ArrayList<>();
        for (TaxAtSourceCustomerIdentificationType institution : consumer.getDistributorRequestContext().getInstitutions().getTaxCrossborder()) {
            // Institutions are matched on InstitutionID; controls, salaries and totals below use
            // their InstitutionIDRef.
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeDistributorInstitutions.add(institution);
            }
        }
        consumer.getDistributorRequestContext().getInstitutions().getTaxCrossborder().removeAll(removeDistributorInstitutions);

        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : consumer.getDeclareSalary().getJob().getAddressees().getTaxCrossborder()) {
            if (!control.getInstitutionIDRef().equals(insuranceId)) {
                removeControls.add(control);
            }
        }
        consumer.getDeclareSalary().getJob().getAddressees().getTaxCrossborder().removeAll(removeControls);

        // The company institutions are iterated as TaxAtSourceCustomerIdentificationType, which
        // gives access to getInstitutionID for the match.
        List<TaxAtSourceCustomerIdentificationType> removeInstitutions = new ArrayList<>();
        for (TaxAtSourceCustomerIdentificationType institution : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder()) {
            if (!institution.getInstitutionID().equals(insuranceId)) {
                removeInstitutions.add(institution);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().removeAll(removeInstitutions);

        // Staff is read without a null check here, so the consumer's declaration must contain it.
        for (PersonType person : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            // persons without crossborder salaries have nothing to filter
            if (null == person.getTaxCrossborderSalaries()) {
                continue;
            }
            // For a person with two crossborder salaries, one referencing insuranceId, the other
            // is collected here and one salary remains.
            List<TaxCrossborderSalaryType> removeSalaries = new ArrayList<>();
            for (TaxCrossborderSalaryType salary : person.getTaxCrossborderSalaries().getTaxCrossborderSalary()) {
                if (!salary.getInstitutionIDRef().equals(insuranceId)) {
                    removeSalaries.add(salary);
                }
            }
            person.getTaxCrossborderSalaries().getTaxCrossborderSalary().removeAll(removeSalaries);
            // A person left with no crossborder salaries gets a null container, the same state as
            // a person who never had any.
            if (person.getTaxCrossborderSalaries().getTaxCrossborderSalary().isEmpty()) {
                person.setTaxCrossborderSalaries(null);
            }
        }

        // Totals are filtered last, in the same way; the salary totals part is read without a
        // check, so it must exist.
        List<TaxCrossborderTotalsType> removeTotals = new ArrayList<>();
        for (TaxCrossborderTotalsType total : consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals()) {
            if (!total.getInstitutionIDRef().equals(insuranceId)) {
                removeTotals.add(total);
            }
        }
        consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().removeAll(removeTotals);

    }
}
