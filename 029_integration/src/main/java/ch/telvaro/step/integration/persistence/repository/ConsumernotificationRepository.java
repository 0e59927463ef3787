/*
 * Looks up the consumer notifications of one request at one severity, matching the request by its
 * id through the join.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Consumernotification;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ConsumernotificationRepository extends CrudRepository<Consumernotification, Integer> {
    List<Consumernotification> findAllByRequest_IdAndSeverity(Integer request, Integer severity);
}
