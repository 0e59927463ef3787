/*
 * Spring Data repository for Internalstate entities; its one query returns the record with the
 * highest id for a salary declaration, or null if it has none.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface InternalstateRepository extends CrudRepository<Internalstate, Integer> {
    Internalstate findFirstBySalarydeclarationOrderByIdDesc(Salarydeclaration salarydeclaration);
}
