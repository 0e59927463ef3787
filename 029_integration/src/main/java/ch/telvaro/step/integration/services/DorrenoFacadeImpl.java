/*
 * Records that a distributor pinged by storing the current epoch-millisecond time under a general
 * key and, for known processes, a per-process key. It answers with the next maintenance window, if
 * any, and can also log the ping as a request row. Whether that row is written depends on a global
 * setting. Separately, it attaches request log entries to a user agent record, reusing one that
 * matches producer, name and version instead of creating a duplicate.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.persistence.model.Misc;
import ch.telvaro.step.shared.persistence.model.Request;
import ch.telvaro.step.shared.persistence.model.Useragent;
import ch.telvaro.step.shared.persistence.repository.MiscRepository;
import ch.telvaro.step.shared.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.persistence.repository.UserAgentRepository;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class DorrenoFacadeImpl extends AbstractService implements DorrenoFacade {

    private static final Log LOG = LogFactory.getLog(DorrenoFacadeImpl.class);

    @Resource
    private SettingService settingService;

    @Resource
    private MiscRepository miscRepository;

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private UserAgentRepository userAgentRepository;

    /**
     * The bean injected here is picked by name from the maintenance.service.impl property, so
     * deployment configuration decides the implementation.
     */
    @Resource(name = "${maintenance.service.impl}")
    private MaintenanceService maintenanceService;

    public PingIntegrationResponse pingIntegration(ProcessType process, DomainType domain) {

        LOG.debug("Save Last Distributor Ping");
        // One timestamp is taken and reused so the general key and the per-process key hold the
        // same value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        miscRepository.save(new Misc("distributor.lastping", timestamp));
        // Processes other than ELM, KLE and SUA update only the general key; a null process throws
        // a NullPointerException at this switch.
        switch (process) {
            case ELM:
                miscRepository.save(new Misc("distributor.lastping.elm", timestamp));
                break;

            case KLE:
                miscRepository.save(new Misc("distributor.lastping.kle", timestamp));
                break;

            case SUA:
                miscRepository.save(new Misc("distributor.lastping.sua", timestamp));
                break;
        }

        PingIntegrationResponse pingIntegrationResponse = new PingIntegrationResponse();
        // A null maintenance means no window is registered, and the response carries null.
        pingIntegrationResponse.setMaintenance(maintenanceService.getNextMaintenance());
        if (pingIntegrationResponse.getMaintenance() != null) {
            LOG.info("Maintenance window registered");
        }

        // The comparison is exact and case-sensitive, so only the value "true" enables logging;
        // "TRUE" or "yes" do not.
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_PING.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save PingConsumer Request to Database");
            savePingRequest(process, domain);
        }

        return pingIntegrationResponse;
    }

    public void saveProducerUserAgent(Request logEntry, ProducerUserAgentType producerUserAgentType) {
        Useragent useragent = new Useragent();
        // If several stored agents match, the first is used; with none, a new agent is built from
        // the three fields and saved.
        List<Useragent> useragents = userAgentRepository.findAllByProducerAndNameAndVersion(producerUserAgentType.getProducer(), producerUserAgentType.getName(), producerUserAgentType.getVersion());
        if (useragents.size() == 0) {
            useragent.setProducer(producerUserAgentType.getProducer());
            useragent.setName(producerUserAgentType.getName());
            useragent.setVersion(producerUserAgentType.getVersion());
            userAgentRepository.save(useragent);
        } else {
            useragent = useragents.get(0);
        }
        // Both branches reach this point, so the log entry is saved whether the agent is new or
        // reused.
        logEntry.setUseragent(useragent);
        requestRepository.save(logEntry);
    }


    /**
     * Save a ping request to the database
     *
     * @param process
     * @param domain
     */
    private void savePingRequest(ProcessType process, DomainType domain) {
        Request logEntry = new Request();
        // The receive time is the server's current time at the moment of saving, not a time sent
        // by the caller.
        logEntry.setReceivets(new Date());
        logEntry.setProcess(process.value());
        // Only process, operation and domain are filled in; the operation is always PING for these
        // rows.
        logEntry.setOperation(OperationType.PING.value());
        logEntry.setDomain(domain.value());
        requestRepository.save(logEntry);
    }
}
