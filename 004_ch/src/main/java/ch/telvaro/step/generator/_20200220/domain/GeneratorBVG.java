/*
 * Narrows a salary declaration to its BVGLPP domain and edits the BVGLPP parts in place.
 * clearDomains strips the addressees, per-person salary blocks, institutions, totals and counters
 * of every other domain. hasSalaries then drops staff members that have no BVGLPP salary block and
 * reports whether anyone is left. The replace methods overwrite one identification field on every
 * BVGLPP institution of the company. removeInsuranceId cuts a consumer request down to the entries
 * of a single institution. createDistributorInstitutions is the one method that builds a new
 * object; the others read or change the objects passed to them.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPPeriodTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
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
 * Spring registers this as a component; it has no fields, so one instance holds no
 * request-specific state between calls.
 */
@Component
public class GeneratorBVG extends Generator
{
    @Override
    public GeneratorEnum.Domain getDomain()
    {
        return GeneratorEnum.Domain.BVG;
    }

    /**
     * Keeps only BVGLPP data by emptying or nulling every other domain. Job, addressees, salary
     * declaration and company are dereferenced without checks, so each must be non-null; only
     * staff, institutions, totals and counters are null-checked.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        // Multi-valued addressees are cleared in place, while Tax, Statistic and
        // UnemploymentCertificates are single elements and are dropped by setting them to null.
        salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setStatistic(null);
        salaryDeclarationRequestType.getJob().getAddressees().setUnemploymentCertificates(null);

        // Each person loses every salary block except BVGLPP, but the person stays in the list
        // even without BVGLPP salaries; hasSalaries is what removes such persons.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff())
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson())
            {
                person.setAHVAVSSalaries(null);
                person.setFAKCAFSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
                person.setUnemploymentCertificates(null);
            }
        // Statistic is the single-valued institution here, so it is nulled rather than cleared.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
            // Unlike the other lists, the whole SalaryTotals element goes when no BVGLPP totals
            // remain. Example: a company with only AHVAVS totals has that list cleared, finds
            // BVGLPP empty, and ends with SalaryTotals set to null.
            if (null == salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals()
                    || salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().isEmpty())
                salaryDeclarationRequestType.getSalaryDeclaration().getCompany().setSalaryTotals(null);
        }

        // Every counter except NumberOfBVGLPPSalaryTags is reset to null; the BVGLPP counter keeps
        // whatever value it had.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGZLAACSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    /**
     * Writes replaceId into the InsuranceID of each company BVGLPP institution. InstitutionID,
     * which removeInsuranceId matches on, is left alone. Institutions must be non-null, and an
     * empty BVGLPP list changes nothing.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getBVGLPP())
            institution.setInsuranceID(replaceId);
    }

    /**
     * Sets the insurance company name of each company BVGLPP institution to replaceName;
     * institutions must be non-null.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceName)
    {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getBVGLPP())
            institution.setInsuranceCompanyName(replaceName);
    }

    /**
     * Sets CustomerIdentity on each company BVGLPP institution; an empty list leaves the request
     * unchanged.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getBVGLPP())
            institution.setCustomerIdentity(replaceId);
    }

    /**
     * Sets ContractIdentity on each company BVGLPP institution, with the same non-null
     * institutions requirement as the other replace methods.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (BaseCustomerIdentificationMultiType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getBVGLPP())
            institution.setContractIdentity(replaceId);
    }

    /**
     * This prunes as well as checks. Every person whose BVGLPP salary block is null is removed
     * from staff, then the result tells whether anyone remains. Example: three persons with one
     * holding BVGLPP salaries leaves one person and returns true. With none, staff ends empty and
     * false is returned. A null staff returns false with no change.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        // Matches go into a set and are removed after the loop, because removing inside the
        // for-each over the same list breaks fail-fast iterators such as ArrayList's; removeAll
        // matches through PersonType's equals and hashCode.
        Set<PersonType> remove = new HashSet<>();
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff())
        {
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson())
            {
                // Only a null block counts as missing; a person with a present but empty BVGLPP
                // salary block is kept.
                if (person.getBVGLPPSalaries() == null)
                    remove.add(person);
            }
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson().removeAll(remove);
            return !salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson().isEmpty();
        }
        return false;
    }

    /**
     * True when the response's salary result carries a BVGLPP element; getSalaryResult must be
     * non-null or this throws NullPointerException.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType)
    {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getBVGLPP() != null;
    }

    /**
     * Returns the job addressees' BVGLPP control list, the one addressee list clearDomains does
     * not clear.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        return salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP();
    }

    /**
     * The result holds only the BVGLPP entries of the argument, and they are the same objects, so
     * a change to an entry shows through both containers; no other domain list is filled.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType customerIdentificationType)
    {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getBVGLPP().addAll(customerIdentificationType.getBVGLPP());
        return distributorInstitutions;
    }

    /**
     * Keeps only entries tied to insuranceId in five places of the consumer request. Distributor
     * and company institutions are matched by InstitutionID; addressee controls, person salaries
     * and totals by InstitutionIDRef. Example: with institutions A and B and insuranceId B, every
     * A entry goes, and a person whose salaries all referred to A ends with a null BVGLPP block
     * but stays in staff.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumerType, String insuranceId)
    {
        // Each section gathers the entries to drop and removes them after its loop, so no list is
        // changed while it is being iterated.
        List<BaseCustomerIdentificationMultiType> removeDistributorInstitutions = new ArrayList<>();
        // equals is called on the entry's ID, so an entry with a null ID throws
        // NullPointerException; a null insuranceId makes every entry differ and be removed.
        for (BaseCustomerIdentificationMultiType institution : declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getBVGLPP())
            if (!institution.getInstitutionID().equals(insuranceId))
                removeDistributorInstitutions.add(institution);
        declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getBVGLPP().removeAll(removeDistributorInstitutions);

        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getBVGLPP())
            if (!control.getInstitutionIDRef().equals(insuranceId))
                removeControls.add(control);
        declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getBVGLPP().removeAll(removeControls);

        List<BaseCustomerIdentificationMultiType> removeInstitutions = new ArrayList<>();
        for (BaseCustomerIdentificationMultiType institution : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getInstitutions().getBVGLPP())
            if (!institution.getInstitutionID().equals(insuranceId))
                removeInstitutions.add(institution);
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP()
                .removeAll(removeInstitutions);

        // Staff and every person's BVGLPP salary block must be non-null here, or the loop throws
        // NullPointerException.
        for (PersonType person : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson())
        {
            List<BVGLPPSalaryType> removeSalaries = new ArrayList<>();
            for (BVGLPPSalaryType salary : person.getBVGLPPSalaries().getBVGLPPSalary())
                if (!salary.getInstitutionIDRef().equals(insuranceId))
                    removeSalaries.add(salary);
            person.getBVGLPPSalaries().getBVGLPPSalary().removeAll(removeSalaries);
            // A block emptied by the filter is replaced by null rather than kept as an empty
            // element.
            if (person.getBVGLPPSalaries().getBVGLPPSalary().isEmpty())
                person.setBVGLPPSalaries(null);
        }

        // SalaryTotals must be non-null; unlike the salaries, the BVGLPP totals list stays in
        // place even when it ends up empty.
        List<BVGLPPPeriodTotalsType> removeTotals = new ArrayList<>();
        for (BVGLPPPeriodTotalsType total : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getSalaryTotals().getBVGLPPTotals())
            if (!total.getInstitutionIDRef().equals(insuranceId))
                removeTotals.add(total);
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getSalaryTotals().getBVGLPPTotals()
                .removeAll(removeTotals);
    }
}
