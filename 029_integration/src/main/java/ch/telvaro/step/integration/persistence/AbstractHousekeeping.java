/*
 * Base for per-ProcessType cleanup steps that the HousekeepingJob runs on its schedule. After
 * construction each subclass registers itself with the job, which later calls start. Subclasses
 * use the shared repositories and the two helpers to remove old ping requests and lost requests.
 * Both helpers support a dry run that only counts or logs, and each catches and logs its delete
 * failures instead of rethrowing them, so the job goes on.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.integration.persistence.model.RequestHousekeepingElement;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.integration.properties.Housekeeping;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean to register housekeeping for ProcessType
 */
public abstract class AbstractHousekeeping {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractHousekeeping.class);

    @Resource
    private HousekeepingJob housekeepingJob;

    @Resource
    protected RequestRepository requestRepository;

    @Resource
    protected RawRequestRepository rawRequestRepository;

    /**
     * The job stores the step under getProcessType(), so the subclass must already return its type
     * during post-construction. A second step with the same type replaces the first.
     */
    @PostConstruct
    public void register() {
        this.housekeepingJob.register(this);
    }

    /**
     * Do Housekeeping for the registered ProcessType
     */
    public abstract void start();

    protected abstract ProcessType getProcessType();

    protected abstract LocalDateTime getPingBefore();

    /**
     * Cleanup Ping Step {@link ProcessType} for {@link OperationType}
     */
    protected void cleanupPing(boolean dryrun) {
        try {
            LOG.debug("Cleanup Ping Job:");
            // Counts requests of this ProcessType with the PING operation received before
            // getPingBefore(); the delete below uses the same criteria.
            int countPings = this.requestRepository.countRequests(this.getProcessType().value(),
                    OperationType.PING.value(), getPingBefore());
            LOG.debug("... {} Ping-Requests can be deleted!", countPings);
            // A dry run stops after counting, and a zero count skips the delete query.
            if (dryrun || countPings == 0) {
                return;
            }
            int removePings = this.requestRepository.deleteRequestsByOperation(this.getProcessType().value(),
                    OperationType.PING.value(), getPingBefore());
            LOG.debug("... {} Ping-Requests have been deleted!", removePings);

        } catch (Exception e) {
            // Failures are logged at info with the message of the exception and of its direct
            // cause, with the full stack only at debug.
            String message = e.getMessage();
            String detail = e.getCause() != null ? e.getCause().getMessage() : "";
            LOG.info("... Delete suspended: {} {}", message, detail);
            LOG.debug("... Details:", e);
        }
    }

    /**
     * Housekeeping of lost requests with unknown {@link ch.telvaro.step.shared.bi.integration.ProcessType}
     * or containing lost {@link ch.telvaro.step.shared.bi.integration.OperationType}
     */
    protected void handleUnknownRequests(Housekeeping housekeeping, List<RequestHousekeepingElement> elements,
                                            boolean dryrun, boolean xmlOnly) {
        // In a dry run nothing is deleted; only the number of elements is logged.
        if(dryrun) {
            LOG.info("...... Found {} elements ({}) which can be deleted!", elements.size(), housekeeping);
        } else if(xmlOnly) {
            // Delete only RawRequests
            for (RequestHousekeepingElement element : elements) {
                // Each element has its own try, so a failing delete is logged and the loop carries
                // on with the next element.
                try {
                    LOG.debug("...... Trying to delete RawRequests from Lost Request with Id={}", element.getId());
                    // Only the raw requests of the element are removed; the request row itself
                    // stays.
                    int del = this.rawRequestRepository.deleteRawRequests(element.getId());
                    LOG.debug("...... Deleted {} RawRequests from Request with Id={}", del, element.getId());
                } catch (Exception e) {
                    String message = e.getMessage();
                    String detail = e.getCause() != null ? e.getCause().getMessage() : "";
                    LOG.info("...... Delete suspended: {} {}", message, detail);
                    LOG.debug("...... Details:", e);
                }
            }
        } else {
            // Delete complete Request
            for (RequestHousekeepingElement element : elements) {
                try {
                    LOG.debug("...... Trying to delete Lost Request with Id={}", element.getId());
                    this.requestRepository.deleteRequest(element.getId());
                    LOG.debug("...... Deleted Request with Id={}", element.getId());
                } catch (Exception e) {
                    String message = e.getMessage();
                    String detail = e.getCause() != null ? e.getCause().getMessage() : "";
                    LOG.info("...... Delete suspended: {} {}", message, detail);
                    LOG.debug("...... Details:", e);
                }
            }
        }
    }

}
