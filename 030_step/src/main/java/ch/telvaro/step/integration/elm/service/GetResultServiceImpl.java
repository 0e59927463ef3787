/*
 * Answers a get-result request for a salary declaration, choosing the answer from the
 * declaration's last internal state: an exception, a processing notice, a completion-missing
 * notice or the full staff result. Outcomes reached from READYFORCOMPLETION, READYFORPROCESSING
 * and the default branch record a marker state through salaryDeclarationComponent and then write a
 * state back: the state read on entry, or READYFORPROCESSING once a completion is released.
 * getResultStaff builds the staff result from the first BVG contribution, from the persons of AHV
 * and FAK declarations that need completion and are EMA, and from a product-totals quittance.
 * Private helpers map persistence entities and notifications into the integration types.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionRequiredService;
import ch.telvaro.step.integration.elm.bi.GetResultService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Contribution;
import ch.telvaro.step.integration.elm.persistence.model.ContributionBVG;
import ch.telvaro.step.integration.elm.persistence.model.ContributionBVGEntry;
import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmProductsTransformer;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.AHVProcessType;
import ch.telvaro.step.shared.elm.bi.integration.AHVResultType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionPersonType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionType;
import ch.telvaro.step.shared.elm.bi.integration.BVGProcessType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReasonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Implementation of {@link GetResultService}.
 */
@Service
@Transactional
public class GetResultServiceImpl extends AbstractSalaryDeclarationService implements GetResultService {
    private static final Logger LOG = LoggerFactory.getLogger(GetResultServiceImpl.class);

    @Resource
    private SalaryDeclarationService salaryDeclarationService;

    @Resource
    private ElmProductsTransformer productsTransformer;

    /**
     * Decides whether a declaration must still go through processing, whether processing is faked
     * as success, and when a result is expected.
     */
    @Resource
    private ProcessingRequiredService processingRequiredService;

    /**
     * Consulted only for declarations outside the AHV/FAK branch of getResultStaff, to decide
     * whether a quittance is attached.
     */
    @Resource
    private CompletionRequiredService completionRequiredService;

    @Override
    public GetResultIntegration getResult(GetResultIntegrationType getResult, String key, String password) throws NotFoundException, CompletionExpiredException {
        // The domain, key and password identify the declaration; the inherited lookup returns its
        // id, and the rest of the work is done by the int overload.
        return getResult(getSalaryDeclarationId(getResult.getDomain(), key, password).intValue());
    }

    @Override
    public GetResultIntegration getResult(int salarydeclarationPkId) throws NotFoundException, CompletionExpiredException {
        // The same declaration is loaded three ways: the entity, used for state changes and the
        // staff result, plus the integration and internal views, used by the processing check and
        // the state lookup.
        Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId);
        SalaryDeclarationIntegration salaryDeclaration = salaryDeclarationService.findSalaryDeclaration(salarydeclarationPkId);
        SalaryDeclarationInternal internal = salaryDeclarationService.findSalaryDeclarationInternal(salarydeclarationPkId);

        // Kept as a local so that branches that record a marker state can afterwards write this
        // entry state back.
        InternalState internalState = InternalState.getLastInternalState(internal);

        GetResultIntegration resultIntegration = new GetResultIntegration();

