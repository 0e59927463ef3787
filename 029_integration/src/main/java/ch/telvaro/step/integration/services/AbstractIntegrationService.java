/*
 * Base class for integration services that injects request, raw request and setting beans for
 * subclasses and turns persistence models into shared transfer types. Each mapper builds a new
 * transfer object and copies fields across one by one.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.Useragent;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;

import javax.annotation.Resource;

public abstract class AbstractIntegrationService {
    /**
     * Injected by Spring for use by subclasses; the mapping methods below do not touch these
     * beans.
     */
    @Resource
    protected RequestRepository requestRepository;

    @Resource
    protected RawRequestRepository rawRequestRepository;

    @Resource
    protected SettingService settingService;

    /**
     * Copies producer, name, version and certificate into a fresh ProducerUserAgentType; a null
     * useragent throws NullPointerException.
     */
    protected ProducerUserAgentType mapUseragent(Useragent useragent) {
        ProducerUserAgentType producerUserAgentType = new ProducerUserAgentType();
        producerUserAgentType.setProducer(useragent.getProducer());
        producerUserAgentType.setName(useragent.getName());
        producerUserAgentType.setVersion(useragent.getVersion());
        producerUserAgentType.setCertificate(useragent.getCertificate());
        return producerUserAgentType;
    }

    /**
     * The entity id becomes pkId and code becomes descriptionCode.
     */
    protected NotificationType mapProducernotification(Producernotification producernotification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(producernotification.getId());
        notificationType.setSeverity(producernotification.getSeverity());
        // The quality level is converted with QualityLevelType.fromValue only when present;
        // otherwise it is left null rather than passed to the converter.
        notificationType.setQualityLevel(
                null != producernotification.getQualityLevel() ? QualityLevelType.fromValue(producernotification.getQualityLevel()) : null
        );
        notificationType.setDescription(producernotification.getDescription());
        notificationType.setDescriptionCode(producernotification.getCode());
        return notificationType;
    }

    /**
     * Same field mapping as mapProducernotification but with no quality level, so that field stays
     * at the NotificationType default.
     */
    protected NotificationType mapConsumernotification(Consumernotification consumernotification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(consumernotification.getId());
        notificationType.setSeverity(consumernotification.getSeverity());
        notificationType.setDescription(consumernotification.getDescription());
        notificationType.setDescriptionCode(consumernotification.getCode());
        return notificationType;
    }
}
