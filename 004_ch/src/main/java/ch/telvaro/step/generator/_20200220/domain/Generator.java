/*
 * Defines the per-domain contract for editing a salary declaration request, and links each
 * concrete generator to a shared registry. Spring injects Generator20200220 into the registry
 * field and then runs register, which stores the bean under the value of its getDomain. Subclasses
 * supply the domain-specific edits, such as stripping other domains, rewriting identifiers and
 * checking for salaries. The shared helpers removeEmptyPersons, hasMultipleJobs and
 * getInsuranceIds work on the person list and on whatever getControlMultiTypes returns.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

public abstract class Generator {

    @Resource
    private Generator20200220 registry;

    /**
     * Runs after injection, so registry is already set when it is used. getDomain must return its
     * fixed value by this point, because the registry stores the bean under that value.
     */
    @PostConstruct
    public void register() {
        registry.register(this);
    }

    public abstract GeneratorEnum.Domain getDomain();

    public abstract void clearDomains(SalaryDeclarationRequestType salaryDeclarationRequestType);

    public abstract void replaceInstitutionId(SalaryDeclarationRequestType salaryDeclarationRequestType, String institutionId);

    public abstract void replaceInsuranceName(SalaryDeclarationRequestType salaryDeclarationRequestType, String name);

    public abstract void replaceCustomerIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String uid);

    public abstract void replaceContractIdentity(SalaryDeclarationRequestType salaryDeclarationRequestType, String contractIdentity);

    public abstract boolean hasSalaries(SalaryDeclarationRequestType salaryDeclarationRequestType);

    public abstract boolean isDomain(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType);

    public abstract CustomerIdentificationType createDistributorInstitutions(
        CustomerIdentificationType customerIdentificationType);

    /**
     * Collects every person whose salary branches and unemployment certificates are all null, then
     * removes them after the loop, because removing from the list while iterating it would break
     * the loop. Staff must be non-null. A person with an empty but non-null salary container is
     * kept, since only null counts as empty here.
     */
    public void removeEmptyPersons(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        // remove persons without any salaries
        List<PersonType> remove = new ArrayList<>();
        for (PersonType personType : salaryDeclarationRequestType.getSalaryDeclaration()
            .getCompany()
            .getStaff()
            .getPerson()) {
            if (personType.getAHVAVSSalaries() == null
                && personType.getFAKCAFSalaries() == null
                && personType.getUVGLAASalaries() == null
                && personType.getUVGZLAACSalaries() == null
                && personType.getKTGAMCSalaries() == null
                && personType.getBVGLPPSalaries() == null
                && personType.getTaxSalaries() == null
                && personType.getTaxAtSourceSalaries() == null
                && personType.getTaxCrossborderSalaries() == null
                && personType.getUnemploymentCertificates() == null
                && personType.getStatisticSalaries() == null) {
                remove.add(personType);
            }
        }
        salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getStaff().getPerson().removeAll(remove);
    }

    /**
     * True only for two or more control entries. With the base getControlMultiTypes it is always
     * false.
     */
    public boolean hasMultipleJobs(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return getControlMultiTypes(salaryDeclarationRequestType).size() > 1;
    }

    public List<String> getInsuranceIds(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        List<String> ids = new ArrayList<>();
        for (ControlsMultiType control :  getControlMultiTypes(salaryDeclarationRequestType)) {
            ids.add(control.getInstitutionIDRef());
        }
        return ids;
    }

    /**
     * The default returns an immutable empty list, so a subclass that does not override it reports
     * no controls and no insurance ids.
     */
    public List<ControlsMultiType> getControlMultiTypes(SalaryDeclarationRequestType salaryDeclarationRequestType) {
        return List.of();
    };

    public void removeInsuranceId(DeclareSalaryConsumerType declareSalaryConsumerType, String insuranceId) {

    }
}
