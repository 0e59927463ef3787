/*
 * Reads and removes backend queue entries, selecting them by their next timestamp or by business
 * id.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.BackendQueue;

import java.time.LocalDateTime;
import java.util.Set;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BackendQueueRepository extends CrudRepository<BackendQueue, Integer> {
    /**
     * The comparison is strict, so an entry whose next equals the argument is not returned.
     */
    Set<BackendQueue> findAllByNextIsBefore(LocalDateTime next);

    void deleteAllByBusinessId(Integer id);
}
