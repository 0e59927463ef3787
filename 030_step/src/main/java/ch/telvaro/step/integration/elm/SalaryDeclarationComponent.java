/*
 * Manages stored salary declarations: it loads them by primary key, attaches ELM and producer
 * notifications, records state changes with history rows, deletes stored raw requests depending on
 * configuration, and builds integration-model objects from entity data. All notification overloads
 * funnel into one of two builder methods that append the new entity to the owning collection and
 * save it. State changes take effect only when the new state differs from the current one; they
 * then append a timestamped history row, update the current state code and save the declaration.
 * Entities are turned into integration models through the transformer.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.AbstractComponent;
import ch.telvaro.step.integration.elm.persistence.model.Backendstate;
import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.ElmDialogMessageRepository;
import ch.telvaro.step.integration.elm.persistence.repository.ElmNotificationRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmSalarydeclarationTransformer;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.ProducernotificationRepository;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.BackendState;
import ch.telvaro.step.shared.Generator;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;
import ch.telvaro.step.shared.bi.integration.DorrenoResponseContextType;
import ch.telvaro.step.shared.elm.ElmNotificationEnum;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIdentifierType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SalaryDeclarationComponent extends AbstractComponent {

    private final static Logger LOG = LoggerFactory.getLogger(SalaryDeclarationComponent.class);

    @Resource
    private ProducernotificationRepository producernotificationRepository;

    @Resource
    private ElmNotificationRepository elmNotificationRepository;

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    private ElmDialogMessageRepository elmDialogMessageRepository;

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private RawRequestRepository rawRequestRepository;

    @Resource
    private ElmSalarydeclarationTransformer elmSalarydeclarationTransformer;

    /**
     * These three flags are read only by changeInternalState; each decides whether raw requests
     * are kept when a declaration enters the matching state.
     */
    @Value("${rawrequest.keep.elm.when.removed}")
    private boolean keepRawXmlWhenRemoved;

    @Value("${rawrequest.keep.elm.when.expired}")
    private boolean keepRawXmlWhenExpired;

    @Value("${rawrequest.keep.elm.when.rejected}")
    private boolean keepRawXmlWhenRejected;

    /**
     * Returns null rather than throwing when no row has this key, so callers must check the
     * result.
     */
    public Salarydeclaration getSalarydeclaration(Integer salarydeclarationPkId) {
        Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salarydeclarationPkId);
        return optional.orElse(null);
    }

    /**
     * The notification type is specified. This method can be used to set the type of the notification to DIALOG.
     *
     * @param salarydeclaration
     * @param notificationType
     * @param type
     * @param qualitylevel
     */
    public void addNotification(Salarydeclaration salarydeclaration, NotificationType notificationType, ElmNotificationEnum type, QualityLevelType qualitylevel) {
        // The quality level carried by notificationType wins; the argument is only a fallback. For
        // example, if notificationType has no quality level and the caller passes a level, that
        // passed level is stored. Severity is converted from its numeric form with
        // Severity.fromValue and stays null when absent.
        addNotification(salarydeclaration, type, notificationType.getDescriptionCode(), notificationType.getDescription(),
                notificationType.getQualityLevel() != null ? notificationType.getQualityLevel() : qualitylevel,
                notificationType.getSeverity() != null ? Severity.fromValue(notificationType.getSeverity().intValue()) : null);
    }

    public void addNotification(Salarydeclaration salarydeclaration, Notification notification, Severity severity, QualityLevelType qualitylevel) {
        // The type is fixed to RESPONSE. The code is the notification's Dorreno ID widened to
        // BigInteger, and the description is the localized text from getMessage.
        addNotification(salarydeclaration, ElmNotificationEnum.RESPONSE, BigInteger.valueOf(notification.getDorrenoID()), getMessage(salarydeclaration, notification),
                qualitylevel, severity);
    }

    /**
     * Same as the previous overload, but the caller chooses the ELM notification type.
     */
    public void addNotification(Salarydeclaration salarydeclaration, ElmNotificationEnum type, Notification notification, Severity severity, QualityLevelType qualitylevel) {
        addNotification(salarydeclaration, type, BigInteger.valueOf(notification.getDorrenoID()), getMessage(salarydeclaration, notification),
                qualitylevel, severity);
    }

    public void addNotification(Salarydeclaration salarydeclaration, ElmNotificationEnum type, BigInteger code, String description, QualityLevelType qualitylevel, Severity severity) {
        ElmNotification notification = new ElmNotification();
        notification.setSalarydeclaration(salarydeclaration);
        notification.setType(type.getValue());
        notification.setCode(code);
        notification.setDescription(description);
        notification.setLevel(qualitylevel != null ? qualitylevel.value() : null);
        notification.setSeverity(severity != null ? severity.toInteger() : null);
        // The notification is added to the in-memory collection and also saved on its own, so the
        // loaded declaration and the database both show it without reloading.
        salarydeclaration.getNotifications().add(notification);
        elmNotificationRepository.save(notification);
    }

    /**
     * An unknown key is ignored silently, unlike changeInternalState(Integer, ...), which throws
     * NotFoundException.
     */
    public void addProducerResponseNotification(Integer salarydeclarationPkId, Notification notification, Severity severity, QualityLevelType qualitylevel) {
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);

        if (sd.isPresent()) {
            addProducerResponseNotification(sd.get(), notification, severity, qualitylevel);
        }
    }

    public void addProducerResponseNotification(Salarydeclaration salarydeclaration, Notification notification, Severity severity, QualityLevelType qualitylevel) {
        // The generator defaults to RECEIVER, and the description is localized from the
        // notification.
        addProducerResponseNotification(salarydeclaration, Generator.RECEIVER, notification, severity, qualitylevel, getMessage(salarydeclaration, notification));
    }

    public void addProducerResponseNotification(Salarydeclaration salarydeclaration, Generator generator, Notification notification, Severity severity, QualityLevelType qualitylevel, String description) {
        Producernotification producernotification = new Producernotification();
        // Producer notifications belong to the declaration's Request, not to the declaration, so
        // salarydeclaration.getRequest() must be non-null.
        producernotification.setRequest(salarydeclaration.getRequest());
        producernotification.setGenerator(generator);
        producernotification.setCode(BigInteger.valueOf(notification.getDorrenoID()));
        producernotification.setDescription(description);
        // value() and toInteger() are called directly here, so qualitylevel and severity must be
        // non-null on this path. The ELM path above stores null instead.
        producernotification.setQualityLevel(qualitylevel.value());
        producernotification.setSeverity(severity.toInteger());
        salarydeclaration.getRequest().getProducerNotifications().add(producernotification);

        producernotificationRepository.save(producernotification);
    }

    /**
     * Throws NotFoundException when no declaration has this key; otherwise it delegates to the
     * entity overload.
     */
    public void changeInternalState(Integer pkId, InternalState state) throws NotFoundException {
        Optional<Salarydeclaration> salarydeclaration = salarydeclarationRepository.findById(pkId);

        if (salarydeclaration.isPresent()) {
            changeInternalState(salarydeclaration.get(), state);
        } else {
            throw new NotFoundException();
        }
    }

    /**
     * Changes the internal state.
     * If keepRawXmlWhenRejected|keepRawXmlWhenExpired = false the raw requests of a rejected|expired declaration
     * are deleted. The raw requests of a removed declaration are always deleted.
     *
     * @param salarydeclaration
     * @param state
     */
    @Transactional
    public void changeInternalState(Salarydeclaration salarydeclaration, InternalState state) {
        // The stored integer is turned back into an InternalState before comparing. A repeated
        // call with the current state does nothing: no history row, no release date and no
        // raw-request deletion. A declaration with no state yet always records the change.
        if (salarydeclaration.getInternalState() == null || !InternalState.create(salarydeclaration.getInternalState()).equals(state)) {
            Internalstate internalstate = new Internalstate();
            internalstate.setSalarydeclaration(salarydeclaration);
            internalstate.setTs(LocalDateTime.now());
            internalstate.setState(state.toInteger());
            // The history row is only added to the collection; it is not saved separately here.
            salarydeclaration.getInternalstates().add(internalstate);
            salarydeclaration.setInternalState(state.toInteger());

            switch (state) {
                case COMPLETIONRELEASED:
                case DIALOGREPLIED:
                    // The release date is overwritten each time one of these two states is
                    // entered.
                    salarydeclaration.setReleasedate(LocalDateTime.now());
                    break;

                // Both NOT_ACCEPTED and ERROR count as rejected, so both are governed by
                // keepRawXmlWhenRejected.
                case NOT_ACCEPTED:
                case ERROR:
                    if (!keepRawXmlWhenRejected) {
                        deleteRawRequests(salarydeclaration.getDeclarationid());
                    }

                    break;

                case COMPLETIONEXPIRED:
                    if (!keepRawXmlWhenExpired) {
                        deleteRawRequests(salarydeclaration.getDeclarationid());
                    }

                    break;

                case REMOVED:
                    // REMOVED ignores keepRawXmlWhenRemoved and always deletes.
                    deleteRawRequests(salarydeclaration.getDeclarationid());
                    break;

                default:
                    break;
            }

            // This runs only after the state-specific side effects, so the new state and the
            // release date are persisted together.
            salarydeclarationRepository.save(salarydeclaration);
            LOG.debug("Internal state set to {}", state);
        }
    }

    @Transactional
    public void changeBackendState(Salarydeclaration salarydeclaration, BackendState state) {
        // Mirrors the internal-state logic, using BackendState codes through fromCode. It has no
        // release date or raw-request side effects.
        if (salarydeclaration.getBackendState() == null || !BackendState.fromCode(salarydeclaration.getBackendState()).equals(state)) {
            Backendstate backendstate = new Backendstate();
            backendstate.setSalarydeclaration(salarydeclaration);
            backendstate.setTs(LocalDateTime.now());
            backendstate.setState(state.getCode());
            salarydeclaration.getBackendstates().add(backendstate);
            salarydeclaration.setBackendState(state.getCode());

            salarydeclarationRepository.save(salarydeclaration);

            LOG.debug("Internal state set to {}", state);
        }
    }

    /**
     * The locale comes from the declaration's language, and the message code comes from the
     * notification. Both are resolved through the inherited messageController.
     */
    private String getMessage(Salarydeclaration salarydeclaration, Notification notification) {
        return messageController.getMessage(getLocale(salarydeclaration.getLanguage()), getMessageCode(notification));
    }

    /**
     * Every request found for this declaration ID has all of its raw requests deleted. The Request
     * rows themselves are kept, and an empty result deletes nothing.
     */
    public void deleteRawRequests(String declarationid) {
        List<Request> requests = requestRepository.findAllByDomainIds(declarationid);

        for (Request request : requests) {
            rawRequestRepository.deleteAllByRequest(request);
        }
    }

    /**
     * Copies the six identifying and timing fields one-to-one from the request context, so a
     * response echoes the IDs and dates of the request it answers.
     */
    public DorrenoResponseContextType createDorrenoResponseContext(DorrenoRequestContextType requestContext) {
        DorrenoResponseContextType response = new DorrenoResponseContextType();
        response.setDistributorRequestID(requestContext.getDistributorRequestID());
        response.setProducerRequestID(requestContext.getProducerRequestID());
        response.setConsumerResponseID(requestContext.getConsumerResponseID());
        response.setTransmissionDate(requestContext.getTransmissionDate());
        response.setReceivingDate(requestContext.getReceivingDate());
        response.setTestCase(requestContext.getTestCase());

        return response;
    }

    public SalaryDeclarationIdentifierType createDeclarationIdentifier(Salarydeclaration salarydeclaration) {
        SalaryDeclarationIdentifierType identifier = new SalaryDeclarationIdentifierType();
        // DomainType.valueOf needs the stored domain string to match a constant name exactly, such
        // as "AHV"; any other string raises IllegalArgumentException.
        identifier.setDomain(DomainType.valueOf(salarydeclaration.getDomain()));
        identifier.setDeclarationID(salarydeclaration.getDeclarationid());
        identifier.setUIDBFS(salarydeclaration.getCompanyuidbfs());
        identifier.setCustomerIdentity(salarydeclaration.getCustomerid());
        identifier.setContractIdentity(salarydeclaration.getContractid());
        identifier.setPayrollUnit(salarydeclaration.getPayrollunit());
        identifier.setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar(salarydeclaration.getGeneralvalidasof()));
        // getIncomplete must be non-null. A value of 1 sets an empty marker element, and any other
        // value, such as 0, leaves it null so the element is omitted.
        identifier.setDeclarationIncomplete(salarydeclaration.getIncomplete().intValue() == 1 ? new EmptyType() : null);
        identifier.setInstitutionID(salarydeclaration.getInstitutionId());

        return identifier;
    }

    /**
     * getSalarydeclaration yields null for an unknown key, and that null is passed straight to the
     * transformer.
     */
    public SalaryDeclarationIntegration createSalaryDeclarationIntegration(Integer salarydeclarationPkId) {
        Salarydeclaration sd = getSalarydeclaration(salarydeclarationPkId);

        return elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd);
    }

    /**
     * A declaration counts as EMA when any salary entry in its own domain has a declaration
     * category. For example, an AHV declaration whose second person has one AHV salary with a
     * category returns true at that entry; salaries of other domains are never checked. No
     * persons, no matching entry, or any other domain gives false.
     */
    public boolean isEma(SalaryDeclarationIntegration salarydeclaration) {
        if (salarydeclaration.getPersons() == null) {
            return false;
        }


        switch (salarydeclaration.getDomain()) {
            case AHV:
                for (PersonType person : salarydeclaration.getPersons().getPerson()) {
                    for (AHVSalaryType salaryType : person.getSalaries().getAHVSalaries()) {
                        if (salaryType.getDeclarationCategory() != null) {
                            return true;
                        }
                    }
                }
                break;

            case FAK:
                for (PersonType person : salarydeclaration.getPersons().getPerson()) {
                    for (FAKSalaryType salaryType : person.getSalaries().getFAKSalaries()) {
                        if (salaryType.getDeclarationCategory() != null) {
                            return true;
                        }
                    }
                }
                break;

            case BVG:
                for (PersonType person : salarydeclaration.getPersons().getPerson()) {
                    for (BVGSalaryType salaryType : person.getSalaries().getBVGSalaries()) {
                        if (salaryType.getDeclarationCategory() != null) {
                            return true;
                        }
                    }
                }
                break;

            // Domains other than AHV, FAK and BVG return false without looking at persons.
            default:
                return false;
        }

        return false;
    }

    /**
     * Converts the entity with the single-argument transformer call and then applies the
     * integration-level check.
     */
    public boolean isEma(Salarydeclaration sd) {
        return isEma(elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd));
    }

    public SalaryDeclarationIntegration mergeSalaryDeclarations(List<SalaryDeclarationIntegration> sdis) {
        return null;
    }

    /**
     * Unlike isEma and createSalaryDeclarationIntegration, this calls the transformer overload
     * that takes an extra boolean, here true.
     */
    public SalaryDeclarationIntegration getSalaryDeclarationIntegration(Salarydeclaration salarydeclaration) {
        return elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(salarydeclaration, true);
    }
}
