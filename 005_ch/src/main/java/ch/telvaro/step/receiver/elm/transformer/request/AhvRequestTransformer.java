/*
 * Converts AHV/AVS salary-declaration consumer requests into the internal integration types for
 * the AHV domain. transformGetResult builds a result request from the distributor and request
 * contexts plus the key and password of the AHV/AVS identification, while the get-dialog and
 * reply-dialog operations are refused. The protected overrides fill contract, totals, per-person
 * salaries and comments from the AHV/AVS parts of the request. In every case they read only the
 * first AHV/AVS entry. Two private helpers, createInsurance and addCategory, build the insurance
 * and category entries these overrides need.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.InsuranceType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.util.ElmUtil;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.InsuranceControlType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("elmAhvRequestTransformer")
public class AhvRequestTransformer extends AbstractRequestTransformer {

    /**
     * {@inheritDoc}
     */
    @Override
    public GetResultIntegrationType transformGetResult(final GetResultFromDeclareSalaryConsumerType request)
            throws ApplicationException {
        final GetResultIntegrationType getResult = new GetResultIntegrationType();
        // The distributor request merges the outer distributor context with the inner request
        // context through the inherited createDistributorRequest.
        getResult.setDistributorRequest(this.createDistributorRequest(
                request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext()));
        getResult.setDomain(this.getDomain());
        // Key and password both come from the same AHV/AVS identification under the request's
        // domain element, so they are passed on as a pair.
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getAHVAVSIdentification().getKey());
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getAHVAVSIdentification()
                .getPassword());
        return getResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CredentialsIntegrationType transformGetDialog(final GetDialogConsumerType request) throws ApplicationException {
        // AHV offers no dialog, so every get-dialog request fails with ERROR_3101.
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReplyDialogIntegrationType transformReplyDialog(final ReplyDialogConsumerType request) throws ApplicationException {
        // Reply-dialog is refused the same way, with ERROR_3101 on every call.
        throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DomainType getDomain() {
        return DomainType.AHV;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createContract(final ContractType contract, final CustomerIdentificationType identification) {
        // Only the first AHV/AVS entry is read, and an empty list makes get(0) throw
        // IndexOutOfBoundsException. The cast is needed to reach the AKCC customer number and the
        // insurance controls, which the sub number below does not require.
        contract.setCustomerIdentity(
                ((AHVAVSCustomerIdentificationType)identification.getAHVAVS().get(0)).getAKCCCustomerNumber());
        contract.setContractIdentity(identification.getAHVAVS().get(0).getAKCCSubNumber());
        // Exactly two insurances are appended, always in the order UVG then BVG, taken from the
        // UVG/LAA and BVG/LPP controls of that same first entry.
        contract.getInsurances().add(this.createInsurance(DomainType.UVG,
                ((AHVAVSCustomerIdentificationType)identification.getAHVAVS().get(0)).getUVGLAAInsurance()));
        contract.getInsurances().add(this.createInsurance(DomainType.BVG,
                ((AHVAVSCustomerIdentificationType)identification.getAHVAVS().get(0)).getBVGLPPInsurance()));
    }

    /**
     * Availability is decided only by whether NoneWithReason is present. When it is present, the
     * result carries just domain, false and the reason, and name, UID and valid-as-of stay unset.
     */
    private InsuranceType createInsurance(final DomainType domain, final InsuranceControlType insurance) {
        final InsuranceType insuranceType = new InsuranceType();
        insuranceType.setDomain(domain);
        if (insurance.getNoneWithReason() != null) {
            insuranceType.setAvailable(false);
            insuranceType.setNoneWithReason(insurance.getNoneWithReason());
        } else {
            insuranceType.setAvailable(true);

            insuranceType.setName(insurance.getName());
            // In this branch UIDBFS is dereferenced, so an insurance without a reason must carry a
            // UIDBFS element.
            insuranceType.setUIDBFS(insurance.getUIDBFS().getUID());
            insuranceType.setValidAsOf(insurance.getValidAsOf());
        }
        return insuranceType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ProductsType createTotals(final SalaryTotalsType salaryTotalsType) {
        // A null totals object, a missing AHV/AVS list or an empty list all return null rather
        // than an empty ProductsType.
        if (salaryTotalsType == null || salaryTotalsType.getAHVAVSTotals() == null
                || salaryTotalsType.getAHVAVSTotals().isEmpty()) {
            return null;
        }
        // Only the first AHV/AVS totals entry is converted, and any further entries are ignored.
        final AHVAVSTotalsType totalsType = salaryTotalsType.getAHVAVSTotals().get(0);
        final ProductsType totals = new ProductsType();
        // One group coded AHV collects up to seven categories: AHV income and open, ALV income,
        // ALVZ income and ALV open, and FLG income and family supplement. Null amounts are
        // skipped, so a totals entry with only TotalAHVAVSIncomes set yields a group with one
        // category.
        final GroupType groupType = new GroupType();
        groupType.setCode(SalaryGroup.AHV.getValue());
        this.addCategory(groupType, SalaryCategory.AHV_AHV_INCOME, totalsType.getTotalAHVAVSIncomes());
        this.addCategory(groupType, SalaryCategory.AHV_AHV_OPEN, totalsType.getTotalAHVAVSOpen());

        this.addCategory(groupType, SalaryCategory.AHV_ALV_INCOME, totalsType.getTotalALVACIncomes());
        this.addCategory(groupType, SalaryCategory.AHV_ALVZ_INCOME, totalsType.getTotalALVZACSIncomes());
        this.addCategory(groupType, SalaryCategory.AHV_ALV_OPEN, totalsType.getTotalALVACOpen());

        this.addCategory(groupType, SalaryCategory.AHV_FLG_INCOME, totalsType.getTotalFLGLFAIncomes());
        this.addCategory(groupType, SalaryCategory.AHV_FLG_FAM_INCOME,
                totalsType.getTotalFLGLFAFamilyIncomeSupplement());
        totals.getGroup().add(groupType);
        return totals;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SalariesType createPersonSalaries(final DistributorRequestType distributorRequest, final PersonType personType) {
        // A person without AHV/AVS salaries gets null instead of an empty SalariesType.
        if (personType.getAHVAVSSalaries() == null || personType.getAHVAVSSalaries().getAHVAVSSalary() == null
                || personType.getAHVAVSSalaries().getAHVAVSSalary().isEmpty()) {
            return null;
        }
        final SalariesType salariesType = new SalariesType();

        // Each source salary becomes one AHVSalaryType, in source order, with its data source
        // fixed to DORRENO.
        for (AHVAVSSalaryType ahvavsSalaryType : personType.getAHVAVSSalaries().getAHVAVSSalary()) {
            final AHVSalaryType ahvSalaryType = new AHVSalaryType();
            ahvSalaryType.setDatasource(DataSource.DORRENO);
            ahvSalaryType.setPeriod(new TimePeriodType());
            // The accounting time is dereferenced for both bounds, so every salary must carry one.
            ahvSalaryType.getPeriod().setFrom(ahvavsSalaryType.getAccountingTime().getFrom());
            ahvSalaryType.getPeriod().setUntil(ahvavsSalaryType.getAccountingTime().getUntil());
            ahvSalaryType.setAHVAVSIncome(ahvavsSalaryType.getAHVAVSIncome());
            ahvSalaryType.setALVACIncome(ahvavsSalaryType.getALVACIncome());
            ahvSalaryType.setAHVBaseSalary(ahvavsSalaryType.getAHVAVSBaseSalary());
            // When ElmUtil.isVersionHigherThan returns true for this request, the waive flag is
            // always UNKNOWN. Otherwise only the presence of the source element counts: present
            // gives YES and absent gives NO, and its value is not copied.
            if (ElmUtil.isVersionHigherThan(20200220, BigDecimal.valueOf(1.0), distributorRequest)) {
                ahvSalaryType.setWaiveOfPensionDeduct(YesNoUnknownType.UNKNOWN);
            } else {
                ahvSalaryType.setWaiveOfPensionDeduct(ahvavsSalaryType.getWaiveOfPensionDeduct() != null
                        ? YesNoUnknownType.YES : YesNoUnknownType.NO);
            }
            // A declaration category is set only when the source has one. Entry and withdrawal are
            // each copied only if present, and only their valid-as-of date is carried over.
            if (ahvavsSalaryType.getDeclarationCategory() != null) {
                final DeclarationCategoryType declaration = new DeclarationCategoryType();
                if (ahvavsSalaryType.getDeclarationCategory().getEntry() != null) {
                    declaration.setEntry(new DeclarationCategoryDetailBaseType());
                    declaration.getEntry().setValidAsOf(ahvavsSalaryType.getDeclarationCategory().getEntry().getValidAsOf());
                }
                if (ahvavsSalaryType.getDeclarationCategory().getWithdrawal() != null) {
                    declaration.setWithdrawal(new DeclarationCategoryDetailBaseType());
                    declaration.getWithdrawal().setValidAsOf(
                            ahvavsSalaryType.getDeclarationCategory().getWithdrawal().getValidAsOf());
                }
                ahvSalaryType.setDeclarationCategory(declaration);
            }
            salariesType.getAHVSalaries().add(ahvSalaryType);
        }
        return salariesType;
    }

    /**
     * Appends one category with the enum's code to the group, or nothing when the amount is null.
     * The amount always goes into AmountMale, and no other amount field is set.
     */
    private void addCategory(final GroupType group, final SalaryCategory category, final BigDecimal amount) {
        if (amount == null) {
            return;
        }
        final CategoryType categoryType = new CategoryType();
        categoryType.setCode(category.getValue());
        categoryType.setAmountMale(amount);
        group.getCategory().add(categoryType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<NotificationType> createComments(final CustomerIdentificationType institutions) {
        // Comments are taken from the first AHV/AVS entry and converted by the inherited
        // transformRequestNotifications.
        return this.transformRequestNotifications(((AHVAVSCustomerIdentificationType)institutions.getAHVAVS().get(0))
                .getComment());
    }

}