        // Branches with no state change are REMOVED, ERROR, COMPLETIONEXPIRED, DIALOGREPLIED,
        // GETRESULTPROCESSING and DIALOGPENDING; every other outcome writes a marker and then a
        // state to keep.
        switch (InternalState.getLastInternalState(internal)) {
            case REMOVED:
            case ERROR:
                throw new NotFoundException("Salarydeclaration not found.");
            case COMPLETIONEXPIRED:
                throw new CompletionExpiredException();
            // A reply or an earlier processing answer is reported as processing again, without an
            // expected availability and without recording anything.
            case DIALOGREPLIED:
            case GETRESULTPROCESSING:
                resultIntegration.setProcessing(new GetResultIntegration.Processing());
                return resultIntegration;
            case READYFORCOMPLETION:
                // Only the first completion's expiry date is checked, so this branch needs at
                // least one completion; an empty list makes get(0) throw.
                if (sd.getCompletion().get(0).getExpirydate().isBefore(LocalDateTime.now())) {
                    LOG.info("Completion has expired!");
                    // COMPLETIONEXPIRED is recorded as a marker and READYFORCOMPLETION is written
                    // back, so a later call reaching this branch with the same expiry date throws
                    // again.
                    salaryDeclarationComponent.changeInternalState(sd, InternalState.COMPLETIONEXPIRED);
                    salaryDeclarationComponent.changeInternalState(sd, internalState);
                    throw new CompletionExpiredException();
                }
                // A release date means the completion was released: both the release and the move
                // to READYFORPROCESSING are recorded before the same processing-or-success
                // decision that the READYFORPROCESSING case makes.
                if (sd.getReleasedate() != null) {
                    salaryDeclarationComponent.changeInternalState(sd, InternalState.COMPLETIONRELEASED);
                    salaryDeclarationComponent.changeInternalState(sd, InternalState.READYFORPROCESSING);
                    if (processingRequiredService.processingRequired(salaryDeclaration)
                    && !processingRequiredService.fakeSuccess(salaryDeclaration)) {
                        // This passes READYFORPROCESSING, not the state read on entry.
                        // addProcessing therefore writes READYFORPROCESSING back after its
                        // GETRESULTPROCESSING marker.
                        addProcessing(resultIntegration, salaryDeclaration, sd, InternalState.READYFORPROCESSING);
                        return resultIntegration;
                    }
                    addSuccess(resultIntegration, sd, InternalState.READYFORPROCESSING);
                    return resultIntegration;
                }
                // No release date yet: the missing release is recorded, the entry state is
                // restored, and the caller is told the completion is still missing.
                salaryDeclarationComponent.changeInternalState(sd, InternalState.GETRESULTCOMPLETIONRELEASEMISSING);
                salaryDeclarationComponent.changeInternalState(sd, internalState);
                resultIntegration.setCompletionMissing(new EmptyType());
                return resultIntegration;
            // Unlike READYFORCOMPLETION, a pending dialog answers completion-missing without
            // recording any state.
            case DIALOGPENDING:
                resultIntegration.setCompletionMissing(new EmptyType());
                return resultIntegration;
            case READYFORPROCESSING:
                // Processing is reported only when it is required and not faked; when fakeSuccess
                // is true the staff result is returned even though processing is required.
                if (processingRequiredService.processingRequired(salaryDeclaration)
                        && !processingRequiredService.fakeSuccess(salaryDeclaration)){
                    addProcessing(resultIntegration, salaryDeclaration, sd, internalState);
                    return resultIntegration;
                }
                addSuccess(resultIntegration, sd, internalState);
                return resultIntegration;
            default:
                // Any state not listed above returns the staff result right away.
                addSuccess(resultIntegration, sd, internalState);
                return resultIntegration;
        }
    }

    /**
     * Builds the staff result first, so if getResultStaff throws, neither the GETRESULTSUCCESS
     * marker nor the restored state is written.
     */
    private void addSuccess(GetResultIntegration resultIntegration, Salarydeclaration sd, InternalState internalState) throws NotFoundException {
        resultIntegration.setGetResultStaff(getResultStaff(sd));
        salaryDeclarationComponent.changeInternalState(sd, InternalState.GETRESULTSUCCESS);
        salaryDeclarationComponent.changeInternalState(sd, internalState);
    }

    /**
     * The state passed as current is the one written back after the GETRESULTPROCESSING marker.
     */
    private void addProcessing(GetResultIntegration resultIntegration, SalaryDeclarationIntegration salaryDeclaration, Salarydeclaration sd, InternalState current) {
        GetResultIntegration.Processing processing = new GetResultIntegration.Processing();

        // Any failure while computing or converting the expected time is logged and ignored,
        // leaving expectedAvailability unset; the Processing element is still returned and the
        // states are still written.
        try {
            processing.setExpectedAvailability(XMLUtils.getXMLGregorianCalendar(processingRequiredService.expected(salaryDeclaration)));
        } catch (Exception e) {
            LOG.warn("Could not calculate expectedAvailability", e);
        }

        resultIntegration.setProcessing(processing);
        salaryDeclarationComponent.changeInternalState(sd, InternalState.GETRESULTPROCESSING);
        salaryDeclarationComponent.changeInternalState(sd, current);
    }

    /**
     * Fields are filled in layers, and a later layer can overwrite changesConsideredUpTo and add
     * more staff to what an earlier one set.
     */
    @Override
    public GetResultStaff getResultStaff(Salarydeclaration sd) {
        GetResultStaff getResultStaff = new GetResultStaff();
        getResultStaff.setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar(sd.getGeneralvalidasof()));
        // Only the first contribution is read; any further contributions add neither staff nor a
        // changesConsideredUpTo value.
        if (!sd.getContributions().isEmpty()) {
            getResultStaff.setChangesConsideredUpTo(XMLUtils.getXMLGregorianCalendar(sd.getContributions().get(0).getChangesConsideredUpTo()));
            getResultStaff.getStaff().addAll(getPersons(sd.getContributions().get(0)));
        }
        // AHV and FAK declarations with completionunwanted equal to zero take this branch; all
        // others, including AHV or FAK with a non-zero completionunwanted, fall through to the
        // completionRequiredService check below.
        if ((sd.getDomain().equals(DomainType.AHV.value()) || sd.getDomain().equals(DomainType.FAK.value()))
                && sd.getCompletionunwanted().intValue() == 0) {
            // An AHV or FAK declaration that does not need completion gets no quittance at all,
            // since the else branch below is not reached.
            if (sd.completionRequired()) {
                if (salaryDeclarationComponent.isEma(sd)) {
                    // For EMA declarations the contribution's changesConsideredUpTo is replaced
                    // with the no-argument XMLUtils value, and the declaration's own persons are
                    // added after any BVG persons.
                    getResultStaff.setChangesConsideredUpTo(XMLUtils.getXMLGregorianCalendar());
                    getResultStaff.getStaff().addAll(getPersons(DomainType.fromValue(sd.getDomain()), sd.getLobupersons()));
                }

                ProductsType summary = new ProductsType();
                GroupType totals = new GroupType();
                totals.setCode(SalaryGroup.AHV_FAK.getValue());

                CategoryType category = new CategoryType();
                category.setCode(SalaryCategory.AHV_FAK_PERSONS.getValue());
                // The quittance holds a single AHV_FAK group with one persons category counting
                // both sexes: 12 males and 9 females give a count of 21.
                category.setCount(sd.getNumberOfMales().intValue() + sd.getNumberOfFemales().intValue());

                totals.getCategory().add(category);
                summary.getGroup().add(totals);

                getResultStaff.setQuittance(summary);
            }
        } else {
            // A new integration view is created from the entity id for this check; a quittance is
            // attached only when no completion is required.
            if (!completionRequiredService.completionRequired(salaryDeclarationComponent.createSalaryDeclarationIntegration(sd.getId()))) {
                getResultStaff.setQuittance(getQuittance(sd));
            }
        }


        return getResultStaff;
    }

    /**
     * Only BVG persons are produced; the returned list is a fresh copy that callers may extend.
     */
    @Override
    public List<GetResultPersonType> getPersons(Contribution contribution) {
        List<GetResultPersonType> getResultPersonTypes = new ArrayList<>();
        getResultPersonTypes.addAll(getPersonsBVG(contribution));

        return getResultPersonTypes;
    }

    /**
     * Maps the declaration's own persons; the AHV result is built only for the AHV and FAK
     * domains, which is the only case in which getResultStaff calls this method.
     */
    private List<GetResultPersonType> getPersons(DomainType domain, List<Lobuperson> lobupersons) {
        List<GetResultPersonType> personTypes = new ArrayList<>();

        for (Lobuperson lobuperson : lobupersons) {
            GetResultPersonType personType = new GetResultPersonType();

            personType.setSVNumber(lobuperson.getSvnumber());
            personType.setEmployeeNumber(lobuperson.getEmployeeumber());
            personType.setLastname(lobuperson.getLastname());
            personType.setFirstname(lobuperson.getFirstname());
            // The sex value is converted with toString before lookup, whereas the BVG mapping
            // passes its sex value directly.
            personType.setSex(SexType.fromValue(lobuperson.getSex().toString()));
            personType.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(lobuperson.getDateofbirth()));
            personType.setNationality(lobuperson.getNationality());
            personType.setCivilStatus(CivilStatusType.fromValue(lobuperson.getCivilState()));
            personType.setCivilStatusValidAsOf(XMLUtils.getXMLGregorianCalendar(lobuperson.getCivilStateValidAsOf()));

            if (domain.equals(DomainType.AHV) || domain.equals(DomainType.FAK)) {
                AHVResultType ahvResult = new AHVResultType();
                // The AHV process is always reported as MANUAL, and an AHV result is attached even
                // when no salary adds a declaration category.
                ahvResult.setAHVProcess(AHVProcessType.MANUAL);
                for (Salary salary : lobuperson.getSalaries()) {
                    SalaryGroup group = SalaryGroup.fromValue(salary.getProductgroup());
                    SalaryCategory category = SalaryCategory.fromValue(salary.getProductcategory());
                    // The declaration category is created lazily by the first EMA salary, so
                    // persons without AHV_EMA or FAK_EMA salaries have none.
                    if ((group.equals(SalaryGroup.AHV_EMA) || group.equals(SalaryGroup.FAK_EMA)) && ahvResult.getDeclarationCategory() == null) {
                        ahvResult.setDeclarationCategory(new DeclarationCategoryType());
                    }

                    // For AHV the stored declaration category is the valid-as-of date itself; a
                    // later entry or withdrawal salary replaces an earlier one, while every
                    // mutation salary adds its own element.
                    if (group.equals(SalaryGroup.AHV_EMA)) {
                        XMLGregorianCalendar valid = XMLUtils.getXMLGregorianCalendar(salary.getDeclarationcategory());
                        if (category.equals(SalaryCategory.AHV_ENTRY)) {
                            ahvResult.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
                            ahvResult.getDeclarationCategory().getEntry().setValidAsOf(valid);
                        } else if (category.equals(SalaryCategory.AHV_MUTATION)) {
                            DeclarationCategoryDetailBaseType mutation = new DeclarationCategoryDetailBaseType();
                            mutation.setValidAsOf(valid);
                            ahvResult.getDeclarationCategory().getMutation().add(mutation);
                        } else if (category.equals(SalaryCategory.AHV_WITHDRAWAL)) {
                            ahvResult.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
                            ahvResult.getDeclarationCategory().getWithdrawal().setValidAsOf(valid);
                        }
                    }

                    if (group.equals(SalaryGroup.FAK_EMA)) {
                        // FAK stores reason and valid-as-of in one field separated by ';', reason
                        // first; a value with no ';' yields a one-element array and values[1]
                        // throws ArrayIndexOutOfBoundsException.
                        String[] values = salary.getDeclarationcategory().split(";");
                        String reason = values[0];
                        String validAsOf = values[1];
                        XMLGregorianCalendar valid = XMLUtils.getXMLGregorianCalendar(validAsOf);
                        // Only entry and withdrawal are mapped for FAK, each with its reason;
                        // other FAK categories set nothing, and a later salary of the same
                        // category replaces the earlier element.
                        if (category.equals(SalaryCategory.FAK_ENTRY)) {
                            ahvResult.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
                            ahvResult.getDeclarationCategory().getEntry().setValidAsOf(valid);
                            ahvResult.getDeclarationCategory().getEntry().setReason(ReasonType.fromValue(reason));
                        } else if (category.equals(SalaryCategory.FAK_WITHDRAWAL)) {
                            ahvResult.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
                            ahvResult.getDeclarationCategory().getWithdrawal().setValidAsOf(valid);
                            ahvResult.getDeclarationCategory().getWithdrawal().setReason(ReasonType.fromValue(reason));
                        }
                    }
                }

                personType.setAHVResult(ahvResult);
            }

            personTypes.add(personType);
        }

        return personTypes;
    }

    /**
     * Builds one person per BVG contribution row, taking employee number, nationality and
     * notifications from the linked person and the remaining personal fields from the contribution
     * row.
     */
    private Collection<? extends GetResultPersonType> getPersonsBVG(Contribution contribution) {
        List<GetResultPersonType> getResultPersonTypes = new ArrayList<>();

        for (ContributionBVG contributionBVG : contribution.getContributionBVGs()) {
            GetResultPersonType personType = new GetResultPersonType();
            personType.setSVNumber(contributionBVG.getSvNr());
            personType.setEmployeeNumber(contributionBVG.getPerson().getEmployeeumber());
            personType.setLastname(contributionBVG.getLastname());
            personType.setFirstname(contributionBVG.getFirstname());
            personType.setSex(SexType.fromValue(contributionBVG.getSex()));
            personType.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(contributionBVG.getDateOfBirth()));
            personType.setNationality(contributionBVG.getPerson().getNationality());
            personType.setCivilStatus(CivilStatusType.fromValue(contributionBVG.getCivilStatus()));
            personType.setCivilStatusValidAsOf(XMLUtils.getXMLGregorianCalendar(contributionBVG.getCivilStatusValidAsOf()));

            personType.setBVGResult(new BVGContributionPersonType());
            // The person id in the BVG result is the contribution row's id, not an id of the
            // linked person.
            personType.getBVGResult().setPersonId(contributionBVG.getId());
            personType.getBVGResult().setBVGProcess(BVGProcessType.fromValue(contributionBVG.getProcess()));

            // Entries are copied in list order, one contribution element per entry, with employee,
            // employer and third-party amounts taken as stored.
            for (ContributionBVGEntry entry : contributionBVG.getEntries()) {
                BVGContributionType bvgContributionType = new BVGContributionType();
                bvgContributionType.setBVGCode(entry.getCode());
                bvgContributionType.setValidAsOf(XMLUtils.getXMLGregorianCalendar(entry.getValidAsOf()));
                bvgContributionType.setEmployeeContribution(entry.getEmployee());
                bvgContributionType.setEmployerContribution(entry.getEmployer());
                bvgContributionType.setThirdPartyContribution(entry.getThirdparty());
                personType.getBVGResult().getContributions().add(bvgContributionType);
            }

            // The same notification list is scanned twice, once per severity; notifications of
            // other severities appear in neither element.
            personType.setInfo(mapNotification(contributionBVG.getPerson().getNotifications(), Severity.INFO));
            personType.setWarning(mapNotification(contributionBVG.getPerson().getNotifications(), Severity.WARNING));

            getResultPersonTypes.add(personType);
        }

        return getResultPersonTypes;
    }

    /**
     * Keeps notifications whose stored severity equals the integer form of the requested severity,
     * preserving their order.
     */
    private NotificationsType mapNotification(List<ElmNotification> notifications, Severity severity) {
        List<NotificationType> notificationTypes = new ArrayList<>();

        for (ElmNotification notification : notifications) {
            if (notification.getSeverity().equals(severity.toInteger())) {
                NotificationType notificationType = new NotificationType();
                notificationType.setDescription(notification.getDescription());
                notificationType.setDescriptionCode(notification.getCode());
                notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getLevel()));
                notificationTypes.add(notificationType);
            }
        }

        // Returning null instead of an empty container leaves the info or warning element unset on
        // the person.
        if (notificationTypes.isEmpty()) {
            return null;
        } else {
            NotificationsType notificationsType = new NotificationsType();
            notificationsType.getNotification().addAll(notificationTypes);
            return notificationsType;
        }
    }

    /**
     * A TAX declaration without product codes has its totals computed from its persons; every
     * other declaration, including TAX with product codes, is totalled from its product codes.
     */
    @Override
    public ProductsType getQuittance(Salarydeclaration sd) {
        DomainType domain = DomainType.fromValue(sd.getDomain());
        if (domain.equals(DomainType.TAX) && sd.getProductcodes().isEmpty()) {
            return productsTransformer.readTotalsFromTaxPersons(sd.getLobupersons());
        }
        return productsTransformer.readTotals(sd.getProductcodes());
    }
}
