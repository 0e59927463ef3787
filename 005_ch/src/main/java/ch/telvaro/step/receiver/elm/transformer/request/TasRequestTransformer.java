/*
 * Converts TAS-domain salary-declaration requests into the internal integration types, using the
 * TaxAtSource identification, totals and salaries of each request. Get-result copies key and
 * password from the TaxAtSource identification, while both dialog operations throw
 * ApplicationException with ERROR_3101_OPERATION_NOT_SUPPORTED. The totals hook turns the current
 * month and each correction month into separate groups of three categories, with every amount in
 * the female slot. The contract and comment hooks read only the first TaxAtSource entry of the
 * identification list.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsCorrectionMonthType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsType;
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
@Component("elmTasRequestTransformer")
public class TasRequestTransformer extends AbstractRequestTransformer {

    @Override
    public DomainType getDomain() {
        return DomainType.TAS;
    }

    @Override
    public GetResultIntegrationType transformGetResult(final GetResultFromDeclareSalaryConsumerType request)
        throws ApplicationException {
        // Built without calling super: the distributor request comes from the outer and inner
        // request contexts, then domain, key and password are set. Key and password are taken from
        // the TaxAtSource identification.
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        // step1: distrReq
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary()
            .getRequestContext()));
        // step2: setDomain
        getResult.setDomain(getDomain());
        // step3: key
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getKey());
        // step4: password
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getPassword());
        return getResult;
    }

    /**
     * No superclass call is made, so no part of the dialog request is read before the exception.
     */
    @Override
    public CredentialsIntegrationType transformGetDialog(final GetDialogConsumerType request) throws ApplicationException {
        // GET/REPLY DIALOG is not implemented for TAS
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(final ReplyDialogConsumerType request) throws ApplicationException {
        // GET/REPLY DIALOG is not implemented for TAS
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    @Override
    protected void createContract(final ContractType contract, final CustomerIdentificationType identification) {
        // The contract gets customer identity and payroll unit from the first TaxAtSource entry;
        // no contract identity is set for this domain.
        contract.setCustomerIdentity(identification.getTaxAtSource().get(0).getCustomerIdentity());
        contract.setPayrollUnit(identification.getTaxAtSource().get(0).getPayrollUnit());

    }

    @Override
    protected ProductsType createTotals(final SalaryTotalsType salaryTotalsType) {
        // Only the first TaxAtSource totals entry is used; an empty list throws
        // IndexOutOfBoundsException. The current-month values below are all read through
        // getTotalMonth().
        TaxAtSourceTotalsType totals = salaryTotalsType.getTaxAtSourceTotals().get(0);
        ProductsType productsType = new ProductsType();
        // create group for TASTotalMonth
        GroupType totalMonth = new GroupType();
        // The group code joins the TAS_MONTH value and the current month with ';'. Correction
        // groups below follow the same layout with TAS_CORRECTION and their own month.
        totalMonth.setCode(SalaryGroup.TAS_MONTH.getValue() + ";" + totals.getTotalMonth().getCurrentMonth());
        // category TASTaxEarnings
        CategoryType taxableEarning = new CategoryType();
        taxableEarning.setCode(SalaryCategory.TAS_TAXEARNINGS.getValue());
        // The amount goes into the female slot and the male slot is fixed at 0.00, the same layout
        // TacRequestTransformer uses for its totals.
        taxableEarning.setAmountFemale(totals.getTotalMonth().getTotalTaxableEarning());
        taxableEarning.setAmountMale(BigDecimal.ZERO.setScale(2));
        totalMonth.getCategory().add(taxableEarning);
        // category TASCommision
        CategoryType commission = new CategoryType();
        // The commission total of the current month forms the second category of the month group.
        commission.setCode(SalaryCategory.TAS_COMMISSION.getValue());
        commission.setAmountFemale(totals.getTotalMonth().getTotalCommission());
        commission.setAmountMale(BigDecimal.ZERO.setScale(2));
        totalMonth.getCategory().add(commission);
        // category TASTaxAtSource
        CategoryType taxAtSourcec = new CategoryType();
        // The tax-at-source total forms the third and last category, so every month group holds
        // three categories.
        taxAtSourcec.setCode(SalaryCategory.TAS_TAS.getValue());
        taxAtSourcec.setAmountFemale(totals.getTotalMonth().getTotalTaxAtSource());
        taxAtSourcec.setAmountMale(BigDecimal.ZERO.setScale(2));
        totalMonth.getCategory().add(taxAtSourcec);

        // add to product
        productsType.getGroup().add(totalMonth);

        // Repeat for each Correction Month
        for (TaxAtSourceTotalsCorrectionMonthType correction : totals.getCorrectionMonth()) {
            // Create new Group for each month
            GroupType correctionMonth = new GroupType();
            // One group is added per correction month, in input order; an empty correction list
            // leaves only the current-month group. With two correction months, for example, the
            // product holds three groups and nine categories.
            correctionMonth.setCode(SalaryGroup.TAS_CORRECTION.getValue() + ";" + correction.getMonth());
            // category TASCorrectionTaxEarnings
            taxableEarning = new CategoryType();
            // The category variables are reassigned to new objects in each pass, so no category
            // instance is shared between groups.
            taxableEarning.setCode(SalaryCategory.TAS_CORRECTION_TAXEARNINGS.getValue());
            taxableEarning.setAmountFemale(correction.getTotalTaxableEarning());
            taxableEarning.setAmountMale(BigDecimal.ZERO.setScale(2));
            correctionMonth.getCategory().add(taxableEarning);
            // category TASCorrectionCommision
            commission = new CategoryType();
            commission.setCode(SalaryCategory.TAS_CORRECTION_COMMISSION.getValue());
            // As in the month group, the correction amount goes into the female slot and the male
            // amount is 0.00.
            commission.setAmountFemale(correction.getTotalCommission());
            commission.setAmountMale(BigDecimal.ZERO.setScale(2));
            correctionMonth.getCategory().add(commission);
            // category TASCorrectionTaxAtSource
            taxAtSourcec = new CategoryType();
            taxAtSourcec.setCode(SalaryCategory.TAS_CORRECTION_TAS.getValue());
            taxAtSourcec.setAmountFemale(correction.getTotalTaxAtSource());
            taxAtSourcec.setAmountMale(BigDecimal.ZERO.setScale(2));
            correctionMonth.getCategory().add(taxAtSourcec);

            // add to product
            productsType.getGroup().add(correctionMonth);
        }
        // The current-month group comes first, followed by the correction groups in input order.
        return productsType;
    }

    @Override
    protected SalariesType createPersonSalaries(final DistributorRequestType distributorRequest, final PersonType personType) {
        // As in the other domains, a person without tax at source salaries yields null.
        if (personType.getTaxAtSourceSalaries() == null) {
            return null;
        }
        SalariesType salariesType = new SalariesType();
        // An element with no salary entries yields an empty SalariesType. Each entry keeps only
        // its TaxAtSourceMunicipalityID; no other salary field is copied.
        for (TaxAtSourceSalaryType salaryType : personType.getTaxAtSourceSalaries().getTaxAtSourceSalary()) {
            TASSalaryType salary = new TASSalaryType();
            salary.setTaxAtSourceMunicipalityID(salaryType.getTaxAtSourceMunicipalityID());
            salariesType.getTASSalaries().add(salary);
        }
        return salariesType;
    }

    @Override
    protected List<NotificationType> createComments(final CustomerIdentificationType institutions) {
        // Comments come only from the first TaxAtSource identification and are converted by the
        // inherited transformRequestNotifications.
        return transformRequestNotifications(institutions.getTaxAtSource().get(0).getComment());
    }

}
