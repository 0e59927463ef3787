/*
 * Spring Data CRUD access to Backendstate entities by Integer id, using only the inherited
 * operations.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Backendstate;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BackendstateRepository extends CrudRepository<Backendstate, Integer> {
}
