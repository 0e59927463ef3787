/*
 * Converts an integration-side get-result answer for the tax-at-source domain into the consumer's
 * reduced salary result. createResultType rejects answers that carry error notifications, attaches
 * a new TaxAtSourceSalaryResultType, and fills at most one of the processing, success or
 * completion-missing branches, in that priority order. In the success branch, a non-empty staff
 * list is converted person by person through createTASPerson, which calls createTASContribution
 * for each salary result, and createTASSummary counts the salary entries. An empty staff list is
 * instead turned into quittance totals built from coded groups. The institution identification
 * always comes from the incoming request, and request-side transformation is delegated to the
 * injected TasTransformer.
 */
package ch.telvaro.step.receiver.elm4.transformer.response;

import ch.dorreno.schema.sd._20130514.salarydeclaration.AwaitCorrectionFromCompanyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAddressType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CategoryPredefinedType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CivilStatusAndDateType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CivilStatusType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CorrectionResultType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.EmptyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.ReversalResultType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.SexType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.SocialInsuranceIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCategoryType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceOldNewResultType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourcePersonType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourcePersonsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceSalariesConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceSummaryType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsCorrectionMonthType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsMonthType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsPeriodType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TimePeriodType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceMinimalResultStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceProcessingType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceResultSuccessType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceSalaryResultType;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.elm4.transformer.request.TasTransformer;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@SuppressWarnings("Duplicates")
@Component("elm4TasResponseTransformer")
public class TasResponseTransformer extends AbstractResponseTransformer implements ResponseTransformer {
    /**
     * Injected by Spring and handed out by getRequestTransformer, so the request and response
     * transformers for the TAS domain stay paired.
     */
    @Resource
    private TasTransformer requestTransformer;

    @Override
    public DomainType getDomain() {
        // Reports TAS as the domain this response transformer handles.
        return DomainType.TAS;
    }

    @Override
    public RequestTransformer getRequestTransformer() {
        return requestTransformer;
    }

