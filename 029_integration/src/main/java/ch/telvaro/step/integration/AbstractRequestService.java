/*
 * Persists the parts of an incoming request onto a Request entity: the raw XML, the producer and
 * consumer notifications, and the header data taken from either a distributor or a Dorreno request
 * context. Each distributor method has a Dorreno twin that does the same steps on a different
 * context type. The notification methods add children to the request's collections and then save
 * the request, so they expect a Request the caller has already created. The header methods only
 * set fields and leave saving to the caller.
 */
package ch.telvaro.step.integration;

import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.nio.charset.Charset;

import javax.annotation.Resource;

public abstract class AbstractRequestService {

    @Resource
    protected RequestRepository requestRepository;

    @Resource
    private RawRequestRepository rawRequestRepository;

    /**
     * Stores the XML as UTF-8 bytes in a separate RawRequest row that points at the request; a
     * null rawXML fails on getBytes before anything is saved.
     */
    protected void saveRawRequest(Request request, String rawXML) {
        RawRequest rawRequest = new RawRequest();
        rawRequest.setRawXML(rawXML.getBytes(Charset.forName("UTF-8")));
        rawRequest.setRequest(request);
        rawRequestRepository.save(rawRequest);
    }

    /**
     * Adds one Producernotification per entry, setting its back-reference to the request before
     * adding it to the collection, and saves the request once after the loop.
     */
    protected void saveProducerResponseNotifications(Request request, DistributorRequestType requestContext) {
        for (NotificationType responseNotification : requestContext.getProducerResponseNotifications()) {
            Producernotification producerNotification = new Producernotification();
            producerNotification.setRequest(request);
            producerNotification.setSeverity(responseNotification.getSeverity());
            // The quality level is stored in its value() form, so every producer notification must
            // carry a non-null quality level.
            producerNotification.setQualityLevel(responseNotification.getQualityLevel().value());
            producerNotification.setCode(responseNotification.getDescriptionCode());
            producerNotification.setDescription(responseNotification.getDescription());
            request.getProducerNotifications().add(producerNotification);
        }
        requestRepository.save(request);
    }

    protected void saveConsumerResponseNotifications(Request request, DistributorRequestType requestContext) {
        // Consumer notifications are optional here: when the list is null nothing is added and the
        // request is not saved. Unlike producer notifications, they carry no quality level.
        if (requestContext.getConsumerNotifications() != null) {
            for (NotificationType responseNotification : requestContext.getConsumerNotifications()) {
                Consumernotification consumerNotification = new Consumernotification();
                consumerNotification.setRequest(request);
                consumerNotification.setSeverity(responseNotification.getSeverity());
                consumerNotification.setCode(responseNotification.getDescriptionCode());
                consumerNotification.setDescription(responseNotification.getDescription());
                request.getConsumernotifications().add(consumerNotification);
            }
            requestRepository.save(request);
        }
    }

    /**
     * Same steps as the distributor variant, but reading from the Dorreno request context.
     */
    protected void saveDorrenoProducerResponseNotifications(Request request, DorrenoRequestContextType requestContext) {
        for (NotificationType responseNotification : requestContext.getProducerResponseNotifications()) {
            Producernotification producerNotification = new Producernotification();
            producerNotification.setRequest(request);
            producerNotification.setSeverity(responseNotification.getSeverity());
            producerNotification.setQualityLevel(responseNotification.getQualityLevel().value());
            producerNotification.setCode(responseNotification.getDescriptionCode());
            producerNotification.setDescription(responseNotification.getDescription());
            request.getProducerNotifications().add(producerNotification);
        }
        requestRepository.save(request);
    }

    /**
     * Dorreno counterpart of saveConsumerResponseNotifications, with the same null handling: when
     * there is no list, nothing is saved.
     */
    protected void saveDorrenoConsumerResponseNotifications(Request request, DorrenoRequestContextType requestContext) {
        if (requestContext.getConsumerNotifications() != null) {
            for (NotificationType responseNotification : requestContext.getConsumerNotifications()) {
                Consumernotification consumerNotification = new Consumernotification();
                consumerNotification.setRequest(request);
                consumerNotification.setSeverity(responseNotification.getSeverity());
                consumerNotification.setCode(responseNotification.getDescriptionCode());
                consumerNotification.setDescription(responseNotification.getDescription());
                request.getConsumernotifications().add(consumerNotification);
            }
            requestRepository.save(request);
        }
    }

    /**
     * Copies the distributor context's IDs and timestamps onto the request; the receiving and
     * transmission dates go through XMLUtils.getLocalDateTime into LocalDateTime fields.
     */
    protected void saveDistributorRequestType(Request request, DistributorRequestType requestContext) {
        request.setDistrirequestid(requestContext.getDistributorRequestID());
        request.setReceivets(XMLUtils.getLocalDateTime(requestContext.getReceivingDate()));
        request.setProducerrequestid(requestContext.getProducerRequestID());
        request.setTransmissionts(XMLUtils.getLocalDateTime(requestContext.getTransmissionDate()));
        request.setConsumerresponseid(requestContext.getConsumerResponseID());
        // The original version is the major and minor joined by a hyphen, with the minor set to
        // one decimal place, so version 2 and minor 1 give "2-1.0".
        request.setOriginalversion(requestContext.getVersion().getVersion() + "-" + requestContext.getVersion().getMinor().setScale(1));
    }

    /**
     * Same field mapping as saveDistributorRequestType, applied to a Dorreno request context; the
     * caller still saves the request.
     */
    protected void saveDorrenoRequestType(Request request, DorrenoRequestContextType requestContext) {
        request.setDistrirequestid(requestContext.getDistributorRequestID());
        request.setReceivets(XMLUtils.getLocalDateTime(requestContext.getReceivingDate()));
        request.setProducerrequestid(requestContext.getProducerRequestID());
        request.setTransmissionts(XMLUtils.getLocalDateTime(requestContext.getTransmissionDate()));
        request.setConsumerresponseid(requestContext.getConsumerResponseID());
        request.setOriginalversion(requestContext.getVersion().getVersion() + "-" + requestContext.getVersion().getMinor().setScale(1));
    }

    /**
     * Prefers the mapped version when one is given and falls back to the request's own version.
     * Unlike the stored original version, the minor is not rescaled, so the result follows the
     * minor's own string form.
     */
    protected String getVersion(DorrenoVersionType version, DorrenoVersionType versionMapping) {
        if (versionMapping != null) {
            return versionMapping.getVersion() + "-" + versionMapping.getMinor();
        }
        return version.getVersion() + "-" + version.getMinor();
    }

}
