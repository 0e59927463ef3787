/*
 * Links a stored request to a producer user agent, reusing an existing user-agent row whose
 * producer, name, version and certificate all match and creating one otherwise. Subclasses inherit
 * the injected request repository and setting service.
 */
package ch.telvaro.step.integration;

import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.model.Useragent;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.integration.persistence.repository.UserAgentRepository;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

public abstract class AbstractFacadeService {

    @Resource
    protected RequestRepository requestRepository;

    @Resource
    protected SettingService settingService;

    @Resource
    private UserAgentRepository userAgentRepository;

    /**
     * Runs in one transaction, so a newly created user agent and the request update are committed
     * together; an unknown requestID throws ApplicationException before anything is written.
     */
    @Transactional
    public void saveProducerUserAgent(Integer requestID, ProducerUserAgentType request) {
        Optional<Request> req = requestRepository.findById(requestID);
        if (req.isEmpty()) throw new ApplicationException();

        Request r = req.get();
        // Because the lookup uses all four fields, an agent that differs in any one of them, such
        // as a new version, gets its own row.
        Useragent useragent = userAgentRepository.findFirstByProducerAndNameAndVersionAndCertificate(request.getProducer(), request.getName(), request.getVersion(), request.getCertificate());
        if (useragent == null) {
            useragent = new Useragent();
            useragent.setProducer(request.getProducer());
            useragent.setName(request.getName());
            useragent.setVersion(request.getVersion());
            useragent.setCertificate(request.getCertificate());
            userAgentRepository.save(useragent);
        }
        r.setUseragent(useragent);
        requestRepository.save(r);
    }
}
