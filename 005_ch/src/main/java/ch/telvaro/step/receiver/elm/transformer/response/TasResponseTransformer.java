/*
 * Converts integration results for the tax-at-source domain into consumer schema responses for
 * declare-salary and get-result requests. The declare-salary path fills the job state only when
 * the process checker holds a plain result, and raises error 3800 otherwise. The get-result path
 * picks completion-missing, then processing, then success, and for success builds persons, a
 * salary-tag summary and quittance totals. Persons are built through salary results and
 * corrections, and quittance totals are parsed from group codes of the form "group;date text". The
 * two dialog methods leave their response untouched.
 */
package ch.telvaro.step.receiver.elm.transformer.response;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceCorrectionType;
import ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.common._20200220.common.CategoryPredefinedType;
import ch.dorreno.schema.common._20200220.common.CivilStatusAndDateType;
import ch.dorreno.schema.common._20200220.common.CivilStatusType;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.SexType;
import ch.dorreno.schema.common._20200220.common.SocialInsuranceIdentificationType;
import ch.dorreno.schema.common._20200220.common.TaxAtSourceCategoryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AwaitCorrectionFromCompanyType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CorrectionResultType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.ReversalResultType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceBaseType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourcePersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourcePersonsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceSalariesConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceSummaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsCorrectionMonthType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceTotalsMonthType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceMinimalResultStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceProcessingType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceResultSuccessType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxAtSourceSalaryResultType;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring component under the bean name given here, so lookups by that name resolve
 * to this transformer.
 */
@Component(value = "elmTasResponseTransformer")
public class TasResponseTransformer extends AbstractResponseTransformer {

    /**
     * Builds the tax-at-source job state of a declare-salary response from the process checker
     * outcome held in result; response must already carry a job state object, since its
     * tax-at-source slot is replaced here.
     */
    @Override
    protected void createSalaryDeclarationResult(DeclareSalaryConsumerType request, DeclareSalaryConsumerResponseType response, SalaryDeclarationIntegrationResult result) throws ApplicationException {
        SuccessResponseType success;

        // Only the plain result case is mapped; completion-and-result, dialog-and-result and an
        // empty checker all end in the same ERROR_3800 exception, so the response is never filled
        // for them.
        if (result.getProcessCheckerResult().getResult() != null) {
            success = new SuccessResponseType();
            success.setResult(new ResultType());
            success.getResult().setCredentials(createCredentials(result.getProcessCheckerResult().getResult()));
            // The addressee context combines the request context of the incoming declaration with
            // the response ID produced by the integration result.
            success.setAddresseeContext(createAddresseeContext(request.getDeclareSalary().getRequestContext(), result.getResponseID()));
            success.setResponseState(createResponseState(result));

            response.getJobState().setTaxAtSource(new ReducedWorkingStateMultiType());
            // The institution reference is taken from the first tax-at-source institution of the
            // declaring company; if that list is empty, get(0) throws IndexOutOfBoundsException
            // before success is attached.
            response.getJobState().getTaxAtSource().setInstitutionIDRef(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getInstitutionID());
            response.getJobState().getTaxAtSource().setSuccess(success);
        } else if (result.getProcessCheckerResult().getCompletionAndResult() != null) {
            // Reached only when there is no plain result; this and the next two branches behave
            // identically.
            throw new ApplicationException(Notification.ERROR_3800);
        } else if (result.getProcessCheckerResult().getDialogAndResult() != null) {
            throw new ApplicationException(Notification.ERROR_3800);
        } else {
            throw new ApplicationException(Notification.ERROR_3800);
        }
    }

