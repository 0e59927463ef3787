/*
 * Finds message templates by exact name, either every match or a single one.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Messagetemplate;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MessagetemplateRepository extends CrudRepository<Messagetemplate, Integer> {
    List<Messagetemplate> findAllByName(String name);

    /**
     * Several templates may share a name; with no ordering, which one is returned is not fixed,
     * and null means none.
     */
    Messagetemplate findFirstByNameEquals(String name);
}
