/*
 * Runs a retry queue of business method calls stored through BackendQueueRepository. init stores
 * an entry that is due at once, and job runs every 5 seconds when enabled, picking up due entries
 * and calling each. A success, or a failure after the method's lifetime in days, removes the
 * entry; any other failure pushes its next attempt back. recalculate sets the retry spacing from
 * the per-method delay, multiplicator and maxDelay properties.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.bi.BackendService;
import ch.telvaro.step.integration.persistence.model.BackendQueue;
import ch.telvaro.step.integration.persistence.repository.BackendQueueRepository;
import ch.telvaro.step.integration.properties.BackendQueueProperties;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BackendServiceImpl implements BackendService {

    private static final Logger LOG = LoggerFactory.getLogger(BackendServiceImpl.class);

    @Resource
    private BackendQueueRepository backendQueueRepository;
    @Resource
    private BackendQueueProperties properties;

    @Override
    public boolean call(String businessMethod, Integer businessId) {
        return false;
    }

    @Override
    public void success(String businessMethod, Integer businessId) {
    }

    @Override
    public void fail(String businessMethod, Integer businessId) {
    }

    @Override
    @Scheduled(fixedDelay=5000, initialDelay=5000)
    public void job() {
        // The schedule keeps firing while disabled; this check makes each run a no-op.
        if ( ! properties.isEnabled() ) {
            return;
        }
        Set<BackendQueue> delete = new HashSet<>();
        // Entries whose next time is before now count as due; one just created by init becomes due
        // on the next run.
        Set<BackendQueue> entries = backendQueueRepository.findAllByNextIsBefore(LocalDateTime.now());
        for ( BackendQueue entry : entries ) {
            if ( call(entry.getBusinessMethod(), entry.getBusinessId()) ) {
                LOG.debug("Method Call {} of ID={} success", entry.getBusinessMethod(), entry.getBusinessId());
                success(entry.getBusinessMethod(), entry.getBusinessId());
                delete.add(entry);
            } else {
                LOG.debug("Method Call {} of ID={} failed", entry.getBusinessMethod(), entry.getBusinessId());
                // Lifetime counts days from init. Example: lifetime 3 and init at day 0 means a
                // failure after day 3 calls fail and marks the entry for deletion. A method with
                // no lifetime configured throws NullPointerException here.
                if ( entry.getInit().plusDays(properties.getLifetime(entry.getBusinessMethod())).isBefore(LocalDateTime.now()) ) {
                    LOG.debug("Method Call {} of ID={} removed due Lifetime expiration!", entry.getBusinessMethod(), entry.getBusinessId());
                    fail(entry.getBusinessMethod(), entry.getBusinessId());
                    delete.add(entry);
                }
                // Runs even for entries just marked for deletion, so every failed entry has its
                // retry count and next time advanced.
                recalculate(entry);
            }
        }
        // All fetched entries are saved first, with their updated retry state, and then only the
        // marked ones are deleted.
        backendQueueRepository.saveAll(entries);
        backendQueueRepository.deleteAll(delete);
    }

    @Override
    public void recalculate(BackendQueue queue) {
        // Moves retries to the new count and sets next to the previous next plus delay times
        // multiplicator times that count, capped by maxDelay. Example: delay 10, multiplicator 2,
        // retries 2 becomes 3, so next moves by 10 * 2 * 3 = 60 seconds.
        Integer retryRecalculated = queue.getRetries() + 1;
        Integer delay = properties.getDelay(queue.getBusinessMethod());
        Integer multiplicator = properties.getMultiplicator(queue.getBusinessMethod());
        // Casting delay to long before multiplying keeps the product in long arithmetic, so large
        // settings do not overflow int.
        LocalDateTime nextTry = queue.getNext().plusSeconds((long) delay * multiplicator * retryRecalculated);
        // The limit is computed from the previous next value, so the step never exceeds maxDelay hours.
        LocalDateTime maxDelay = queue.getNext().plusHours(properties.getMaxDelay(queue.getBusinessMethod()));
        queue.setRetries(retryRecalculated);
        queue.setNext(nextTry);
        // Capping applies only when the computed step is larger; the retry counter still
        // increases.
        if ( nextTry.isAfter(maxDelay) ) {
            queue.setNext(maxDelay);
        }
        LOG.debug("Recalculate Method Call {} of ID={} next try {}", queue.getBusinessMethod(), queue.getBusinessId(), queue.getNext());
    }

    @Override
    public void init(String businessMethod, Integer businessId) {
        LOG.debug("Method Call {} of ID={} added to Queue", businessMethod, businessId);
        BackendQueue queue = new BackendQueue();
        queue.setInit(LocalDateTime.now());
        queue.setNext(LocalDateTime.now());
        queue.setRetries(0);
        queue.setBusinessMethod(businessMethod);
        queue.setBusinessId(businessId);
        backendQueueRepository.save(queue);
    }


    /**
     * Removes every queue entry for the business id, whatever its method, inside a transaction.
     */
    @Override
    @Transactional
    public void delete(Integer businessId) {
        LOG.debug("Method Call {} of ID={} removed from Queue", businessId, businessId);
        backendQueueRepository.deleteAllByBusinessId(businessId);
    }
}