    @Override
    void createResultType(ReducedSalaryResultType reducedSalaryResultType, GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult contributionsResult, AddresseeContextType addresseeContextType, NotificationsType info, NotificationsType warning) throws ApplicationException {

        // An error object with at least one notification aborts with a message-less
        // ApplicationException before reducedSalaryResultType is touched. An error object whose
        // notification list is empty is not treated as a failure.
        if (contributionsResult.getGetResultIntegration().getError() != null &&
                contributionsResult.getGetResultIntegration().getError().
                        getNotification().size() > 0) {

            throw new ApplicationException();
        }

        TaxAtSourceSalaryResultType taxAtSourceReducedSalaryResultType = new TaxAtSourceSalaryResultType();
        // The container is attached before any branch runs, so even when no branch below matches,
        // the caller still gets a TaxAtSource element carrying only info and warning.
        reducedSalaryResultType.setTaxAtSource(taxAtSourceReducedSalaryResultType);

        // Empty notification lists are left unset rather than attached, so the result holds null
        // instead of an empty element.
        if (!info.getNotification().isEmpty()) {
            taxAtSourceReducedSalaryResultType.setInfo(info);
        }

        if (!warning.getNotification().isEmpty()) {
            taxAtSourceReducedSalaryResultType.setWarning(warning);
        }

        // mapping from integration (ELM) to consumer domain

        GetResultIntegration contributions = contributionsResult.getGetResultIntegration();

        // Identification is copied from the request, not from the integration answer. The chain
        // getDomain().getTaxAtSourceIdentification().getInstitution() must be non-null, otherwise
        // a NullPointerException is thrown here.
        TaxAtSourceCustomerIdentificationConsumerType identificationMultiType = new TaxAtSourceCustomerIdentificationConsumerType();
        identificationMultiType.setCantonID(request.getGetResultFromDeclareSalary().
                getDomain().getTaxAtSourceIdentification().getInstitution().getCantonID());
        identificationMultiType.setComment(request.getGetResultFromDeclareSalary().getDomain().getTaxAtSourceIdentification().getInstitution().getComment());
        identificationMultiType.setCustomerIdentity(request.getGetResultFromDeclareSalary().
                getDomain().getTaxAtSourceIdentification().getInstitution().getCustomerIdentity());
        identificationMultiType.setPayrollUnit(request.getGetResultFromDeclareSalary().
                getDomain().getTaxAtSourceIdentification().getInstitution().getPayrollUnit());

        // Branch priority: a non-null processing wins over staff, and staff wins over
        // completion-missing. Only the first non-null of these is mapped.
        if (contributions.getProcessing() != null) {
            // processing
            TaxAtSourceProcessingType processing = new TaxAtSourceProcessingType();
            // An absent expected availability is simply not copied, leaving that field null.
            if (contributions.getProcessing().getExpectedAvailability() != null) {
                processing.setExpectedAvailability(contributions.getProcessing().getExpectedAvailability());
            }
            processing.setAddresseeContext(addresseeContextType);
            processing.setInstitution(identificationMultiType);
            taxAtSourceReducedSalaryResultType.setProcessing(processing);

        } else if (contributions.getGetResultStaff() != null) {

            /**
             * success result; the quittance totals are only returned when there is no staff
             */
            TaxAtSourceResultSuccessType success = new TaxAtSourceResultSuccessType();

            // Persons are converted in the order the integration lists them, and each becomes one
            // entry in the staff element.
            if (!contributions.getGetResultStaff().getStaff().isEmpty()) {

                TaxAtSourcePersonsType staff = new TaxAtSourcePersonsType();
                success.setStaff(staff);
                for (GetResultPersonType p : contributions.getGetResultStaff().getStaff()) {
                    staff.getPerson().add(createTASPerson(p));
                }

                success.setAddresseeContext(addresseeContextType);
                success.setInstitution(identificationMultiType);

                // This reads the same GetResultIntegration object as contributions, just through
                // the full result path.
                success.setChangesConsideredUpTo(contributionsResult.getGetResultIntegration()
                        .getGetResultStaff().getChangesConsideredUpTo());
                // The summary holds the total number of tax-at-source salary entries across all
                // converted persons.
                success.setSummary(createTASSummary(contributionsResult));
                taxAtSourceReducedSalaryResultType.setSuccess(success);

            } else {

                /**
                 * Quittancen (TotalCategory)
                 */
                TaxAtSourceTotalsConsumerType quittanceWithoutCompletion = new TaxAtSourceTotalsConsumerType();
                // Totals come from the salary declaration part of the result, not from
                // GetResultIntegration, and both it and its totals must be non-null here.
                ProductsType products = contributionsResult.getSalaryDeclarationIntegration().getTotals();

                // A group code is a semicolon-separated string. Its prefix selects the kind of
                // total and the later parts carry dates; for example, a code with parts TotalYear,
                // from and until splits into three elements. Groups with a null code or an
                // unrecognised prefix are skipped.
                for (GroupType group : products.getGroup()) {

                    if (group.getCode() != null) {

                        String groupCode = group.getCode();

                        // Element 1 of the split code is the month, parsed by
                        // XMLUtils.getXMLGregorianCalendar. A TotalMonth code without a semicolon
                        // throws ArrayIndexOutOfBoundsException.
                        if (groupCode.startsWith("TotalMonth")) {
                            TaxAtSourceTotalsMonthType totalMonth = new TaxAtSourceTotalsMonthType();
                            totalMonth.setCurrentMonth(XMLUtils.getXMLGregorianCalendar(groupCode.split(";")[1]));

                            for (CategoryType categoryType : group.getCategory()) {
                                String categoryCode = categoryType.getCode();

                                // Only getAmountFemale is used as the amount. Unknown category
                                // codes are ignored, and a null category code makes the String
                                // switch throw NullPointerException.
                                switch (categoryCode) {
                                    case "TaxableEarnings":
                                        totalMonth.setTotalTaxableEarning(categoryType.getAmountFemale());
                                        break;
                                    case "Commission":
                                        totalMonth.setTotalCommission(categoryType.getAmountFemale());
                                        break;
                                    case "TaxAtSource":
                                        totalMonth.setTotalTaxAtSource(categoryType.getAmountFemale());
                                        break;
                                }
                            }
                            // setTotalMonth replaces the previous value, so when several
                            // TotalMonth groups arrive the last one wins. The same holds for
                            // TotalYear, whereas correction months accumulate in a list.
                            quittanceWithoutCompletion.setTotalMonth(totalMonth);

                        } else if (groupCode.startsWith("TotalYear")) {
                            TaxAtSourceTotalsPeriodType totalYear = new TaxAtSourceTotalsPeriodType();
                            String periodFrom = groupCode.split(";")[1];
                            String periodTo = groupCode.split(";")[2];

                            TimePeriodType period = new TimePeriodType();
                            // Both bounds are parsed with DATE_DB first. If either fails, both are
                            // reparsed with DATE, so the two bounds must share one format. If DATE
                            // also fails, the DateTimeParseException propagates out of
                            // createResultType.
                            try {
                                // using database format first
                                period.setFrom(XMLUtils.getXMLGregorianCalendar(LocalDate.from(DatePattern.DATE_DB.parse(periodFrom))));
                                period.setUntil(XMLUtils.getXMLGregorianCalendar(LocalDate.from(DatePattern.DATE_DB.parse(periodTo))));
                            } catch (DateTimeParseException e) {
                                // using regular date format
                                period.setFrom(XMLUtils.getXMLGregorianCalendar(LocalDate.from(DatePattern.DATE.parse(periodFrom))));
                                period.setUntil(XMLUtils.getXMLGregorianCalendar(LocalDate.from(DatePattern.DATE.parse(periodTo))));
                            }
                            totalYear.setPeriod(period);

                            for (CategoryType categoryType : group.getCategory()) {
                                String categoryCode = categoryType.getCode();
                                switch (categoryCode) {
                                    case "TaxableEarnings":
                                        totalYear.setTotalTaxableEarning(categoryType.getAmountFemale());
                                        break;
                                    case "Commission":
                                        totalYear.setTotalCommission(categoryType.getAmountFemale());
                                        break;
                                    case "TaxAtSource":
                                        totalYear.setTotalTaxAtSource(categoryType.getAmountFemale());
                                        break;
                                }
                            }
                            quittanceWithoutCompletion.setTotalYear(totalYear);

                        } else if (groupCode.startsWith("CorrectionMonth")) {
                            // Each CorrectionMonth group adds its own entry, so several corrected
                            // months can be reported side by side.
                            TaxAtSourceTotalsCorrectionMonthType correctionMonth = new TaxAtSourceTotalsCorrectionMonthType();
                            correctionMonth.setMonth(XMLUtils.getXMLGregorianCalendar(groupCode.split(";")[1]));
                            for (CategoryType categoryType : group.getCategory()) {
                                String categoryCode = categoryType.getCode();
                                switch (categoryCode) {
                                    // Correction groups use Correction-prefixed category codes for
                                    // the same three totals. Plain TaxableEarnings, Commission or
                                    // TaxAtSource codes in such a group are ignored.
                                    case "CorrectionTaxableEarnings":
                                        correctionMonth.setTotalTaxableEarning(categoryType.getAmountFemale());
                                        break;
                                    case "CorrectionCommission":
                                        correctionMonth.setTotalCommission(categoryType.getAmountFemale());
                                        break;
                                    case "CorrectionTaxAtSource":
                                        correctionMonth.setTotalTaxAtSource(categoryType.getAmountFemale());
                                        break;
                                }
                            }
                            quittanceWithoutCompletion.getCorrectionMonth().add(correctionMonth);
                        }
                    }
                }
                // The quittance object is attached even when no group matched, which yields a
                // totals element with no month, year or corrections.
                success.setTaxAtSourceQuittanceWithoutCompletion(quittanceWithoutCompletion);
            }

            success.setAddresseeContext(addresseeContextType);
            success.setInstitution(identificationMultiType);
            taxAtSourceReducedSalaryResultType.setSuccess(success);
        } else {

            // With neither processing nor staff present, only the completion-missing state can be
            // set. If it is absent too, the result carries nothing beyond info and warning.
            if (contributionsResult.getGetResultIntegration().getCompletionMissing() != null) {
                TaxAtSourceMinimalResultStateType completionReleaseIsMissing = new TaxAtSourceMinimalResultStateType();
                completionReleaseIsMissing.setAddresseeContext(addresseeContextType);
                taxAtSourceReducedSalaryResultType.setCompletionReleaseIsMissing(completionReleaseIsMissing);
            }
        }
    }

