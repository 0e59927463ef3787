/*
 * Spring Data repository for message templates looked up by name, returning either every match or
 * just the first one, which is null when none matches.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Messagetemplate;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MessagetemplateRepository extends CrudRepository<Messagetemplate, Integer> {

    List<Messagetemplate> findAllByName( String name );

    Messagetemplate findFirstByNameEquals( String name );

}
