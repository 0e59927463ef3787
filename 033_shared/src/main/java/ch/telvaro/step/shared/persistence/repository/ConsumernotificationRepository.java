/*
 * Spring Data repository for consumer notifications, adding one derived query that lists a
 * request's notifications of a single severity, matched by the request's id.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Consumernotification;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ConsumernotificationRepository extends CrudRepository<Consumernotification, Integer> {
    
    List<Consumernotification> findAllByRequest_IdAndSeverity( Integer id , Integer severity );
    
}