    /**
     * creates a single person section
     */
    private TaxAtSourcePersonType createTASPerson(GetResultPersonType integrationPersonType) {

        // Builds one consumer person from one integration person, converting enums by their string
        // value and wrapping optional parts in the consumer's marker types.
        TaxAtSourcePersonType dorrenoPersonType = new TaxAtSourcePersonType();
        dorrenoPersonType.setLastname(integrationPersonType.getLastname());
        dorrenoPersonType.setFirstname(integrationPersonType.getFirstname());

        CivilStatusAndDateType civilStatusAndDateType = new CivilStatusAndDateType();
        // A missing civil status becomes UNKNOWN and gets no validity date. Otherwise the status
        // and its valid-as-of date are copied together.
        if (integrationPersonType.getCivilStatus() != null) {
            civilStatusAndDateType.setStatus(CivilStatusType.fromValue(integrationPersonType.getCivilStatus().value()));
            civilStatusAndDateType.setValidAsOf(integrationPersonType.getCivilStatusValidAsOf());
        } else {
            civilStatusAndDateType.setStatus(CivilStatusType.UNKNOWN);
        }
        dorrenoPersonType.setCivilStatus(civilStatusAndDateType);

        dorrenoPersonType.setDateOfBirth(integrationPersonType.getDateOfBirth());

        TaxAtSourceSalariesConsumerType tasContributions = new TaxAtSourceSalariesConsumerType();
        dorrenoPersonType.setTaxAtSourceSalaries(tasContributions);

        // A null salary list is tolerated and gives an empty salaries element, which is still
        // attached to the person.
        if (integrationPersonType.getTaxAtSourceResult() != null) {
            for (TaxAtSourceResultType taxAtSourceContributionType : integrationPersonType.getTaxAtSourceResult()) {
                tasContributions.getTaxAtSourceSalary().add(createTASContribution(taxAtSourceContributionType));
            }
        }

        if (integrationPersonType.getSex() != null) {
            dorrenoPersonType.setSex(SexType.fromValue(integrationPersonType.getSex().value()));
        }

        SocialInsuranceIdentificationType contributionsSocialInsuranceIdentification = new SocialInsuranceIdentificationType();

        // hasText is false for null, empty or whitespace-only numbers. In that case the Unknown
        // marker is set instead, so exactly one of the two alternatives is filled.
        if (StringUtils.hasText(integrationPersonType.getSVNumber())) {
            contributionsSocialInsuranceIdentification.setSVASNumber(integrationPersonType.getSVNumber());
        } else {
            contributionsSocialInsuranceIdentification.setUnknown(new EmptyType());
        }
        dorrenoPersonType.setSocialInsuranceIdentification(contributionsSocialInsuranceIdentification);

        dorrenoPersonType.setEmployeeNumber(integrationPersonType.getEmployeeNumber());

        // Notifications are converted by the base class. An empty converted list is reset to null
        // so no empty info element is emitted, and a null from the converter stays null.
        dorrenoPersonType.setInfo(convertProducerNotificationsPersons(integrationPersonType.getInfo()));

        if (null != dorrenoPersonType.getInfo() && dorrenoPersonType.getInfo().getNotification().size() == 0) {
            dorrenoPersonType.setInfo(null);
        }

        // Warnings follow the same rule as info: an empty list is dropped to null.
        dorrenoPersonType.setWarning(convertProducerNotificationsPersons(integrationPersonType.getWarning()));

        if (null != dorrenoPersonType.getWarning() && dorrenoPersonType.getWarning().getNotification().size() == 0) {
            dorrenoPersonType.setWarning(null);

        }
        return dorrenoPersonType;
    }

