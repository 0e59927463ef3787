/*
 * Tailors a salary declaration request to the AHVAVS branch. clearDomains strips every other
 * addressee, salary, institution, total and counter branch, and the replace methods write one
 * value into every AHVAVS institution entry. hasSalaries prunes persons without AHVAVS salaries
 * and reports whether any remain. removeInsuranceId narrows a consumer request to a single
 * institution id, and getControlMultiTypes exposes the AHVAVS addressee controls that the
 * inherited hasMultipleJobs and getInsuranceIds read.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * The inherited register method files this bean under AHV once Spring has created and injected it.
 */
@Component
public class GeneratorAHV extends Generator {

    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.AHV;
    }

    /**
     * Keeps only AHVAVS data. The addressee lists are cleared without a null check, so the job and
     * its addressees must be present. Staff, institutions, salary totals and salary counters are
     * each skipped when null.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP().clear();
        // On the addressees, tax is a single value and is nulled, unlike the tax-at-source and
        // cross-border lists beside it. Statistic and unemployment certificates are handled the
        // same way.
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setStatistic(null);
        salaryDeclarationRequestType.getJob().getAddressees().setUnemploymentCertificates(null);

        // Nulling every non-AHVAVS salary branch leaves each person holding only AHVAVS salaries
        // or nothing, which is what removeEmptyPersons later tests for.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType personType : salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getStaff()
                    .getPerson()) {
                personType.setFAKCAFSalaries(null);
                personType.setUVGLAASalaries(null);
                personType.setUVGZLAACSalaries(null);
                personType.setKTGAMCSalaries(null);
                personType.setBVGLPPSalaries(null);
                personType.setTaxSalaries(null);
                personType.setTaxAtSourceSalaries(null);
                personType.setTaxCrossborderSalaries(null);
                personType.setStatisticSalaries(null);
                personType.setUnemploymentCertificates(null);
            }
        }
        // In the institutions, tax is a list and is cleared, while statistic is a single value and
        // is nulled. The AHVAVS list is left in place.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions()) {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getInstitutions()
                    .getTaxCrossborder()
                    .clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        // Only the totals lists named below are cleared. The AHVAVS totals keep their entries.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals()) {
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

        // Counters for every branch other than AHVAVS are set to null rather than to zero. The
        // AHVAVS counter keeps its value.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters()) {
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
                    .setNumberOfStatisticSalaryTags(null);
            salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getSalaryCounters()
                    .setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * Writes the same branch number into every AHVAVS institution entry, so with two entries both
     * end up holding institutionId. Institutions must be non-null, as the loop reads them without
     * a check.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String institutionId) {
        // Iterates the company institutions only, so the InstitutionIDRef values on the addressee
        // controls are not changed.
        for (AHVAVSCustomerIdentificationBaseType customerIdentificationType : salaryDeclarationRequestType
                .getSalaryDeclaration()
                .getCompany()
                .getInstitutions()
                .getAHVAVS()) {
            customerIdentificationType.setAKCCBranchNumber(institutionId);
        }
    }

    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String name) {
        // not used in AHVAVS
    }

    /**
     * Follows the same pattern as replaceInstitutionId, but sets the customer number of each
     * AHVAVS entry to uid.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String uid) {
        for (AHVAVSCustomerIdentificationBaseType customerIdentificationType : salaryDeclarationRequestType
                .getSalaryDeclaration()
                .getCompany()
                .getInstitutions()
                .getAHVAVS()) {
            customerIdentificationType.setAKCCCustomerNumber(uid);
        }
    }

    /**
     * Sets the sub number of every AHVAVS entry to contractIdentity.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType,
                                        String contractIdentity) {
        for (AHVAVSCustomerIdentificationBaseType customerIdentificationType : salaryDeclarationRequestType
                .getSalaryDeclaration()
                .getCompany()
                .getInstitutions()
                .getAHVAVS()) {
            customerIdentificationType.setAKCCSubNumber(contractIdentity);
        }
    }


    /**
     * Has a side effect: persons whose AHVAVS salaries are null or an empty list are removed from
     * staff, and the result tells whether anyone is left. For example, three persons holding two
     * salaries, null and an empty list leave one person, and the method returns true. With no
     * staff it returns false and changes nothing.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        Set<PersonType> remove = new HashSet<>();
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType personType : salaryDeclarationRequestType
                    .getSalaryDeclaration()
                    .getCompany()
                    .getStaff()
                    .getPerson()) {
                // The empty branch keeps the person, and only the else path marks it for removal.
                if (null != personType.getAHVAVSSalaries() && !personType
                        .getAHVAVSSalaries()
                        .getAHVAVSSalary()
                        .isEmpty()) {
                } else {
                    remove.add(personType);
                }
            }
        } else {
            return false;
        }
        // Removal waits until after the loop so the person list is not changed while it is being
        // iterated.
        salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson().removeAll(remove);

        return !(salaryDeclarationRequestType
                .getSalaryDeclaration()
                .getCompany()
                .getStaff()
                .getPerson()
                .isEmpty());
    }

    /**
     * A response belongs to this domain when its salary result carries an AHVAVS part.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType) {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getAHVAVS() != null;
    }

    /**
     * Overrides the empty default, so hasMultipleJobs and getInsuranceIds see the AHVAVS controls
     * taken from the request's job addressees.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS();
    }

    /**
     * Builds a new identification object holding the same AHVAVS entries as the input, not copies,
     * and nothing from any other branch.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(
        CustomerIdentificationType customerIdentificationType) {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getAHVAVS().addAll(customerIdentificationType.getAHVAVS());
        return distributorInstitutions;
    }

    /**
     * Keeps only entries whose institution id equals insuranceId, in five places of the consumer
     * request: distributor institutions, addressee controls, company institutions, each person's
     * salaries and the salary totals. For example, with entries for A and B and insuranceId B,
     * every A entry is dropped. Each step collects first and removes after its loop. Every part
     * touched, including each person's AHVAVS salaries, must be non-null.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumerType, String insuranceId) {
        List<AHVAVSCustomerIdentificationType> removeDistributorInstitutions = new ArrayList<>();
        for (AHVAVSCustomerIdentificationType customerIdentificationType : declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getAHVAVS()) {
            // equals is called on the entry's own id, so the match is exact and case-sensitive.
            if (!customerIdentificationType.getInstitutionID().equals(insuranceId)) {
                removeDistributorInstitutions.add(customerIdentificationType);
            }
        }
        declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getAHVAVS().removeAll(removeDistributorInstitutions);

        // Controls are matched by their InstitutionIDRef, the same value getInsuranceIds returns.
        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType controlsMultiType : declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getAHVAVS()) {
            if (!controlsMultiType.getInstitutionIDRef().equals(insuranceId)) {
                removeControls.add(controlsMultiType);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getAHVAVS().removeAll(removeControls);

        List<AHVAVSCustomerIdentificationType> removeInstitutions = new ArrayList<>();
        for (AHVAVSCustomerIdentificationType customerIdentificationType : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS()) {
            if (!customerIdentificationType.getInstitutionID().equals(insuranceId)) {
                removeInstitutions.add(customerIdentificationType);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().removeAll(removeInstitutions);

        // Every person must have an AHVAVS salaries container, because it is read here without a
        // null check.
        for (PersonType personType : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            List<AHVAVSSalaryType> removeSalaries = new ArrayList<>();
            for (AHVAVSSalaryType ahvavsSalaryType : personType.getAHVAVSSalaries().getAHVAVSSalary()) {
                if (!ahvavsSalaryType.getInstitutionIDRef().equals(insuranceId)) {
                    removeSalaries.add(ahvavsSalaryType);
                }
            }
            personType.getAHVAVSSalaries().getAHVAVSSalary().removeAll(removeSalaries);

            // A person left with no AHVAVS salaries gets the container set to null.
            // removeEmptyPersons can then drop that person if all other branches are null as well.
            if (personType.getAHVAVSSalaries().getAHVAVSSalary().isEmpty()) {
                personType.setAHVAVSSalaries(null);
            }
        }

        // Totals follow the same rule: totals for other institution ids are removed.
        List<AHVAVSTotalsType> removeTotals = new ArrayList<>();
        for (AHVAVSTotalsType ahvavsSalaryType : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals()) {
            if (!ahvavsSalaryType.getInstitutionIDRef().equals(insuranceId)) {
                removeTotals.add(ahvavsSalaryType);
            }
        }
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().removeAll(removeTotals);

    }

}
