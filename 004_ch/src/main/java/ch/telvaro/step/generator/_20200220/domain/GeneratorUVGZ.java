/*
 * Implements the UVGZLAAC domain for a generator that cuts salary declaration requests down to one
 * domain and then to one institution. clearDomains empties or nulls the other domains' addressees,
 * per-person salaries, institutions, totals and counters, and leaves every UVGZLAAC part as it
 * was. hasSalaries and isDomain test a request or a response for UVGZLAAC data. The replace
 * methods overwrite identity fields on each UVGZLAAC institution. removeInsuranceId narrows a
 * consumer request to a single institution ID. The component keeps no state of its own, and every
 * change is made in place on the objects passed in.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GeneratorUVGZ extends Generator {

    @Override
    public GeneratorEnum.Domain getDomain() {
        return GeneratorEnum.Domain.UVGZ;
    }

    @Override
    public void clearDomains(SalaryDeclarationRequestType data) {
        // The job and its addressees are used without a null check, so the request must already
        // carry both. Only the UVGZLAAC addressee list keeps its entries.
        data.getJob().getAddressees().getAHVAVS().clear();
        data.getJob().getAddressees().getFAKCAF().clear();
        data.getJob().getAddressees().getUVGLAA().clear();
        data.getJob().getAddressees().getKTGAMC().clear();
        data.getJob().getAddressees().getBVGLPP().clear();
        // Tax, Statistic and UnemploymentCertificates are single values on the addressees, so they
        // are set to null rather than cleared.
        data.getJob().getAddressees().setTax(null);
        data.getJob().getAddressees().getTaxAtSource().clear();
        data.getJob().getAddressees().getTaxCrossborder().clear();
        data.getJob().getAddressees().setStatistic(null);
        data.getJob().getAddressees().setUnemploymentCertificates(null);

        // Staff, institutions, totals and counters may be absent, so each block is skipped when
        // its container is null. The company itself is not checked.
        if (null != data.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType p : data.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                // Every other domain's salary block is nulled on each person, which leaves the
                // UVGZLAAC salaries as the only salary data on that person.
                p.setAHVAVSSalaries(null);
                p.setFAKCAFSalaries(null);
                p.setUVGLAASalaries(null);
                p.setKTGAMCSalaries(null);
                p.setBVGLPPSalaries(null);
                p.setTaxSalaries(null);
                p.setTaxAtSourceSalaries(null);
                p.setTaxCrossborderSalaries(null);
                p.setStatisticSalaries(null);
                p.setUnemploymentCertificates(null);
            }
        }

        if (null != data.getSalaryDeclaration().getCompany().getInstitutions()) {
            data.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getFAKCAF().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getUVGLAA().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getKTGAMC().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP().clear();
            // Here Tax is a list of institutions and is emptied, while Statistic is a single value
            // and is nulled.
            data.getSalaryDeclaration().getCompany().getInstitutions().getTax().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().clear();
            data.getSalaryDeclaration().getCompany().getInstitutions().setStatistic(null);
        }

        if (null != data.getSalaryDeclaration().getCompany().getSalaryTotals()) {
            // Only these seven totals lists are emptied, so the UVGZLAAC totals keep their
            // entries.
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getAHVAVSTotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getFAKCAFTotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getUVGLAATotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getKTGAMCTotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getBVGLPPTotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxAtSourceTotals().clear();
            data.getSalaryDeclaration().getCompany().getSalaryTotals().getTaxCrossborderTotals().clear();
        }

        if (null != data.getSalaryDeclaration().getCompany().getSalaryCounters()) {
            // Counters are nulled rather than set to zero, so a cleared counter is absent instead
            // of reporting 0. No UVGZLAAC counter is touched.
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfAHVAVSSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfFAKCAFSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUVGLAASalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfKTGAMCSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfBVGLPPSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAnnuityTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxAtSourceSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfTaxCrossborderSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfStatisticSalaryTags(null);
            data.getSalaryDeclaration().getCompany().getSalaryCounters().setNumberOfUnemploymentCertificateTags(null);
        }
    }

    @Override
    public void replaceInstitutionId(SalaryDeclarationRequestType data, String institutionId) {
        // Overwrites the insurance ID on every UVGZLAAC institution, so institutions that had
        // different IDs end up sharing the same one. An empty list leaves the request unchanged.
        // Institutions are not null-checked and must be present.
        for (BaseCustomerIdentificationMultiType i : data.getSalaryDeclaration().getCompany().getInstitutions()
                .getUVGZLAAC()) { i.setInsuranceID(institutionId); }
    }

    @Override
    public void replaceInsuranceName(SalaryDeclarationRequestType data, String name) {
        // Same pattern as replaceInstitutionId, applied to each UVGZLAAC institution's company
        // name.
        for (BaseCustomerIdentificationMultiType i : data.getSalaryDeclaration().getCompany().getInstitutions()
                .getUVGZLAAC()) { i.setInsuranceCompanyName(name); }
    }

    @Override
    public void replaceCustomerIdentity(SalaryDeclarationRequestType data, String customerIdentity) {
        // Same pattern, setting the customer identity on each UVGZLAAC institution.
        for (BaseCustomerIdentificationMultiType i : data.getSalaryDeclaration().getCompany().getInstitutions()
                .getUVGZLAAC()) { i.setCustomerIdentity(customerIdentity); }
    }

    @Override
    public void replaceContractIdentity(SalaryDeclarationRequestType data, String contractIdentity) {
        // Same pattern, setting the contract identity on each UVGZLAAC institution.
        for (BaseCustomerIdentificationMultiType i : data.getSalaryDeclaration().getCompany().getInstitutions()
                .getUVGZLAAC()) { i.setContractIdentity(contractIdentity); }
    }

    @Override
    public boolean hasSalaries(SalaryDeclarationRequestType data) {
        // Returns true at the first person whose UVGZLAAC wrapper exists and holds at least one
        // salary. Missing staff, a null wrapper and an empty list all count as no salaries.
        // Example: for persons with a null wrapper, an empty list and one entry, the loop returns
        // true on the third person.
        if (null != data.getSalaryDeclaration().getCompany().getStaff()) {
            for (PersonType p : data.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
                if (null != p.getUVGZLAACSalaries()) {
                    if (!p.getUVGZLAACSalaries().getUVGZLAACSalary().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isDomain(GetResultFromDeclareSalaryResponseType response) {
        // Decides by presence alone: a non-null UVGZLAAC result counts even if it carries nothing.
        // The salary result itself must be non-null.
        return response.getSalaryResult().getUVGZLAAC() != null;
    }

    @Override
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType data) {
        // Returns the UVGZLAAC addressee controls of the job. The job and its addressees must be
        // non-null.
        return data.getJob().getAddressees().getUVGZLAAC();
    }

    @Override
    public CustomerIdentificationType createDistributorInstitutions(CustomerIdentificationType institutions) {
        // Builds a new identification holding only the UVGZLAAC entries of the input. addAll puts
        // the same entry objects into the new list, so edits to an entry show in both objects. The
        // new object's other domain lists stay as its constructor leaves them.
        CustomerIdentificationType distributorInstitutions = new CustomerIdentificationType();
        distributorInstitutions.getUVGZLAAC().addAll(institutions.getUVGZLAAC());
        return distributorInstitutions;
    }

    @Override
    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumer, String institutionID) {
        // keep only the entries of the given institution ID everywhere

        // DistributorRequestContext
        List<BaseCustomerIdentificationMultiType> removeDistributorInstitutions = new ArrayList<>();
        // Entries to drop are collected first and removed after the loop. Removing them during the
        // for-each would throw ConcurrentModificationException. The same collect-then-removeAll
        // pattern repeats for each section below.
        for (BaseCustomerIdentificationMultiType i : declareSalaryConsumer.getDistributorRequestContext()
                .getInstitutions().getUVGZLAAC()) {
            // equals is called on the entry's ID. An entry with a null ID therefore throws
            // NullPointerException. A null institutionID matches nothing, so every entry is
            // dropped.
            if (!i.getInstitutionID().equals(institutionID)) {
                removeDistributorInstitutions.add(i);
            }
        }
        // Example: with entries A, B, A and institutionID B, both A entries are collected and
        // removed, leaving only B.
        declareSalaryConsumer.getDistributorRequestContext().getInstitutions().getUVGZLAAC()
                .removeAll(removeDistributorInstitutions);

        // Job.addressee
        List<ControlsMultiType> removeControls = new ArrayList<>();
        // Addressee controls are matched by their InstitutionIDRef, not by an InstitutionID.
        for (ControlsMultiType c : declareSalaryConsumer.getDeclareSalary().getJob().getAddressees().getUVGZLAAC()) {
            if (!c.getInstitutionIDRef().equals(institutionID)) {
                removeControls.add(c);
            }
        }
        declareSalaryConsumer.getDeclareSalary().getJob().getAddressees().getUVGZLAAC().removeAll(removeControls);

        // Company.Institutions
        List<BaseCustomerIdentificationMultiType> removeInstitutions = new ArrayList<>();
        for (BaseCustomerIdentificationMultiType i : declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration()
                .getCompany().getInstitutions().getUVGZLAAC()) {
            if (!i.getInstitutionID().equals(institutionID)) {
                removeInstitutions.add(i);
            }
        }
        declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getUVGZLAAC()
                .removeAll(removeInstitutions);

        // Staff
        if (null != declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff()) {
        for (PersonType p : declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff()
                .getPerson()) {
            // Persons without a UVGZLAAC wrapper are skipped, so they are never given an empty
            // one.
            if (null == p.getUVGZLAACSalaries()) {
                continue;
            }
            List<UVGZLAACSalaryType> removeSalaries = new ArrayList<>();
            for (UVGZLAACSalaryType s : p.getUVGZLAACSalaries().getUVGZLAACSalary()) {
                if (!s.getInstitutionIDRef().equals(institutionID)) {
                    removeSalaries.add(s);
                }
            }
            p.getUVGZLAACSalaries().getUVGZLAACSalary().removeAll(removeSalaries);
            // A wrapper left empty after filtering is removed, so the person carries no empty
            // UVGZLAAC block. Example: a person with salaries for A and C, filtered to B, loses
            // both and ends with a null wrapper.
            if (p.getUVGZLAACSalaries().getUVGZLAACSalary().isEmpty()) {
                p.setUVGZLAACSalaries(null);
            }
        }
        }

        // SalaryTotals
        List<UVGZLAACTotalsType> removeTotals = new ArrayList<>();
        // Totals are matched by InstitutionIDRef. Unlike a person's salaries, an emptied totals
        // list stays as an empty list.
        for (UVGZLAACTotalsType t : declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration().getCompany()
                .getSalaryTotals().getUVGZLAACTotals()) {
            if (!t.getInstitutionIDRef().equals(institutionID)) {
                removeTotals.add(t);
            }
        }
        declareSalaryConsumer.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals()
                .getUVGZLAACTotals().removeAll(removeTotals);
    }

}
