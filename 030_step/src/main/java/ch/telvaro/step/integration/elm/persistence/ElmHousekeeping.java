/*
 * Deletes aged salary declarations and their requests for the ELM process type, category by
 * category, each with its own age limit and switches from ElmHousekeepingProperties. start()
 * returns at once if housekeeping is disabled. Otherwise it clears old pings, then loads
 * candidates for each category from SalarydeclarationRepository with a cutoff of now minus the
 * configured days and passes them to handleElements. It finishes by passing requests without
 * domains to the inherited unknown-request cleanup. Per category, a dry-run flag only logs counts,
 * and an xml-only flag removes raw requests but not the requests themselves; the request and raw
 * request repositories are inherited from AbstractHousekeeping.
 */
package ch.telvaro.step.integration.elm.persistence;

import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.properties.ElmHousekeepingProperties;
import ch.telvaro.step.integration.persistence.AbstractHousekeeping;
import ch.telvaro.step.integration.persistence.model.HousekeepingElement;
import ch.telvaro.step.integration.persistence.model.RequestHousekeepingElement;
import ch.telvaro.step.integration.properties.Housekeeping;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.elm.InternalState;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ElmHousekeeping extends AbstractHousekeeping {

    private static final Logger LOG = LoggerFactory.getLogger(ElmHousekeeping.class);

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;
    @Resource
    private ElmHousekeepingProperties elmHousekeepingProperties;

    /**
     * Runs the categories one after another, and each cutoff uses its own call to
     * LocalDateTime.now(). With PRODCASE set to 90 days, that query's cutoff is now minus 90 days
     * at the moment the query is built. The elapsed wall-clock time is logged in milliseconds at
     * the end.
     */
    public void start() {
        if(!elmHousekeepingProperties.isEnabled()) {
            LOG.debug("ELM Housekeeping is disabled!");
            return;
        }
        LOG.info("ELM Housekeeping Job started!");
        long startTime = System.currentTimeMillis();
        // Ping cleanup runs first and receives only the PING dry-run flag, so the category
        // handling below does not apply to it.
        cleanupPing(elmHousekeepingProperties.isDryrun(Housekeeping.PING));
        //Dorreno Prodcases older than the configured days for housekeeping prodcase
        List<HousekeepingElement> prodcases = salarydeclarationRepository.loadByTestcase(0, LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.PRODCASE)));
        LOG.debug("... Found {} Salarydeclarations which can be deleted!", prodcases.size());
        // handleElements picks the action for this category; the same load-then-handle pattern
        // repeats for TESTCASE, REJECTED, REMOVED and EXPIRED.
        handleElements(Housekeeping.PRODCASE, prodcases);
        //Dorreno Testcases older than the configured days for housekeeping testcase
        List<HousekeepingElement> testcases = salarydeclarationRepository.loadByTestcase(1, LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.TESTCASE)));
        // Same query as for production cases, but with flag 1 instead of 0 and the TESTCASE age
        // limit.
        LOG.debug("... Found {} Salarydeclarations marked as Testcase which can be deleted!", testcases.size());
        handleElements(Housekeeping.TESTCASE, testcases);
        //Dorreno Elements with State Rejected older than the configured days for housekeeping rejected
        List<HousekeepingElement> rejected = salarydeclarationRepository.loadByInternalState(InternalState.NOT_ACCEPTED.toInteger(), LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.REJECTED)));
        // The state-based categories select by the integer form of an InternalState instead of the
        // test-case flag.
        LOG.debug("... Found {} Salarydeclarations with State Rejected, which can be deleted!", rejected.size());
        handleElements(Housekeeping.REJECTED, rejected);
        //Dorreno Elements with State Removed older than the configured days for housekeeping removed
        List<HousekeepingElement> removed = salarydeclarationRepository.loadByInternalState(InternalState.REMOVED.toInteger(), LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.REMOVED)));
        LOG.debug("... Found {} Salarydeclarations with State Removed, which can be deleted!", removed.size());
        handleElements(Housekeeping.REMOVED, removed);
        //Dorreno Elements with State Completion Expired older than the configured days for housekeeping expired
        List<HousekeepingElement> expired = salarydeclarationRepository.loadByInternalState(InternalState.COMPLETIONEXPIRED.toInteger(), LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.EXPIRED)));
        LOG.debug("... Found {} Salarydeclarations with State Completion Expired, which can be deleted!", expired.size());
        handleElements(Housekeeping.EXPIRED, expired);
        //Unknown Requests from Dorreno older than the configured days for housekeeping unknown
        List<RequestHousekeepingElement> unknown = requestRepository.loadRequestsWithNoDomains(ProcessType.ELM.value(), LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.UNKNOWN)));
        // Unknown requests bypass handleElements: the inherited handleUnknownRequests receives the
        // UNKNOWN dry-run and xml-only flags directly.
        handleUnknownRequests(Housekeeping.UNKNOWN, unknown, elmHousekeepingProperties.isDryrun(Housekeeping.UNKNOWN), elmHousekeepingProperties.isXmlOnly(Housekeeping.UNKNOWN));
        LOG.info("ELM Housekeeping Job complete! (" + (System.currentTimeMillis() - startTime) + "ms)");
    }

    /**
     * Applies one category's settings to its candidates, and dry-run takes precedence over
     * xml-only, so with both set nothing is deleted. Each element is deleted in its own try block.
     * A failure on one element is logged at info with the exception message and its cause's
     * message, and the loop moves on to the next.
     */
    private void handleElements(Housekeeping housekeeping, List<HousekeepingElement> delete) {

        if(elmHousekeepingProperties.isDryrun(housekeeping)) {
            LOG.info("...... Found {} elements ({}) which can be deleted!", delete.size(), housekeeping);
        }
        else if(elmHousekeepingProperties.isXmlOnly(housekeeping)) {
            for(HousekeepingElement element : delete) {
                try {
                    LOG.debug("...... Trying to delete RawRequests from Salarydeclaration with DeclarationId={} and Requests belonging to this Declaration", element.getBusinessId());
                    // Only raw requests for this domain and business id are removed, while the
                    // declaration and its requests stay; the returned count is only logged.
                    int del = rawRequestRepository.deleteRawRequests(ProcessType.ELM.value(), element.getDomain(),element.getBusinessId());
                    LOG.debug("...... Deleted {} RawRequests from Salarydeclaration with DeclarationId={}", del, element.getBusinessId());
                }
                catch(Exception e) {
                    String message = e.getMessage();
                    // A missing cause yields an empty detail rather than a null in the log line.
                    String detail = e.getCause() != null ? e.getCause().getMessage() : "";
                    LOG.info("... Delete suspended: {} {}", message, detail);
                    LOG.debug("... Details:", e);
                }
            }
        }
        else {
            for(HousekeepingElement element : delete) {
                try {
                    LOG.debug("...... Trying to delete Salarydeclaration with DeclarationId={} and Requests belonging to this Declaration", element.getBusinessId());
                    // Removes the requests for this domain and business id under the ELM process
                    // type, and the returned number is logged as the count of requests removed.
                    int del = requestRepository.deleteRequests(ProcessType.ELM.value(), element.getDomain(),element.getBusinessId());
                    LOG.debug("...... Deleted Salarydeclaration with DeclarationId={} and {} Requests belonging to this Declaration", element.getBusinessId(), del);
                }
                catch(Exception e) {
                    String message = e.getMessage();
                    String detail = e.getCause() != null ? e.getCause().getMessage() : "";
                    LOG.info("... Delete suspended: {} {}", message, detail);
                    LOG.debug("... Details:", e);
                }
            }
        }
    }

    /**
     * Supplies the ELM process type to the inherited housekeeping logic.
     */
    protected ProcessType getProcessType() {
        return ProcessType.ELM;
    }

    /**
     * Ping cutoff is now minus the PING days; for example, 7 days gives a moment exactly one week
     * before the call.
     */
    protected LocalDateTime getPingBefore() {
        return LocalDateTime.now().minusDays(elmHousekeepingProperties.getDays(Housekeeping.PING));
    }
}