    /**
     * Fills the tax-at-source salary result of a get-result response; response must already
     * contain its salary result, whose tax-at-source slot is replaced here.
     */
    @Override
    protected void createGetResultFromDeclareSalaryResult(GetResultFromDeclareSalaryConsumerType request, GetResultFromDeclareSalaryConsumerResponseType response, GetResultIntegrationResult result, NotificationsType info, NotificationsType warning) throws ApplicationException {
        // Info and warning are attached before the state is chosen, so they are present even when
        // none of the three states below applies and the result carries nothing else.
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTaxAtSource(new TaxAtSourceSalaryResultType());
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().setInfo(info);
        response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().setWarning(warning);
        // The order of the checks decides the state: a missing completion wins over processing,
        // and processing wins over staff results, so at most one of the three is set.
        if (result.getGetResultIntegration().getCompletionMissing() != null) {
            TaxAtSourceMinimalResultStateType completionMissing = new TaxAtSourceMinimalResultStateType();
            // The consumer response ID comes from the stored distributor request of the original
            // declaration, not from the get-result request itself.
            completionMissing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            completionMissing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getInstitution());
            completionMissing.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().setCompletionReleaseIsMissing(completionMissing);
        } else if (result.getGetResultIntegration().getProcessing() != null) {
            TaxAtSourceProcessingType processing = new TaxAtSourceProcessingType();
            processing.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            processing.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getInstitution());
            processing.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));
            // Only the processing state carries a time when results are expected; the other states
            // share just the addressee context, institution and company.
            processing.setExpectedAvailability(result.getGetResultIntegration().getProcessing().getExpectedAvailability());
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().setProcessing(processing);
        } else if (result.getGetResultIntegration().getGetResultStaff() != null) {
            TaxAtSourceResultSuccessType success = new TaxAtSourceResultSuccessType();
            success.setAddresseeContext(createAddresseeContext(request.getGetResultFromDeclareSalary().getRequestContext(), result.getSalaryDeclarationIntegration().getDistributorRequest().getConsumerResponseID()));
            success.setInstitution(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getInstitution());
            success.setCompany(createResultCompanyNameType(result.getSalaryDeclarationIntegration().getContract().getCompany()));
            // With at least one person the declaration quittance, summary and staff are set; with
            // an empty staff list the same quittance builder fills the
            // quittance-without-completion field instead, and no summary or staff is written.
            if (!result.getGetResultIntegration().getGetResultStaff().getStaff().isEmpty()) {
                success.setChangesConsideredUpTo(result.getGetResultIntegration().getGetResultStaff().getChangesConsideredUpTo());
                success.setStaff(new TaxAtSourcePersonsType());
                // Persons are converted one by one in their original order, each through
                // createTASPerson.
                for (GetResultPersonType person : result.getGetResultIntegration().getGetResultStaff().getStaff()) {
                    success.getStaff().getPerson().add(createTASPerson(person));
                }
                success.setSummary(createTASSummary(result));
                success.setTaxAtSourceDeclarationQuittance(createTaxAtSourceDeclarationQuittance(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
            } else {
                success.setTaxAtSourceQuittanceWithoutCompletion(createTaxAtSourceDeclarationQuittance(result.getGetResultIntegration().getGetResultStaff().getQuittance()));
            }
            response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().setSuccess(success);
        }
    }

    /**
     * Leaves response exactly as the caller passed it; no dialog data is produced for this domain.
     */
    @Override
    protected void createGetDialogResult(GetDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
        //TODO Not supported in TAS
    }

    /**
     * Same as the get-dialog case: nothing is written to response.
     */
    @Override
    protected void createReplyDialogResult(ReplyDialogConsumerType request, ReducedDialogType response, DialogIntegrationResultType result) throws ApplicationException {
        //TODO Not supported in TAS
    }

    /**
     * Turns product groups into quittance totals. Each group code is split on ";": the first part
     * selects the group kind, and the second is read as a date, with characters 0-4 as the year
     * and 5-7 as the month. For example "…;2021-03" yields the first day of March 2021. A month
     * group sets the single total month, so a later month group overwrites an earlier one, while
     * each correction group appends a new correction month. Groups of any other kind are skipped.
     */
    private TaxAtSourceTotalsConsumerType createTaxAtSourceDeclarationQuittance(ProductsType productsType) {
        TaxAtSourceTotalsConsumerType totals = new TaxAtSourceTotalsConsumerType();
        TaxAtSourceTotalsMonthType totalMonth;
        TaxAtSourceTotalsCorrectionMonthType correctionMonth;
        String[] codes;
        String year;

        for (GroupType groupType : productsType.getGroup()) {

            // A code without ";" leaves codes with one element, and codes[1] then throws
            // ArrayIndexOutOfBoundsException; a date part shorter than seven characters fails in
            // substring below.
            codes = groupType.getCode().split(";");
            year = codes[1];

            switch (SalaryGroup.fromValue(codes[0])) {
                case TAS_MONTH:
                    totalMonth = new TaxAtSourceTotalsMonthType();
                    // The day is fixed at 1, so the value identifies a month rather than a
                    // specific date.
                    totalMonth.setCurrentMonth(XMLUtils.getXMLGregorianCalendar(1, Integer.parseInt(year.substring(5, 7)), Integer.parseInt(year.substring(0, 4))));

                    // Every amount is read from the amount-female field of the category;
                    // categories other than the three matched ones are ignored, and a repeated
                    // code overwrites the earlier value.
                    for (CategoryType category : groupType.getCategory()) {
                        switch (SalaryCategory.fromValue(category.getCode())) {
                            case TAS_TAXEARNINGS:
                                totalMonth.setTotalTaxableEarning(category.getAmountFemale());
                                break;
                            case TAS_TAS:
                                totalMonth.setTotalTaxAtSource(category.getAmountFemale());
                                break;
                            case TAS_COMMISSION:
                                totalMonth.setTotalCommission(category.getAmountFemale());
                                break;
                            default:
                                break;
                        }
                    }
                    // Replaces any total month set by a previous month group.
                    totals.setTotalMonth(totalMonth);
                    break;
                case TAS_CORRECTION:
                    correctionMonth = new TaxAtSourceTotalsCorrectionMonthType();
                    // Parsed the same way as the month group: year from characters 0-4, month from
                    // 5-7, day 1.
                    correctionMonth.setMonth(XMLUtils.getXMLGregorianCalendar(1, Integer.parseInt(year.substring(5, 7)), Integer.parseInt(year.substring(0, 4))));

                    for (CategoryType category : groupType.getCategory()) {
                        switch (SalaryCategory.fromValue(category.getCode())) {
                            case TAS_CORRECTION_TAXEARNINGS:
                                correctionMonth.setTotalTaxableEarning(category.getAmountFemale());
                                break;
                            case TAS_CORRECTION_TAS:
                                correctionMonth.setTotalTaxAtSource(category.getAmountFemale());
                                break;
                            case TAS_CORRECTION_COMMISSION:
                                correctionMonth.setTotalCommission(category.getAmountFemale());
                                break;
                            default:
                                break;
                        }
                    }
                    // Corrections accumulate in the order their groups appear.
                    totals.getCorrectionMonth().add(correctionMonth);
                    break;
                default:
                    break;
            }
        }
        return totals;
    }

    /**
     * Maps one integration person to a consumer person, including one salary entry per
     * tax-at-source result and the person's own info and warning notifications.
     */
    private TaxAtSourcePersonType createTASPerson(GetResultPersonType integrationPersonType) {
        TaxAtSourcePersonType dorrenoPersonType = new TaxAtSourcePersonType();
        SocialInsuranceIdentificationType socialInsuranceIdentification = new SocialInsuranceIdentificationType();

        // hasText is false for null, empty or whitespace-only numbers; in that case the
        // identification carries the unknown marker instead of a number, so exactly one of the two
        // is set.
        if (StringUtils.hasText(integrationPersonType.getSVNumber())) {
            socialInsuranceIdentification.setSVASNumber(integrationPersonType.getSVNumber());
        } else {
            socialInsuranceIdentification.setUnknown(new EmptyType());
        }

        dorrenoPersonType.setSocialInsuranceIdentification(socialInsuranceIdentification);
        dorrenoPersonType.setEmployeeNumber(integrationPersonType.getEmployeeNumber());
        dorrenoPersonType.setLastname(integrationPersonType.getLastname());
        dorrenoPersonType.setFirstname(integrationPersonType.getFirstname());
        // Sex is converted between the two enum types through its string value; a null sex stays
        // null rather than failing.
        dorrenoPersonType.setSex(integrationPersonType.getSex() != null ? SexType.fromValue(integrationPersonType.getSex().value()) : null);
        dorrenoPersonType.setDateOfBirth(integrationPersonType.getDateOfBirth());
        // The civil status block, including its valid-as-of date, is written only when a status
        // exists, so a valid-as-of date without a status is dropped.
        if (integrationPersonType.getCivilStatus() != null) {
            dorrenoPersonType.setCivilStatus(new CivilStatusAndDateType());
            dorrenoPersonType.getCivilStatus().setStatus(CivilStatusType.fromValue(integrationPersonType.getCivilStatus().value()));
            dorrenoPersonType.getCivilStatus().setValidAsOf(integrationPersonType.getCivilStatusValidAsOf());
        }

        // The salaries container is always created, so a person without results gets an empty list
        // rather than none.
        dorrenoPersonType.setTaxAtSourceSalaries(new TaxAtSourceSalariesConsumerType());

        for (TaxAtSourceResultType tasResult : integrationPersonType.getTaxAtSourceResult()) {
            dorrenoPersonType.getTaxAtSourceSalaries().getTaxAtSourceSalary().add(createTASResult(tasResult));
        }
        dorrenoPersonType.setInfo(transformResponseNotifications(integrationPersonType.getInfo()));
        dorrenoPersonType.setWarning(transformResponseNotifications(integrationPersonType.getWarning()));
        return dorrenoPersonType;
    }

    /**
     * Maps one tax-at-source result to a consumer salary entry with canton, municipality, current
     * month and its corrections.
     */
    private TaxAtSourceSalaryConsumerType createTASResult(TaxAtSourceResultType tasResult) {
        TaxAtSourceSalaryConsumerType dorrenoResult = new TaxAtSourceSalaryConsumerType();
        dorrenoResult.setTaxAtSourceCanton(CantonAddressType.fromValue(tasResult.getTaxAtSourceCanton()));
        dorrenoResult.setTaxAtSourceMunicipalityID(tasResult.getTaxAtSourceMunicipalityID());
        dorrenoResult.setCurrentMonth(tasResult.getCurrentMonth());
        // The confirmation marker is set exactly when a current month is present, and stays null
        // otherwise.
        dorrenoResult.setCurrentConfirmed(tasResult.getCurrentMonth() != null ? new EmptyType() : null);

        CorrectionResultType dorrenoCorrection;

        // Each integration correction yields one consumer correction; a reversal takes precedence
        // over an awaited correction, and when neither is present an empty correction object is
        // still added.
        for (TaxAtSourceResultType.Correction correction : tasResult.getCorrection()) {

            dorrenoCorrection = new CorrectionResultType();

            if (correction.getReversal() != null) {
                dorrenoCorrection.setReversal(new ReversalResultType());
                dorrenoCorrection.getReversal().setMonth(correction.getReversal().getMonth());
                // The old and new values of the reversal are both built by createTASCorrection,
                // which expects each of them to carry a category.
                dorrenoCorrection.getReversal().setOld(createTASCorrection(correction.getReversal().getOld()));
                dorrenoCorrection.getReversal().setNew(createTASCorrection(correction.getReversal().getNew()));
                // Comments are copied only when they hold at least one notification, so an empty
                // comment block is omitted rather than sent empty.
                if (correction.getReversal().getComment() != null && correction.getReversal().getComment().getNotification().size() > 0) {
                    dorrenoCorrection.getReversal().setComment(transformResponseNotifications(correction.getReversal().getComment()));
                }
            } else if (correction.getAwaitCorrectionFromCompany() != null) {
                dorrenoCorrection.setAwaitCorrectionFromCompany(new AwaitCorrectionFromCompanyType());
                dorrenoCorrection.getAwaitCorrectionFromCompany().setValidAsOf(correction.getAwaitCorrectionFromCompany().getValidAsOf());
                dorrenoCorrection.getAwaitCorrectionFromCompany().setTaxAtSourceCategory(new TaxAtSourceCategoryType());
                dorrenoCorrection.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setTaxAtSourceCode(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getTaxAtSourceCode());
                dorrenoCorrection.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setCategoryOpen(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryOpen());
                // The predefined category is converted only when it has text; blank or null values
                // become null instead of reaching fromValue.
                dorrenoCorrection.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setCategoryPredefined(StringUtils.hasText(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryPredefined()) ? CategoryPredefinedType.fromValue(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryPredefined()) : null);
                if (correction.getAwaitCorrectionFromCompany().getComment() != null && correction.getAwaitCorrectionFromCompany().getComment().getNotification().size() > 0) {
                    dorrenoCorrection.getAwaitCorrectionFromCompany().setComment(transformResponseNotifications(correction.getAwaitCorrectionFromCompany().getComment()));
                }
            }

            // Added after either branch, so the output keeps the same count and order as the input
            // corrections.
            dorrenoResult.getCorrection().add(dorrenoCorrection);
        }

        return dorrenoResult;
    }

    /**
     * Copies a category and the three amounts of a correction value; the predefined category
     * follows the same text-or-null rule as in createTASResult.
     */
    private TaxAtSourceBaseType createTASCorrection(TaxAtSourceCorrectionType correction) {
        TaxAtSourceBaseType dorreno = new TaxAtSourceBaseType();

        dorreno.setTaxAtSourceCategory(new TaxAtSourceCategoryType());
        dorreno.getTaxAtSourceCategory().setTaxAtSourceCode(correction.getTaxAtSourceCategory().getTaxAtSourceCode());
        dorreno.getTaxAtSourceCategory().setCategoryOpen(correction.getTaxAtSourceCategory().getCategoryOpen());
        dorreno.getTaxAtSourceCategory().setCategoryPredefined(StringUtils.hasText(correction.getTaxAtSourceCategory().getCategoryPredefined()) ? CategoryPredefinedType.fromValue(correction.getTaxAtSourceCategory().getCategoryPredefined()) : null);

        dorreno.setTaxableEarning(correction.getTaxableEarning());
        dorreno.setAscertainedTaxableEarning(correction.getAscertainedTaxableEarning());
        dorreno.setTaxAtSource(correction.getTaxAtSource());

        return dorreno;
    }

    /**
     * Counts tax-at-source salary tags as the total number of results across all persons. For
     * example, two persons with two results and one result give 3; it is called only when staff is
     * non-empty.
     */
    private TaxAtSourceSummaryType createTASSummary(GetResultIntegrationResult contributionsResult) {
        TaxAtSourceSummaryType summaryType = new TaxAtSourceSummaryType();
        int salaryCount = 0;

        // A null staff list leaves the count at 0 rather than failing.
        if (contributionsResult.getGetResultIntegration().getGetResultStaff().getStaff() != null) {
            salaryCount += countSalaries(contributionsResult.getGetResultIntegration().getGetResultStaff().getStaff());
        }
        summaryType.setNumberOfTaxAtSourceSalaryTags(salaryCount);

        return summaryType;
    }

    /**
     * Sums the sizes of the persons' result lists; a person whose list is null adds nothing.
     */
    private int countSalaries(List<GetResultPersonType> getResultPersons) {
        int salaryCount = 0;
        for (GetResultPersonType personType : getResultPersons) {
            if (personType.getTaxAtSourceResult() != null) {
                salaryCount += personType.getTaxAtSourceResult().size();
            }
        }
        return salaryCount;
    }

    /**
     * Marks this transformer as handling the tax-at-source domain.
     */
    @Override
    public DomainType getDomain() {
        return DomainType.TAS;
    }

}
