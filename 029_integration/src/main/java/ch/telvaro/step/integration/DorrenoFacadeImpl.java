/*
 * Serves the Dorreno facade. A ping records when the distributor last called, returns the next
 * maintenance window and, if a global setting allows, logs the ping as a Request row. A response
 * call attaches raw response XML to the raw request stored for a consumer response ID. Ping
 * timestamps are kept as key-value Misc rows.
 */
package ch.telvaro.step.integration;

import ch.telvaro.step.integration.persistence.model.Misc;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.MiscRepository;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.ProcessType;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DorrenoFacadeImpl implements DorrenoFacade {

    private static final Logger LOG = LoggerFactory.getLogger(DorrenoFacadeImpl.class);

    @Resource
    private SettingService settingService;

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private RawRequestRepository rawRequestRepository;

    @Resource
    private MiscRepository miscRepository;

    @Resource
    private MaintenanceService maintenanceService;

    @Override
    public PingIntegrationResponse pingIntegration(ProcessType processType, DomainType domainType) {
        LOG.debug("Save Last Distributor Ping");
        // One millisecond timestamp, held as a decimal string, is shared by the general key and
        // the per-process key, so both record the same moment.
        final String time = String.valueOf(System.currentTimeMillis());
        miscRepository.save(new Misc("distributor.lastping", time));
        // Only ELM, KLE and SUA have their own key; any other process type updates only the
        // general key.
        switch (processType) {
            case ELM:
                miscRepository.save(new Misc("distributor.lastping.elm", time));
                break;
            case KLE:
                miscRepository.save(new Misc("distributor.lastping.kle", time));
                break;
            case SUA:
                miscRepository.save(new Misc("distributor.lastping.sua", time));
                break;
            default:
                break;
        }
        PingIntegrationResponse pingIntegrationResponse = new PingIntegrationResponse();
        // Maintenance stays null when the service returns none, and then nothing is logged.
        pingIntegrationResponse.setMaintenance(maintenanceService.getNextMaintenance());
        if (pingIntegrationResponse.getMaintenance() != null) {
            LOG.info("Maintenance window registered");
        }

        // The setting must be exactly "true"; any other value, including "TRUE", skips saving the
        // ping request.
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_PING.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save PingConsumer Request to Database");
            savePingRequest(processType, domainType);
        }
        return pingIntegrationResponse;
    }

    @Override
    @Transactional
    public boolean saveResponse(String consumerResponseID, String rawResponse) {
        // Returns true only when both a request with this consumer response ID and its raw request
        // exist. The response bytes are written as UTF-8 onto that existing row, replacing any
        // earlier response.
        Request request = requestRepository.findFirst1ByConsumerresponseid(consumerResponseID);
        if (request != null) {
            RawRequest rawRequest = rawRequestRepository.findFirstByRequest(request);
            if (rawRequest != null) {
                rawRequest.setRawResponseXML(rawResponse.getBytes(StandardCharsets.UTF_8));
                rawRequestRepository.save(rawRequest);
                return true;
            }
        }
        return false;
    }

    /**
     * A ping request carries only the receive time, process, domain and the PING operation; no raw
     * XML is stored for it.
     */
    private void savePingRequest(ProcessType processType, DomainType domainType) {
        Request request = new Request();
        request.setReceivets(LocalDateTime.now());
        request.setProcess(processType.value());
        request.setOperation(OperationType.PING.value());
        request.setDomain(domainType.value());
        requestRepository.save(request);
    }
}
