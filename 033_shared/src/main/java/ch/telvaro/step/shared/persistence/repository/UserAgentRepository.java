/*
 * Spring Data repository for user agents, listing each agent whose producer, name and version
 * equal the given values; the list is empty when none do.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Useragent;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserAgentRepository extends CrudRepository<Useragent, Integer> {

    List<Useragent> findAllByProducerAndNameAndVersion(String producer, String name, String version);
    
}