    /**
     * Converts one integration salary result, including all of its corrections, into the consumer
     * salary type.
     */
    private TaxAtSourceSalaryConsumerType createTASContribution(TaxAtSourceResultType integrationContributionType) {

        TaxAtSourceSalaryConsumerType dorrenoContributionType = new TaxAtSourceSalaryConsumerType();

        // Only the presence of currentConfirmed is carried over, expressed as an empty marker, not
        // its content.
        if (integrationContributionType.getCurrentConfirmed() != null) {
            dorrenoContributionType.setCurrentConfirmed(new EmptyType());
        }

        dorrenoContributionType.setCurrentMonth(integrationContributionType.getCurrentMonth());
        // The canton string is mapped to the consumer enum through its value.
        dorrenoContributionType.setTaxAtSourceCanton(CantonAddressType.fromValue(
                integrationContributionType.getTaxAtSourceCanton()));
        dorrenoContributionType.setTaxAtSourceMunicipalityID(integrationContributionType.getTaxAtSourceMunicipalityID());

        // Each integration correction yields exactly one CorrectionResultType, which may hold an
        // await-correction part, a reversal part, both, or neither.
        for (TaxAtSourceResultType.Correction c : integrationContributionType.getCorrection()) {

            CorrectionResultType correctionResponseType = new CorrectionResultType();

            if (c.getAwaitCorrectionFromCompany() != null) {

                AwaitCorrectionFromCompanyType awaitCorrectionFromCompany = new AwaitCorrectionFromCompanyType();

                awaitCorrectionFromCompany.setValidAsOf(c.getAwaitCorrectionFromCompany().getValidAsOf());
                // Only the first non-null of categoryOpen, categoryPredefined and taxAtSourceCode
                // is copied, in that order. If all are null, an empty category is still set. The
                // comment is copied only within this block, so it requires a category to be
                // present and at least one notification.
                if (c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory() != null) {

                    TaxAtSourceCategoryType taxAtSourceCategory = new TaxAtSourceCategoryType();
                    if (c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryOpen() != null) {
                        taxAtSourceCategory.setCategoryOpen(c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryOpen());
                    } else if (c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryPredefined() != null) {
                        taxAtSourceCategory.setCategoryPredefined(CategoryPredefinedType.fromValue(
                                c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryPredefined()));
                    } else if (c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getTaxAtSourceCode() != null) {

                        taxAtSourceCategory.setTaxAtSourceCode(c.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getTaxAtSourceCode());
                    }

                    awaitCorrectionFromCompany.setTaxAtSourceCategory(taxAtSourceCategory);
                    if (c.getAwaitCorrectionFromCompany().getComment() != null && c.getAwaitCorrectionFromCompany().getComment().getNotification().size() > 0) {
                        awaitCorrectionFromCompany.setComment(convertConsumerComments(c.getAwaitCorrectionFromCompany().getComment()));
                    }
                }
                correctionResponseType.setAwaitCorrectionFromCompany(awaitCorrectionFromCompany);
            }

            if (c.getReversal() != null) {
                ReversalResultType reversalResponseType = new ReversalResultType();
                reversalResponseType.setMonth(c.getReversal().getMonth());

                // getOld and getNew are dereferenced without checks, so any reversal must carry
                // both old and new values.
                TaxAtSourceOldNewResultType old = new TaxAtSourceOldNewResultType();
                old.setAscertainedTaxableEarning(c.getReversal().getOld().getAscertainedTaxableEarning());
                old.setTaxableEarning(c.getReversal().getOld().getTaxableEarning());
                old.setTaxAtSource(c.getReversal().getOld().getTaxAtSource());
                reversalResponseType.setOld(old);

                TaxAtSourceOldNewResultType aNew = new TaxAtSourceOldNewResultType();
                aNew.setAscertainedTaxableEarning(c.getReversal().getNew().getAscertainedTaxableEarning());
                aNew.setTaxableEarning(c.getReversal().getNew().getTaxableEarning());
                aNew.setTaxAtSource(c.getReversal().getNew().getTaxAtSource());
                reversalResponseType.setNew(aNew);

                // Unlike the await-correction comment, a reversal comment is copied whenever it is
                // non-null, even if its notification list is empty.
                if (c.getReversal().getComment() != null) {
                    reversalResponseType.setComment(convertConsumerComments(c.getReversal().getComment()));
                }

                correctionResponseType.setReversal(reversalResponseType);
            }

            dorrenoContributionType.getCorrection().add(correctionResponseType);
        }

        return dorrenoContributionType;
    }


    /**
     * Sums the salary entries of all staff persons. For example, persons with 3 entries, 0 entries
     * and a null list give 3 + 0 + 0 = 3.
     */
    private TaxAtSourceSummaryType createTASSummary(GetResultIntegrationResult contributionsResult) {
        TaxAtSourceSummaryType summaryType = new TaxAtSourceSummaryType();

        int salaryCount = 0;

        // Guards against a null staff list. On the path from createResultType the list is already
        // non-empty.
        if (contributionsResult.getGetResultIntegration().getGetResultStaff().getStaff() != null) {
            salaryCount += countSalaries(contributionsResult.getGetResultIntegration().getGetResultStaff().getStaff());
        }

        summaryType.setNumberOfTaxAtSourceSalaryTags(salaryCount);
        return summaryType;
    }

    private int countSalaries(List<GetResultPersonType> getResultPersons) {
        int salaryCount = 0;

        for (GetResultPersonType personType : getResultPersons) {

            if (personType.getTaxAtSourceResult() != null) {
                // A person with a null salary list contributes zero.
                salaryCount += personType.getTaxAtSourceResult().size();
            }
        }

        return salaryCount;
    }
}
