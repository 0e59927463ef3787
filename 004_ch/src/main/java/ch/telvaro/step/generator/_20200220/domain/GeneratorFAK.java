/*
 * Narrows a salary declaration to its FAKCAF domain and edits the FAKCAF parts in place.
 * clearDomains removes the addressees, salary blocks, institutions, totals and counters of every
 * other domain. hasSalaries only reads and reports whether any staff member has a non-empty FAKCAF
 * salary list. Three replace methods write one value into the branch, customer or sub number of
 * every company FAKCAF institution, and the insurance-name method changes nothing.
 * removeInsuranceId cuts a consumer request down to one institution across the distributor
 * context, controls, institutions, salaries and totals.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring registers this as a component; it has no fields, so a single instance carries no state
 * from one call to the next.
 */
@Component
public class GeneratorFAK extends Generator
{
    @Override
    public GeneratorEnum.Domain getDomain()
    {
        return GeneratorEnum.Domain.FAK;
    }

    /**
     * Empties or nulls every domain other than FAKCAF. Job, addressees, salary declaration and
     * company are used unchecked and must be non-null, whereas staff, institutions, totals and
     * counters are each skipped when null.
     */
    @Override
    public void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        // Multi-valued addressees are cleared in place, while Tax, Statistic and
        // UnemploymentCertificates are single elements and are set to null.
        salaryDeclarationRequestType.getJob().getAddressees().getAHVAVS().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGLAA().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getUVGZLAAC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getKTGAMC().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getBVGLPP().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setTax(null);
        salaryDeclarationRequestType.getJob().getAddressees().getTaxAtSource().clear();
        salaryDeclarationRequestType.getJob().getAddressees().getTaxCrossborder().clear();
        salaryDeclarationRequestType.getJob().getAddressees().setStatistic(null);
        salaryDeclarationRequestType.getJob().getAddressees().setUnemploymentCertificates(null);

