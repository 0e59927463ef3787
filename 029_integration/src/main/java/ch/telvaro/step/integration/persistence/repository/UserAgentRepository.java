/*
 * Looks up a user agent whose producer, name, version and certificate all equal the arguments.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Useragent;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserAgentRepository extends CrudRepository<Useragent, Integer> {
    /**
     * Returns null when no agent matches; with duplicates, which one is returned is not fixed.
     */
    Useragent findFirstByProducerAndNameAndVersionAndCertificate(String producer, String name, String version, String certificate);
}
