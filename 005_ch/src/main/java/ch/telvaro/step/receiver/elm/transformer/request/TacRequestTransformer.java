/*
 * Converts TAC-domain salary-declaration requests into the internal integration types, reading the
 * TaxCrossborder identification, totals and salaries of each request. Get-result copies key and
 * password from the TaxCrossborder identification. Both dialog operations throw
 * ApplicationException with ERROR_3101_OPERATION_NOT_SUPPORTED before reading anything from the
 * request. The protected hooks use only the first TaxCrossborder entry of each list. Totals become
 * a single group and a single category whose codes carry the period and the canton.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.CantonAddressType;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.TACSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCrossborderSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCrossborderTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * This class is responsible for converting the ELM Dorreno data to the ELM
 * "internal" data, represented by generated JAXB classes from the ELM XSD.
 */
@Component("elmTacRequestTransformer")
public class TacRequestTransformer extends AbstractRequestTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.TAC;
    }

    @Override
    public GetResultIntegrationType transformGetResult(final GetResultFromDeclareSalaryConsumerType request)
        throws ApplicationException {
        // Built without calling super: the distributor request comes from the outer and inner
        // request contexts, then domain, key and password are set. Key and password are taken from
        // the TaxCrossborder identification.
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        // step1: distrReq
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary()
            .getRequestContext()));
        // step2: setDomain
        getResult.setDomain(getDomain());
        // step3: key
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getTaxCrossborderIdentification().getKey());
        // step4: password
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getTaxCrossborderIdentification().getPassword());
        return getResult;
    }

    /**
     * No superclass call is made here, unlike the KTG transformer, so no part of the dialog
     * request is read.
     */
    @Override
    public CredentialsIntegrationType transformGetDialog(final GetDialogConsumerType request) throws ApplicationException {
        // GET/REPLY DIALOG is not implemented for TAC
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(final ReplyDialogConsumerType request) throws ApplicationException {
        // GET/REPLY DIALOG is not implemented for TAC
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    protected void createContract(final ContractType contract, final CustomerIdentificationType identification) {
        // The contract gets customer identity and payroll unit from the first TaxCrossborder
        // entry; no contract identity is set for this domain.
        contract.setCustomerIdentity(identification.getTaxCrossborder().get(0).getCustomerIdentity());
        contract.setPayrollUnit(identification.getTaxCrossborder().get(0).getPayrollUnit());

    }

    @Override
    protected ProductsType createTotals(final SalaryTotalsType salaryTotalsType) {
        // Only the first TaxCrossborder totals entry is used; an empty list throws
        // IndexOutOfBoundsException.
        TaxCrossborderTotalsType totals = salaryTotalsType.getTaxCrossborderTotals().get(0);
        ProductsType productsType = new ProductsType();
        GroupType group = new GroupType();
        // The group code joins three parts with ';': the TAC_PERIOD value, the period start and
        // the period end, each taken from the string form of the schema values.
        group.setCode(SalaryGroup.TAC_PERIOD.getValue() + ";" + totals.getPeriod().getFrom() + ";" + totals.getPeriod().getUntil());
        CategoryType category = new CategoryType();
        // hack, setting the canton as category code
        category.setCode(totals.getTaxAtSourceCanton().value());
        // The whole taxable earning goes into the female amount. The male amount is a fixed zero
        // with scale 2 (0.00).
        category.setAmountFemale(totals.getTaxableEarning());
        category.setAmountMale(BigDecimal.ZERO.setScale(2));
        group.getCategory().add(category);
        productsType.getGroup().add(group);
        // The result always holds exactly one group containing exactly one category.
        return productsType;
    }

    @Override
    protected SalariesType createPersonSalaries(final DistributorRequestType distributorRequest, final PersonType personType) {
        // A person without a TaxCrossborder salaries element yields null. Otherwise each salary
        // entry becomes one TAC salary that carries only its canton, so an element with no entries
        // gives an empty SalariesType.
        if (personType.getTaxCrossborderSalaries() != null) {
            SalariesType salariesType = new SalariesType();
            for (TaxCrossborderSalaryType salaryType : personType.getTaxCrossborderSalaries().getTaxCrossborderSalary()) {
                TACSalaryType tacSalaryType = new TACSalaryType();
                // The canton is carried from the schema enum to CantonAddressType by its string
                // value rather than by constant.
                tacSalaryType.setCanton(CantonAddressType.fromValue(salaryType.getTaxAtSourceCanton().value()));
                salariesType.getTACSalaries().add(tacSalaryType);
            }
            return salariesType;
        } else {
            return null;
        }
    }

    @Override
    protected List<NotificationType> createComments(final CustomerIdentificationType institutions) {
        // Comments come only from the first TaxCrossborder identification and are converted by the
        // inherited transformRequestNotifications.
        return transformRequestNotifications(institutions.getTaxCrossborder().get(0).getComment());
    }
}
