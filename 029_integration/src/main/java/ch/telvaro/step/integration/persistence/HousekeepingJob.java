/*
 * Runs the registered housekeeping steps on the cron schedule from the housekeeping.schedule
 * property, on one host only. At startup each instance writes its own host name into the
 * 'housekeeping.lock' setting, so the instance that saves last holds the lock. Each scheduled run
 * compares the local host name with that setting and returns unless they match. The host holding
 * the lock then calls start on every registered AbstractHousekeeping.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.integration.persistence.model.Setting;
import ch.telvaro.step.integration.persistence.repository.SettingRepository;
import ch.telvaro.step.shared.bi.integration.ProcessType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * Perform Housekeeping for Requests in the Repository,
 * runs only on the host holding the housekeeping lock
 */
@Service
public class HousekeepingJob {

    private static final Logger LOG = LoggerFactory.getLogger(HousekeepingJob.class);

    @Resource
    private SettingRepository settingRepository;

    /**
     * Holds one step per ProcessType; a second registration with the same type replaces the first.
     * It is filled as the steps are post-constructed.
     */
    private Map<ProcessType, AbstractHousekeeping> housekeepings = new HashMap<>();

    public void register(AbstractHousekeeping housekeeping) {
        this.housekeepings.put(housekeeping.getProcessType(), housekeeping);
    }

    /**
     * claim the housekeeping lock setting for this host
     */
    @PostConstruct
    public void init() {
        try {
            // When the lock row already exists it is updated in place rather than a new row being
            // added.
            Optional<Setting> optional = this.settingRepository.findByIdentifier("housekeeping.lock");
            Setting setting = optional.orElse(new Setting());
            setting.setIdentifier("housekeeping.lock");
            setting.setValue(InetAddress.getLocalHost().getHostName());
            this.settingRepository.save(setting);
        } catch (UnknownHostException e) {
            // If the host name can't be resolved, the lock is left as it was and startup goes on.
            LOG.warn("Could not load hostname for Housekeeping Lock");
        }
    }

    /**
     * Schedule the Housekeeping
     */
    @Scheduled(cron = "${housekeeping.schedule}")
    public void housekeeping() {
        String localhost;
        try {
            localhost = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            LOG.warn("Could not load hostname for unlock Housekeeping Job");
            return;
        }
        Optional<Setting> optional = this.settingRepository.findByIdentifier("housekeeping.lock");
        // Without a lock row, no host runs housekeeping.
        if (optional.isEmpty()) {
            LOG.warn("No lock for Housekeeping Job found");
            return;
        }
        // Only the host whose name equals the stored value goes on; the others log at trace and
        // skip this run.
        if (!localhost.equals(optional.get().getValue())) {
            LOG.trace("Housekeeping Job is running on {}", optional.get().getValue());
            return;
        }
        LOG.debug("Housekeeping Job started");
        // Iterate all AbstractHousekeeping Steps
        Iterator<Map.Entry<ProcessType, AbstractHousekeeping>> iterator = this.housekeepings.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ProcessType, AbstractHousekeeping> entry = iterator.next();
            // run maintenance on for the Step
            entry.getValue().start();
        }
    }
}
