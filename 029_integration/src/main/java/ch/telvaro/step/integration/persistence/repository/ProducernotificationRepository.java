/*
 * Fetches the producer notifications for one request id at one severity, in the same shape as the
 * consumer notification lookup.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Producernotification;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProducernotificationRepository extends CrudRepository<Producernotification, Integer> {
    List<Producernotification> findAllByRequest_IdAndSeverity(Integer request, Integer severity);
}
