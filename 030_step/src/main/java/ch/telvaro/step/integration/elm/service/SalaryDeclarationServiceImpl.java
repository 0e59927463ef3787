/*
 * Stores incoming salary declarations and moves them through their acceptance states.
 * saveSalaryDeclaration turns the integration object into an entity, links it to its request and,
 * where it can, to a parent declaration (substitution, technical duplicate or business duplicate).
 * It then records the other domains needed, sets the backend state to NOT_READY and the internal
 * state to INCOMING, and returns the new id. updateSalaryDeclaration takes a declaration in
 * INCOMING state and applies a contract checker result as notifications plus internal and external
 * states, while rejectSalaryDeclaration marks it NOT_ACCEPTED with consumer notifications. The
 * find methods read declarations back through the transformer by entity, primary key, completion
 * key and password, or expected state, and the repositories and salaryDeclarationComponent they
 * share come from the base class.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.bi.BackendService;
import ch.telvaro.step.integration.elm.bi.CheckExistingDeclarationService;
import ch.telvaro.step.integration.elm.bi.CompletionRequiredService;
import ch.telvaro.step.integration.elm.bi.OtherDomainNeededService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmSalarydeclarationTransformer;
import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.ConsumernotificationRepository;
import ch.telvaro.step.shared.Constants;
import ch.telvaro.step.shared.BackendState;
import ch.telvaro.step.shared.NotificationSeverity;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.elm.ElmNotificationEnum;
import ch.telvaro.step.shared.elm.ExternalState;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.InternalStateType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.ReferenceRequestType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class SalaryDeclarationServiceImpl extends AbstractSalaryDeclarationService implements SalaryDeclarationService {

  private static final Logger LOG = LoggerFactory.getLogger(SalaryDeclarationServiceImpl.class);

  @Resource
  private ConsumernotificationRepository consumernotificationRepository;
  @Resource
  private ElmSalarydeclarationTransformer elmSalarydeclarationTransformer;
  @Resource
  private CompletionRequiredService completionRequiredService;
  @Resource
  private CheckExistingDeclarationService checkExistingDeclarationService;
  @Resource
  private OtherDomainNeededService otherDomainNeededService;
  @Resource
  private BackendService backendService;

  @Override
  public int saveSalaryDeclaration(SalaryDeclarationIntegration salaryDeclaration, Integer requestId, String soapRequest) throws ApplicationException {
    Optional<Request> optional = requestRepository.findById(requestId);
    // orElseThrow without an argument throws NoSuchElementException when no request has this id,
    // before anything is transformed or stored.
    Request request = optional.orElseThrow();
    final Salarydeclaration sd = elmSalarydeclarationTransformer.saveSalarydeclaration(salaryDeclaration);
    sd.setRequest(request);
    // The stored flag is inverted: 0 when completion is required, 1 when it is not.
    sd.setCompletionunwanted(completionRequiredService.completionRequired(salaryDeclaration) ? 0 : 1);

    // The checks run in a fixed order (substitution, technical duplicate, existing), and each
    // match overwrites dependency and parent, so a business duplicate found later wins over an
    // earlier substitution or duplicate link.
    if (salaryDeclaration.getSubstitution() != null) {
      // The dependency type is set even when no parent is found; only the parent link stays empty.
      sd.setDependency(Constants.DEPENDENCY_TYPE_SUBSTITUTION);
      Salarydeclaration parent = getReferencedSalarydeclaration(sd, salaryDeclaration.getSubstitution());
      if (parent != null) {
        LOG.info("Marked DeclarationId={} as Substitution referenced to Declaration (Domain={}; DeclarationID={}) received on {}", salaryDeclaration.getDeclarationID(),
            salaryDeclaration.getDomain(), parent.getDeclarationid(), parent.getReceivets());
        setParentDeclaration(sd, parent);
      } else {
        LOG.debug(
            "Marked DeclarationId={} as Substitution but referenced Declaration (Domain={}; DeclarationID={}) has not been found!",
            salaryDeclaration.getDeclarationID(),
            salaryDeclaration.getDomain(), salaryDeclaration.getSubstitution().getDeclarationID());
      }
    }
    if (salaryDeclaration.getDuplicate() != null) {
      sd.setDependency(Constants.DEPENDENCY_TYPE_DUPLICATE);
      Salarydeclaration parent = getReferencedSalarydeclaration(sd, salaryDeclaration.getDuplicate());
      if (parent != null) {
        LOG.info("Marked DeclarationId={} as Technical Duplicate referenced to Declaration (Domain={}; DeclarationID={}) received on {}",
            salaryDeclaration.getDeclarationID(), salaryDeclaration.getDomain(), parent.getDeclarationid(), parent.getReceivets());

        setParentDeclaration(sd, parent);
      } else {
        LOG.debug(
            "Marked DeclarationId={} as Technical Duplicate but referenced Declaration (Domain={}; DistributorRequestID={}) has not been found!",
            salaryDeclaration.getDeclarationID(), salaryDeclaration.getDomain(), salaryDeclaration.getDuplicate().getDistributorRequestID());

      }
    }
    // Unlike the two reference checks above, the EXISTING dependency is set only when an existing
    // parent declaration is actually returned.
    if (checkExistingDeclarationService.checkExisting(salaryDeclaration)) {
      Salarydeclaration parent = checkExistingDeclarationService.getExistingDeclaration(salaryDeclaration);
      if (parent != null) {
        LOG.debug("Marked DeclarationId={} as Existing (Business Duplicate) referenced to Declaration (Domain={}; DeclarationID={}) received on {}",
            salaryDeclaration.getDeclarationID(), salaryDeclaration.getDomain(), parent.getDeclarationid(), parent.getReceivets());
        sd.setDependency(Constants.DEPENDENCY_TYPE_EXISTING);
        setParentDeclaration(sd, parent);
      }
    }
    // Each needed domain is joined with ";", so two domains A and B are stored as "A;B", and an
    // empty result is stored as null rather than an empty string.
    List<String> otherDomains = new ArrayList<>();
    for (NeedOtherDomainType needOtherDomainType : otherDomainNeededService.getOtherDomainsNeeded(salaryDeclaration)) {
      otherDomains.add(needOtherDomainType.getDomain().value());
    }
    sd.setOtherdomains(otherDomains.isEmpty() ? null : String.join(";", otherDomains));

    // Both states are set on the entity before the single save, so the row is first persisted
    // already in INCOMING state.
    salaryDeclarationComponent.changeBackendState(sd, BackendState.NOT_READY);
    salaryDeclarationComponent.changeInternalState(sd, InternalState.INCOMING);
    salarydeclarationRepository.save(sd);
    // This id is the primary key that callers later pass to updateSalaryDeclaration,
    // rejectSalaryDeclaration and the find methods.
    return sd.getId();

  }

  /**
   * Besides the entity link, the parent's producer request and response ids are copied onto the
   * child so they can be read without loading the parent.
   */
  private void setParentDeclaration(Salarydeclaration sd, Salarydeclaration parent) {
    sd.setParentDeclaration(parent);
    sd.setParentrequestid(parent.getProducerrequestid());
    sd.setParentresponseid(parent.getProducerresponseid());
  }

  /**
   * Resolves a reference in two steps. First it looks up the newest declaration with the
   * referenced distributor request id; if found, it returns that declaration's parent when it has
   * one, otherwise the declaration itself, so chains are followed one level only. If no
   * distributor id is given or nothing matches, it searches by declaration id within the same
   * domain, customer and accounting period and returns the oldest match. Returns null when neither
   * search finds anything.
   */
  private Salarydeclaration getReferencedSalarydeclaration(Salarydeclaration sd, ReferenceRequestType reference) {
    Salarydeclaration parent = null;
    if (reference.getDistributorRequestID() != null) {
      parent = salarydeclarationRepository.findFirstByDistrirequestidOrderByIdDesc(reference.getDistributorRequestID());
      if (parent != null && parent.getParentDeclaration() != null) {
        return parent.getParentDeclaration();
      }
      if (parent != null && parent.getParentDeclaration() == null) {
        return parent;
      }
    }
    if (reference.getDeclarationID() != null) {
      // Contract id becomes part of the match only when the new declaration has a non-blank one;
      // otherwise declarations under any contract can match.
      if (StringUtils.hasText(sd.getContractid())) {
        // DistrirequestidIsNot leaves out declarations from the new declaration's own distributor
        // request, and OrderByIdAsc picks the earliest stored one.
        parent = salarydeclarationRepository.findFirstByDeclarationidAndDistrirequestidIsNotAndDomainAndCustomeridAndContractidAndAccountingperiodOrderByIdAsc(
            reference.getDeclarationID(),
            sd.getDistrirequestid(),
            sd.getDomain(),
            sd.getCustomerid(),
            sd.getContractid(),
            sd.getAccountingperiod());
      } else {
        parent = salarydeclarationRepository.findFirstByDeclarationidAndDistrirequestidIsNotAndDomainAndCustomeridAndAccountingperiodOrderByIdAsc(
            reference.getDeclarationID(),
            sd.getDistrirequestid(),
            sd.getDomain(),
            sd.getCustomerid(),
            sd.getAccountingperiod());

      }
    }
    return parent;

  }

  @Override
  public void updateSalaryDeclaration(int salarydeclarationPkId, final ContractCheckerResult contractResult) throws NotFoundException {
    // The INCOMING argument tells the base-class lookup which internal state the declaration is
    // expected to be in.
    final Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId, InternalState.INCOMING);
    // External state is computed from the producer notifications present before this call adds the
    // checker's notifications below; internal state at the end is computed after they are added.
    sd.setExternalState(getExternalState(contractResult, sd.getRequest().getProducerNotifications()));

    // Notifications are taken from both the success and the error part of the result, and from
    // each of their info, warning and error lists that is present.
    if (null != contractResult.getSuccess()) {
      if (contractResult.getSuccess().getInfo() != null) {
        addContractCheckerGeneratedProducerNotifications(contractResult.getSuccess().getInfo(), sd, NotificationSeverity.INFO);
      }
      if (contractResult.getSuccess().getWarning() != null) {
        addContractCheckerGeneratedProducerNotifications(contractResult.getSuccess().getWarning(), sd, NotificationSeverity.WARNING);
      }
    }
    if (null != contractResult.getError()) {
      if (contractResult.getError().getInfo() != null) {
        addContractCheckerGeneratedProducerNotifications(contractResult.getError().getInfo(), sd, NotificationSeverity.INFO);
      }
      if (contractResult.getError().getWarning() != null) {
        addContractCheckerGeneratedProducerNotifications(contractResult.getError().getWarning(), sd, NotificationSeverity.WARNING);
      }
      if (contractResult.getError().getError() != null) {
        addContractCheckerGeneratedProducerNotifications(contractResult.getError().getError(), sd, NotificationSeverity.ERROR);
      }


    }

    // The internal state is recorded through the component as a new state value rather than set
    // directly, so the state history kept on the declaration grows.
    salaryDeclarationComponent.changeInternalState(sd, InternalState.create(getInternalState(contractResult, sd.getRequest().getProducerNotifications())));
    salarydeclarationRepository.save(sd);

    LOG.debug("Updated salary declaration: {}", salarydeclarationPkId);
  }

  @Override
  @Transactional
  public void rejectSalaryDeclaration(int salarydeclarationPkId, List<NotificationType> errors) throws NotFoundException {
    // No state check is made here, so a declaration in any internal state can be rejected.
    final Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId);
    sd.setExternalState(ExternalState.NOT_ACCEPTED.toInteger());
    // Each error becomes its own consumer notification on the declaration's request, saved one by
    // one; an empty list only changes the external state.
    for (NotificationType error : errors) {
      Consumernotification consumernotification = new Consumernotification();
      consumernotification.setCode(error.getDescriptionCode());
      consumernotification.setDescription(error.getDescription());
      consumernotification.setSeverity(error.getSeverity());
      consumernotification.setRequest(sd.getRequest());
      consumernotificationRepository.save(consumernotification);
    }
    salarydeclarationRepository.save(sd);

    LOG.debug("Rejected salary declaration:{}", salarydeclarationPkId);
  }

  /**
   * Success with a non-empty warning list gives ACCEPTED_WITHWARNING; otherwise any stored
   * producer notification with WARNING severity also gives ACCEPTED_WITHWARNING, and none gives
   * ACCEPTED. Without a success part the result is NOT_ACCEPTED, whatever the error part holds.
   * Example: success with no warnings and one stored WARNING notification gives
   * ACCEPTED_WITHWARNING.
   */
  private int getInternalState(ContractCheckerResult contractResult, Collection<Producernotification> producernotifications) {
    if (null != contractResult.getSuccess()) {
      if (null != contractResult.getSuccess().getWarning()) {
        if (contractResult.getSuccess().getWarning().getNotification().size() > 0) {
          return InternalState.ACCEPTED_WITHWARNING.toInteger();
        }
      }
      final Iterator<Producernotification> i = producernotifications.iterator();
      while (i.hasNext()) {
        if (i.next().getSeverity().equals(NotificationSeverity.WARNING.toInteger())) {
          return InternalState.ACCEPTED_WITHWARNING.toInteger();
        }
      }
      return InternalState.ACCEPTED.toInteger();

    }
    return InternalState.NOT_ACCEPTED.toInteger();
  }

  /**
   * Same decision as getInternalState, but it returns the matching ExternalState values.
   */
  private int getExternalState(ContractCheckerResult contractResult, Collection<Producernotification> producernotifications) {
    if (null != contractResult.getSuccess()) {
      if (null != contractResult.getSuccess().getWarning()) {
        if (contractResult.getSuccess().getWarning().getNotification().size() > 0) {
          return ExternalState.ACCEPTED_WITHWARNING.toInteger();
        }
      }

      final Iterator<Producernotification> i = producernotifications.iterator();
      while (i.hasNext()) {
        if (i.next().getSeverity().equals(NotificationSeverity.WARNING.toInteger())) {
          return ExternalState.ACCEPTED_WITHWARNING.toInteger();
        }
      }
      return ExternalState.ACCEPTED.toInteger();

    }
    return ExternalState.NOT_ACCEPTED.toInteger();
  }

  /**
   * Only notifications without a primary key are added, which skips ones already stored; each is
   * added as a RESPONSE with ACCEPTANCE quality level.
   */
  private void addContractCheckerGeneratedProducerNotifications(NotificationsType notificationsType, Salarydeclaration sd, NotificationSeverity severity) {
    for (NotificationType notificationType : notificationsType.getNotification()) {
      if (notificationType.getPkId() == null) {
        salaryDeclarationComponent.addNotification(sd, notificationType, ElmNotificationEnum.RESPONSE, QualityLevelType.ACCEPTANCE);
      }
    }
  }

  /**
   * Adds every given notification with the given type and COMMENT quality level, without the
   * primary-key filter used for checker notifications.
   */
  private void addElmNotifications(List<NotificationType> notificationTypes, Salarydeclaration salarydeclaration, ElmNotificationEnum type) {
    for (NotificationType notification : notificationTypes) {
      salaryDeclarationComponent.addNotification(salarydeclaration, notification, type, QualityLevelType.COMMENT);
    }
  }

  @Override
  public SalaryDeclarationIntegration findSalaryDeclaration(Salarydeclaration sd) throws NotFoundException {
    return elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd);
  }

  @Override
  public SalaryDeclarationIntegration findSalaryDeclaration(final String key, final String password) throws NotFoundException {
    // Key and password must both match one completion record; if none matches, NotFoundException
    // is thrown.
    Completion completion = completionRepository.findByCkeyAndPassword(key, password);
    if (completion != null) {
      return findSalaryDeclaration(completion.getSalarydeclaration());
    } else {
      throw new NotFoundException("Salarydeclaration not found by Key and Password");
    }
  }

  @Override
  public SalaryDeclarationIntegration findSalaryDeclaration(int salarydeclarationPkId) throws NotFoundException {
    Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salarydeclarationPkId);
    if (optional.isPresent()) {
      return findSalaryDeclaration(optional.get());
    } else {
      throw new NotFoundException("Salarydeclaration not found by Primary Key");
    }
  }

  @Override
  public SalaryDeclarationIntegration findSalaryDeclaration(Salarydeclaration salarydeclaration, InternalState internalstate) throws NotFoundException {
    // The declaration's incomplete value must equal the integer of the requested state; any other
    // value is reported as NotFoundException.
    if (salarydeclaration.getIncomplete().equals(internalstate.toInteger())) {
      return findSalaryDeclaration(salarydeclaration);
    } else {
      throw new NotFoundException("Salarydeclaration is in wrong Internalstate");
    }
  }

  @Override
  public SalaryDeclarationInternal findSalaryDeclarationInternal(int salarydeclarationPkId) throws NotFoundException {
    SalaryDeclarationInternal salaryDeclarationInternal = new SalaryDeclarationInternal();

    final Salarydeclaration salarydeclaration = getSalaryDeclaration(salarydeclarationPkId);

    // The dependency code (substitution, duplicate or existing) is passed on as the existing
    // value.
    salaryDeclarationInternal.setExisting(salarydeclaration.getDependency());
    if (salarydeclaration.getParentDeclaration() != null) {
      salaryDeclarationInternal.setReferenceSalaryDeclarationID(BigInteger.valueOf(salarydeclaration.getParentDeclaration().getId()));
    }
    salaryDeclarationInternal.setSalaryDeclarationID(BigInteger.valueOf(salarydeclaration.getId()));
    salaryDeclarationInternal.setExternalState(salarydeclaration.getExternalState());

    SalaryDeclarationInternal.InternalStates internalStates = new SalaryDeclarationInternal.InternalStates();
    salaryDeclarationInternal.setInternalStates(internalStates);
    // Every stored internal state becomes one history entry with id, value and timestamp. If
    // several entries are COMPLETIONRELEASED, the last one in iteration order sets the completion
    // date.
    for (Internalstate internalstate : salarydeclaration.getInternalstates()) {
      InternalStateType type = new InternalStateType();
      internalStates.getInternalState().add(type);
      type.setId(internalstate.getId());
      type.setValue(internalstate.getState());
      type.setTimestamp(XMLUtils.getXMLGregorianCalendar(internalstate.getTs()));
      if (internalstate.getState() == InternalState.COMPLETIONRELEASED.toInteger()) {
        salaryDeclarationInternal.setCompletionDate(XMLUtils.getXMLGregorianCalendar(internalstate.getTs()));
      }
    }

    // Each completion replaces the access information set by the one before, so only the last
    // completion in the collection is returned; with no completions the access information stays
    // unset.
    for (Completion c : salarydeclaration.getCompletion()) {
      AccessInformationType access = new AccessInformationType();
      salaryDeclarationInternal.setAccessInformation(access);
      access.setExpiryDate(XMLUtils.getXMLGregorianCalendar(c.getExpirydate()));
      access.setKey(c.getCkey());
      access.setPassword(c.getPassword());
    }
    return salaryDeclarationInternal;
  }

  @Override
  public String findSalaryDeclarationRequest(int salarydeclarationPkId) throws NotFoundException {
    final Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId);
    final RawRequest rawRequest = rawRequestRepository.findFirstByRequest(sd.getRequest());
    // The stored raw XML bytes are decoded as UTF-8; only the first raw request found for the
    // request is used.
    return new String(rawRequest.getRawXML(), StandardCharsets.UTF_8);
  }

  @Override
  public void delete(Integer id) {
    // Backend data for the id is deleted before the declaration row itself.
    backendService.delete(id);
    salarydeclarationRepository.deleteById(id);
  }

}
