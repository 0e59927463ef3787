/*
 * Spring Data CRUD access to ElmNotification entities by Integer id, using only the inherited
 * operations.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ElmNotificationRepository extends CrudRepository<ElmNotification, Integer> {
}
