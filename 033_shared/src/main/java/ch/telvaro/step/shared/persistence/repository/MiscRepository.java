/*
 * Spring Data repository for Misc rows with a String id, queried by pkey either as a list or as a
 * single row expected to be unique.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Misc;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MiscRepository extends CrudRepository<Misc, String> {
    List<Misc> findAllByPkey( String pkey );
    Misc findByPkey( String key );
}
