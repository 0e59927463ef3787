/*
 * Spring Data repository for Completion entities, looked up by a ckey and password pair or by the
 * id of the linked salary declaration.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Completion;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CompletionRepository extends CrudRepository<Completion, Integer> {
    /**
     * Returns null when nothing matches and throws if several rows share the pair; the list
     * variant tolerates duplicates.
     */
    Completion findByCkeyAndPassword(String ckey, String password);
    List<Completion> findAllByCkeyAndPassword(String ckey, String password);

    Completion findBySalarydeclaration_Id(Integer id);
}
