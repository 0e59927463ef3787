/*
 * Truncation rules for Request entities and their producer and consumer notifications, applied
 * through the RepositoryViolationService before a save. Each listed string field goes through the
 * inherited truncate with its byte limit, and the shortened value is written back through its
 * setter. Entities of any other type pass unchanged.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.Request;

import org.springframework.stereotype.Component;

/**
 * {@link AbstractEntityTruncate} to get truncation for core properties of step
 */
@Component
public class CoreEntityTruncate extends AbstractEntityTruncate {

    /**
     * Being empty, a truncation here shows only in the debug log and in the '...' suffix of the
     * stored value.
     */
    @Override
    public void addNotification(Object entity, String message) {
        // truncations of core properties are not recorded on the entity
    }

    @Override
    public void checkTruncate(Object entity) {
        if (entity instanceof Request) {
            Request request = (Request) entity;
            // Limits are in UTF-8 bytes: 255 for the three id fields and 3500 for domainIds.
            request.setDistrirequestid(this.truncate(entity, "request", "distrirequestid",
                    request.getDistrirequestid(), 255));
            request.setProducerrequestid(this.truncate(entity, "request", "producerrequestid",
                    request.getProducerrequestid(), 255));
            request.setConsumerresponseid(this.truncate(entity, "request", "consumerresponseid",
                    request.getConsumerresponseid(), 255));
            request.setDomainIds(this.truncate(entity, "request", "domainIds",
                    request.getDomainIds(), 3500));
            request.setDomainIds(this.truncate(entity, "request", "domainIds",
                    request.getDomainIds(), 3500));
            request.setDomainIds(this.truncate(entity, "request", "domainIds",
                    request.getDomainIds(), 3500));
            // Each notification description is checked on its own against 2000 bytes. Both
            // collections must be non-null, since they are iterated directly.
            for (Producernotification producernotification : request.getProducerNotifications()) {
                producernotification.setDescription(this.truncate(entity, "step_producernotification", "description",
                        producernotification.getDescription(), 2000));
            }
            for (Consumernotification consumernotification : request.getConsumernotifications()) {
                consumernotification.setDescription(this.truncate(entity, "step_consumernotification", "description",
                        consumernotification.getDescription(), 2000));
            }
        }
    }
}
