/*
 * Turns salary-declaration consumer requests into integration objects for the TAX domain, on top
 * of the shared request transformer it extends. transformSalaryDeclaration lets the base class
 * build the result first, then replaces its totals with a single TAX group that holds record
 * counts for each kind of tax entry. createPersonSalaries emits one marker entry per source
 * record. transformGetResult copies the key and password from the tax identification, and both
 * dialog operations are refused with an ApplicationException. The other hooks supply nothing: they
 * copy no contract data, return null totals and return an empty comment list.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.OwnershipRightDetailType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAnnuityType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("elmTaxRequestTransformer")
public class TaxRequestTransformer extends AbstractRequestTransformer {

    /**
     * Gives the TAX domain that transformGetResult copies into its result.
     */
    @Override
    public DomainType getDomain() {
        return DomainType.TAX;
    }

    @Override
    public SalaryDeclarationIntegration transformSalaryDeclaration(
            DeclareSalaryConsumerType request) throws ApplicationException {
        // Everything after this call only replaces the totals, so the rest of the returned object
        // is exactly what the base class produced.
        SalaryDeclarationIntegration salaryDeclarationIntegration = super.transformSalaryDeclaration(request);

        // These count records, not money. A person without tax salaries adds no records, just as
        // createPersonSalaries tolerates a missing
        // block.
        int countAnnuity = 0, countSalary = 0, countOwnership = 0;
        // Expects every link from the declare-salary element down to the staff to be present; a
        // null anywhere in this chain throws NullPointerException before any totals are set.
        for (PersonType personType : request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            if (personType.getTaxSalaries() == null) {
                continue;
            }
            countAnnuity += personType.getTaxSalaries().getTaxAnnuity().size();
            countSalary += personType.getTaxSalaries().getTaxSalary().size();
            countOwnership += personType.getTaxSalaries().getOwnershipRightDetail().size();
        }

        // Overwrites any totals object the base call may have set, so these counts are the only
        // totals in the result.
        salaryDeclarationIntegration.setTotals(new ProductsType());
        // Tax
        GroupType tax = new GroupType();
        tax.setCode(SalaryCategory.TAX.getValue());
        // TAX_ANNUITY
        CategoryType annuity = new CategoryType();
        annuity.setCode(SalaryCategory.TAX_ANNUITY.getValue());
        // Counts go into the male amount only, and the female amount stays unset. Raising the
        // scale of an integer needs no rounding mode, so 3 annuities become 3.00.
        annuity.setAmountMale(BigDecimal.valueOf(countAnnuity).setScale(2));
        // Categories are added in the order annuity, salary, ownership; createPersonSalaries emits
        // salary entries first.
        tax.getCategory().add(annuity);
        // TAX_SALARY
        CategoryType salary = new CategoryType();
        salary.setCode(SalaryCategory.TAX_SALARY.getValue());
        salary.setAmountMale(BigDecimal.valueOf(countSalary).setScale(2));
        tax.getCategory().add(salary);
        // TAX_OWNERSHIP
        CategoryType ownership = new CategoryType();
        ownership.setCode(SalaryCategory.TAX_OWNERSHIP.getValue());
        ownership.setAmountMale(BigDecimal.valueOf(countOwnership).setScale(2));
        tax.getCategory().add(ownership);

        salaryDeclarationIntegration.getTotals().getGroup().add(tax);
        return salaryDeclarationIntegration;
    }

    @Override
    public GetResultIntegrationType transformGetResult(
            GetResultFromDeclareSalaryConsumerType request)
            throws ApplicationException {
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        // Combines the outer distributor request context with the inner request context of the
        // get-result call.
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(),
                request.getGetResultFromDeclareSalary().getRequestContext()));
        getResult.setDomain(getDomain());
        // Key and password both come from the tax identification block; a request without that
        // block throws NullPointerException here.
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getTaxIdentification().getKey());
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getTaxIdentification().getPassword());
        return getResult;
    }

    @Override
    public CredentialsIntegrationType transformGetDialog(GetDialogConsumerType request)
            throws ApplicationException {
        // The TAX domain has no dialog step, so callers get ERROR_3101 instead of a credentials
        // object; transformReplyDialog below behaves the same way.
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(
            ReplyDialogConsumerType request)
            throws ApplicationException {
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Leaves the contract exactly as passed in, so no contract or customer identity is copied for
     * this domain.
     */
    @Override
    protected void createContract(ContractType contract,
                                  CustomerIdentificationType identification) {
        // NOP
    }

    /**
     * No totals are derived from the salary totals block; transformSalaryDeclaration sets its own
     * counted totals instead.
     */
    @Override
    protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
        return null;
    }

    @Override
    protected SalariesType createPersonSalaries(
            DistributorRequestType distributorRequest, PersonType personType) {
        // A person without a tax salaries block yields null, not an empty SalariesType.
        if (personType.getTaxSalaries() != null) {
            SalariesType salariesType = new SalariesType();

            // TAX_SALARY
            for (TaxSalaryType ignored : personType.getTaxSalaries().getTaxSalary()) {
                // Only a marker of the record kind is stored and none of the source record's
                // content is copied, so the entry count carries the information. Example: 2
                // salaries, 1 annuity and no ownership details give 3 entries, salaries first.
                TAXSalaryType salaryType = new TAXSalaryType();
                salaryType.setTaxSalary(new EmptyType());
                salariesType.getTAXSalaries().add(salaryType);
            }

            // TAX_ANNUITY
            for (TaxAnnuityType annuity : personType.getTaxSalaries().getTaxAnnuity()) {
                TAXSalaryType salaryType = new TAXSalaryType();
                salaryType.setTaxAnnuity(new EmptyType());
                salariesType.getTAXSalaries().add(salaryType);
            }

            // OWNERSHIP
            for (OwnershipRightDetailType ownership : personType.getTaxSalaries().getOwnershipRightDetail()) {
                TAXSalaryType salaryType = new TAXSalaryType();
                salaryType.setOwnershipRightDetail(new EmptyType());
                salariesType.getTAXSalaries().add(salaryType);
            }

            return salariesType;
        }
        return null;
    }

    /**
     * Returns a new empty list on each call, so no notifications are produced for this domain.
     */
    @Override
    protected List<NotificationType> createComments(CustomerIdentificationType institutions) {
        return new ArrayList<>();
    }
}
