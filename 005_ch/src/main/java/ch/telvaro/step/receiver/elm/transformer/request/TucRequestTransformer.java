/*
 * Turns salary-declaration consumer requests into integration objects for the TUC domain, reusing
 * the shared request transformer it extends. transformSalaryDeclaration lets the base class build
 * the result, then sets a single TUC group whose one category counts the unemployment certificates
 * of all staff. createPersonSalaries emits one marker entry per certificate. transformGetResult
 * takes its key and password from the unemployment certificate identification. Contract, totals
 * and comment hooks contribute nothing.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.TUCSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("elmTucRequestTransformer")
public class TucRequestTransformer extends AbstractRequestTransformer {

    @Override
    public DomainType getDomain() {
        // Gives the TUC domain that transformGetResult copies into its result.
        return DomainType.TUC;
    }

    @Override
    public SalaryDeclarationIntegration transformSalaryDeclaration(
            DeclareSalaryConsumerType request) throws ApplicationException {
        // Only the totals are replaced after this call; the rest of the object is what the base
        // class built.
        SalaryDeclarationIntegration salaryDeclarationIntegration = super.transformSalaryDeclaration(request);

        // Persons without an unemployment certificates element are skipped, as in
        // createPersonSalaries.
        int countUnemploymentCertificate = 0;
        // Expects the declaration, company and staff elements to be present; a missing link throws
        // NullPointerException.
        for (PersonType personType : request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            if (personType.getUnemploymentCertificates() != null) {
                countUnemploymentCertificate += personType.getUnemploymentCertificates().getUnemploymentCertificate().size();
            }
        }
        // Replaces any totals the base call may have set with this single TUC group.
        salaryDeclarationIntegration.setTotals(new ProductsType());
        // TUC
        GroupType tuc = new GroupType();
        tuc.setCode(SalaryCategory.TUC.getValue());
        // TUC_CERTIFICATES
        CategoryType annuity = new CategoryType();
        annuity.setCode(SalaryCategory.TUC_CERTIFICATES.getValue());
        // The count goes into the male amount only; 4 certificates become 4.00, and raising the
        // scale needs no rounding.
        annuity.setAmountMale(BigDecimal.valueOf(countUnemploymentCertificate).setScale(2));
        tuc.getCategory().add(annuity);

        salaryDeclarationIntegration.getTotals().getGroup().add(tuc);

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
        // Key and password come from the unemployment certificate identification; if that block is
        // absent, this line throws NullPointerException.
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getUnemploymentCertificateIdentification().getKey());
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getUnemploymentCertificateIdentification().getPassword());
        return getResult;
    }

    /**
     * Leaves the contract as passed in; no identities are copied for this domain.
     */
    @Override
    protected void createContract(ContractType contract,
                                  CustomerIdentificationType identification) {
        // NOP
    }

    /**
     * No totals come from the salary totals block; transformSalaryDeclaration sets its counted
     * totals instead.
     */
    @Override
    protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
        return null;
    }

    @Override
    protected SalariesType createPersonSalaries(
            DistributorRequestType distributorRequest, PersonType personType) {
        // A person without an unemployment certificates element yields null rather than an empty
        // SalariesType.
        if (personType.getUnemploymentCertificates() != null) {
            SalariesType salariesType = new SalariesType();

            // UNEMPLOYMENT_CERTIFICATES
            for (TaxSalaryType certificate : personType.getUnemploymentCertificates().getUnemploymentCertificate()) {
                // Stores only a marker; no certificate content is copied, so the list length
                // equals the certificate count.
                TUCSalaryType salaryType = new TUCSalaryType();
                salaryType.setUnemploymentCertificate(new EmptyType());
                salariesType.getTUCSalaries().add(salaryType);
            }

            return salariesType;
        }
        return null;
    }

    /**
     * Returns a new empty list on each call, so this domain produces no notifications.
     */
    @Override
    protected List<NotificationType> createComments(CustomerIdentificationType institutions) {
        return new ArrayList<>();
    }
}
