/*
 * Spring Data repository for producer notifications, listing a request's notifications of one
 * severity, where the request is matched by its id.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Producernotification;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProducernotificationRepository extends CrudRepository<Producernotification, Integer> {

    List<Producernotification> findAllByRequest_IdAndSeverity( Integer id, Integer severity );

}