        // Each person keeps only the FAKCAF salary block; the persons themselves all stay in staff
        // whatever their salaries.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff())
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson())
            {
                person.setAHVAVSSalaries(null);
                person.setUVGLAASalaries(null);
                person.setUVGZLAACSalaries(null);
                person.setKTGAMCSalaries(null);
                person.setBVGLPPSalaries(null);
                person.setTaxSalaries(null);
                person.setTaxAtSourceSalaries(null);
                person.setTaxCrossborderSalaries(null);
                person.setStatisticSalaries(null);
                person.setUnemploymentCertificates(null);
            }
        // Statistic is single-valued among the institutions, so it is nulled instead of cleared.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }
        // SalaryTotals itself is always kept here, even when no FAKCAF totals are present, so it
        // can end with only empty lists. Each totals getter must return a list, since clear is
        // called on it directly.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGZLAACTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }
        // NumberOfFAKCAFSalaryTags is the one counter left untouched; all the others become null.
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters())
        {
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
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
     * Leaves the request unchanged whatever replaceName holds.
     */
    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceName)
    {
    }

    /**
     * Writes replaceId into FAKCAFBranchNumber of each company FAKCAF institution; institutions
     * must be non-null, and an empty list leaves the request unchanged.
     */
    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (FAKCAFCustomerIdentificationBaseType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getFAKCAF())
            institution.setFAKCAFBranchNumber(replaceId);
    }

    /**
     * Writes replaceId into FAKCAFCustomerNumber of each company FAKCAF institution.
     */
    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (FAKCAFCustomerIdentificationBaseType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getFAKCAF())
            institution.setFAKCAFCustomerNumber(replaceId);
    }

    /**
     * Writes replaceId into FAKCAFSubNumber of each company FAKCAF institution.
     */
    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String replaceId)
    {
        for (FAKCAFCustomerIdentificationBaseType institution : salaryDeclarationRequestType.getSalaryDeclaration().getCompany()
                .getInstitutions().getFAKCAF())
            institution.setFAKCAFSubNumber(replaceId);
    }

    /**
     * Returns true at the first person whose FAKCAF block exists and holds at least one salary.
     * Null staff, empty staff, or only null or empty blocks give false. Example: persons with a
     * null block, an empty list, then one salary return true at the third. No person is removed
     * here.
     */
    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        if (null != salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff())
            for (PersonType person : salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson())
            {
                if (null != person.getFAKCAFSalaries() && !person.getFAKCAFSalaries().getFAKCAFSalary().isEmpty())
                    return true;
            }
        return false;
    }

    /**
     * True when the response's salary result carries a FAKCAF element; getSalaryResult must be
     * non-null.
     */
    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType)
    {
        return getResultFromDeclareSalaryResponseType.getSalaryResult().getFAKCAF() != null;
    }

    /**
     * Returns the job addressees' FAKCAF control list, the addressee list clearDomains leaves
     * uncleared.
     */
    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType)
    {
        return salaryDeclarationRequestType.getJob().getAddressees().getFAKCAF();
    }

    /**
     * Only the argument's FAKCAF entries are copied into the new container, as the same objects,
     * so a change to an entry appears in both; no other domain list is filled.
     */
    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType customerIdentificationType)
    {
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getFAKCAF().addAll(customerIdentificationType.getFAKCAF());
        return distributorInstitutions;
    }

    /**
     * Keeps only entries for insuranceId. Distributor and company institutions are matched by
     * InstitutionID; addressee controls, person salaries and FAKCAF totals by InstitutionIDRef.
     * Example: institutions X and Y with insuranceId Y remove X everywhere, and a person paid only
     * through X ends with a null FAKCAF block while staying in staff.
     */
    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumerType, String insuranceId)
    {
        // Entries to drop are collected first and removed after the loop, so no list is altered
        // while it is iterated.
        List<FAKCAFCustomerIdentificationType> removeDistributorInstitutions = new ArrayList<>();
        // equals is called on the entry's InstitutionID, so a null ID throws NullPointerException;
        // a null insuranceId makes every entry differ and be removed.
        for (FAKCAFCustomerIdentificationType institution : declareSalaryConsumerType.getDistributorRequestContext().getInstitutions()
                .getFAKCAF())
            if (!institution.getInstitutionID().equals(insuranceId))
                removeDistributorInstitutions.add(institution);
        declareSalaryConsumerType.getDistributorRequestContext().getInstitutions().getFAKCAF().removeAll(removeDistributorInstitutions);

        List<ControlsMultiType> removeControls = new ArrayList<>();
        for (ControlsMultiType control : declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getFAKCAF())
            if (!control.getInstitutionIDRef().equals(insuranceId))
                removeControls.add(control);
        declareSalaryConsumerType.getDeclareSalary().getJob().getAddressees().getFAKCAF().removeAll(removeControls);

        List<FAKCAFCustomerIdentificationType> removeInstitutions = new ArrayList<>();
        for (FAKCAFCustomerIdentificationType institution : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getInstitutions().getFAKCAF())
            if (!institution.getInstitutionID().equals(insuranceId))
                removeInstitutions.add(institution);
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF()
                .removeAll(removeInstitutions);

        // Staff and every person's FAKCAF salary block must be non-null, or this loop throws
        // NullPointerException.
        for (PersonType person : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson())
        {
            List<FAKCAFSalaryType> removeSalaries = new ArrayList<>();
            for (FAKCAFSalaryType salary : person.getFAKCAFSalaries().getFAKCAFSalary())
                if (!salary.getInstitutionIDRef().equals(insuranceId))
                    removeSalaries.add(salary);
            person.getFAKCAFSalaries().getFAKCAFSalary().removeAll(removeSalaries);
            // An emptied salary block is set to null instead of being kept empty.
            if (person.getFAKCAFSalaries().getFAKCAFSalary().isEmpty())
                person.setFAKCAFSalaries(null);
        }

        // SalaryTotals must be non-null, and the FAKCAF totals list is kept even when the filter
        // leaves it empty.
        List<FAKCAFTotalsType> removeTotals = new ArrayList<>();
        for (FAKCAFTotalsType total : declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getSalaryTotals().getFAKCAFTotals())
            if (!total.getInstitutionIDRef().equals(insuranceId))
                removeTotals.add(total);
        declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getSalaryTotals().getFAKCAFTotals()
                .removeAll(removeTotals);
    }
}
