/*
 * Spring Data CRUD access to Contribution entities by Integer id, using only the inherited
 * operations.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Contribution;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ContributionRepository extends CrudRepository<Contribution, Integer> {
}
