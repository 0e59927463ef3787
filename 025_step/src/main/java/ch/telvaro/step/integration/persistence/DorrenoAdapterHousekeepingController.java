/*
 * Purges stored requests, their raw request rows and salary declarations whose receive timestamp
 * is older than a configured retention period, with a floor of 90 days. On each scheduled run, one
 * transaction deletes old salary declarations, then the raw rows of each old request, then the
 * requests themselves.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.shared.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.persistence.model.Request;
import ch.telvaro.step.shared.persistence.repository.RawRequestRepository;
import ch.telvaro.step.shared.persistence.repository.RequestRepository;

import java.sql.Date;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class DorrenoAdapterHousekeepingController {
	private static final Log LOG = LogFactory.getLog(DorrenoAdapterHousekeepingController.class);

	@Resource
	private RequestRepository requestRepository;
	@Resource
	private RawRequestRepository rawRequestRepository;
	@Resource
	private SalarydeclarationRepository salarydeclarationRepository;
	@Value("${housekeeping.days}")
	private int housekeepingdays;
	private int housekeepingdaysMinimum = 90;

	@Transactional
	@Scheduled(cron = "${backup.cron.expression}")
	public void cleanup() {
		// The clamped value is written back to the field, so the warning is logged only on the
		// first run.
		if (housekeepingdays < housekeepingdaysMinimum) {
			LOG.warn("Housekeepingdays can not be below " + housekeepingdaysMinimum + " days. Value in configuration will be overwritten!");
			housekeepingdays = housekeepingdaysMinimum;
		}
		// The 24L keeps the product in long arithmetic: 90 days gives 7,776,000,000 ms, which
		// would overflow an int.
		long thresholdMillis = System.currentTimeMillis() - (housekeepingdays * 24L * 60 * 60 * 1000);
		Date deleteBefore = new Date(thresholdMillis);
		LOG.info("Housekeeping Job started: Delete all Requests older than " + housekeepingdays + " days (older than " + deleteBefore.toString() + ").");
		int countSalarydeclarations = salarydeclarationRepository.deleteAllByReceivetsBefore(deleteBefore);
		// Raw rows are removed for each old request before the requests are deleted, so no raw row
		// is left referring to a removed request.
		for (Request request : requestRepository.findAllByReceivetsBefore(deleteBefore)) {
			rawRequestRepository.deleteAllByRequest(request);
		}
		int countRequets = requestRepository.deleteAllByReceivetsBefore(deleteBefore);
		LOG.info("Removed " + countSalarydeclarations + " Salarydeclarations");
		LOG.info("Removed " + countRequets + " Requests");
		LOG.info("Housekeeping Job complete");
	}

}
