/*
 * Reads misc entries, keyed by a String id, through their pkey property.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Misc;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MiscRepository extends CrudRepository<Misc, String> {

    List<Misc> findAllByPkey(String pkey);

    /**
     * Unlike findAllByPkey, this throws when more than one entry matches and returns null when
     * none does.
     */
    Misc findByPkey(String pkey);
}
