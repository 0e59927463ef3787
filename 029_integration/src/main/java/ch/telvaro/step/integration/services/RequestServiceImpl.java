/*
 * Read side for received requests: it loads stored requests and converts them into webservice
 * types, either one by id or many through a filter search. The private map decides how much is
 * loaded. With the data flag it also fetches the raw request and response XML, the user agent and
 * both notification lists; without it only header fields are filled. Two further methods return
 * the producer or consumer notifications of one request, filtered by severity. Nothing is written;
 * all state comes from the three repositories.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.RequestSearchRepository;
import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Class implements the Request retrieval Webservice
 *
 */
@Service
public class RequestServiceImpl extends AbstractIntegrationService implements RequestService {

    /**
     * Used for lookups of a single request by primary key.
     */
    @Resource
    private RequestRepository requestRepository;

    /**
     * Holds the raw XML bytes of a request and its response, and is read only when map is asked
     * for data.
     */
    @Resource
    private RawRequestRepository rawRequestRepository;

    /**
     * Runs the filtered search together with its matching count.
     */
    @Resource
    private RequestSearchRepository requestSearchRepository;


    /**
     * Retrieve a Given Request by its Id
     *
     * @param pkId Primary Key of Request
     * @return matching Request
     */
    public RequestType getRequest(Integer pkId) {
        Optional<Request> optional = requestRepository.findById(pkId);
        if (optional.isPresent()) {
            // A single request is always mapped with its data, so this call pays the cost of
            // loading the raw XML.
            return map(optional.get(), true);
        }
        // An unknown id fails with an ApplicationException.
        throw new ApplicationException();
    }


    /**
     * Retrieve all Requests matching a given Filter.
     *
     * @param filter   RequestFilter
     * @param loadData true if load also contents of request (time-consuming)
     * @return Paginated Result of all matching requests
     */
    public RequestTypes getRequests(Filter filter, boolean loadData) {
        List<Request> requests = requestSearchRepository.getRequests(filter);

        RequestTypes requestTypes = new RequestTypes();
        // The total comes from a separate count query over the same filter rather than from the
        // list size. It can therefore differ from the number of items in content when the search
        // returns only part of the matches.
        requestTypes.setTotalElements(requestSearchRepository.countRequests(filter));
        for (Request request : requests) {
            requestTypes.getContent().add(map(request, loadData));
        }
        return requestTypes;
    }


    /**
     * Get all Notifications of A Request (Produce) with a given severity
     *
     * @param requestPkId Primary Key of Requet
     * @param severity    Severity of Notification
     * @return Matching Notifications
     */
    public List<NotificationType> getProducerNotifications(Integer requestPkId, Severity severity) {
        Optional<Request> optional = requestRepository.findById(requestPkId);
        if (optional.isEmpty()) {
            // Unlike getRequest, an unknown request id gives an empty list rather than an
            // exception.
            return new ArrayList<>();
        }
        Request request = optional.get();
        List<NotificationType> notificationTypes = new ArrayList<>();
        List<Producernotification> producernotifications = request.getProducerNotifications();
        if (producernotifications != null) {
            for (Producernotification producernotification : producernotifications) {
                // A notification is kept only when its stored severity equals the numeric form of
                // the requested Severity.
                if (producernotification.getSeverity().equals(severity.toInteger())) {
                    notificationTypes.add(map(producernotification));
                }
            }
        }
        return notificationTypes;
    }


    /**
     * Get all Notifications of A Request (Consumer) with a given severity
     *
     * @param requestPkId Primary Key of Requet
     * @param severity    Severity of Notification
     * @return Matching Notifications
     */
    public List<NotificationType> getConsumerNotifications(Integer requestPkId, Severity severity) {
        Optional<Request> optional = requestRepository.findById(requestPkId);
        if (optional.isEmpty()) {
            return new ArrayList<>();
        }
        Request request = optional.get();
        List<NotificationType> notificationTypes = new ArrayList<>();
        List<Consumernotification> consumernotifications = request.getConsumernotifications();
        if (consumernotifications != null) {
            for (Consumernotification consumernotification : consumernotifications) {
                // Same severity filter as for producer notifications, applied to the consumer
                // side.
                if (consumernotification.getSeverity().equals(severity.toInteger())) {
                    notificationTypes.add(map(consumernotification));
                }
            }
        }
        return notificationTypes;
    }


    /**
     * Map Entity-Model to Webservice Request/Response XSD Types
     *
     * @param request Model Type
     * @param data    True to retrieve data too (Warning: time-consuming)
     * @return XSD type
     */
    private RequestType map(Request request, boolean data) {
        RequestType requestType = new RequestType();
        requestType.setPkId(request.getId());
        requestType.setTimestamp(XMLUtils.getXMLGregorianCalendar(request.getReceivets()));
        requestType.setProcess(ProcessType.fromValue(request.getProcess()));
        requestType.setOperation(OperationType.fromValue(request.getOperation()));
        // Domain is optional and is left unset when none is stored.
        if (request.getDomain() != null) {
            requestType.setDomain(DomainType.fromValue(request.getDomain()));
        }
        if (request.getDomainIds() != null) {
            requestType.setBusinessIdsString(request.getDomainIds());
            // The stored ids are kept both as the original comma-separated string and split into a
            // list. For example "a,b" gives ["a", "b"], and since String.split drops trailing
            // empty strings, "a,b," gives the same two elements.
            requestType.getBusinessIdsArray().addAll(Arrays.asList(request.getDomainIds().split(",")));
        }
        if (data) {
            // Only the first raw record for the request is used; when none exists, both data
            // fields stay unset.
            RawRequest rawRequest = rawRequestRepository.findFirstByRequest(request);
            if (rawRequest != null && rawRequest.getRawXML() != null) {
                // Bytes are decoded with the JVM's default charset, so the resulting text depends
                // on the platform setting of the running server.
                requestType.setData(new String(rawRequest.getRawXML(), Charset.defaultCharset()));
            }

            if (rawRequest != null && rawRequest.getRawResponseXML() != null) {
                requestType.setResponseData(new String(rawRequest.getRawResponseXML(), Charset.defaultCharset()));
            }
            
            if (request.getUseragent() != null) {
                requestType.setUserAgent(mapUseragent(request.getUseragent()));
            }
            
            // Producer notifications go into the response-notification list and consumer
            // notifications into the consumer list, each through its own mapping helper.
            for (Producernotification producernotification : request.getProducerNotifications()) {
            	requestType.getProducerResponseNotifications().add(mapProducernotification(producernotification));
            }
            
            for (Consumernotification consumernotification : request.getConsumernotifications()) {
            	requestType.getConsumerNotifications().add(mapConsumernotification(consumernotification));
            }
            
            
        }


        return requestType;
    }

    private NotificationType map(Producernotification producernotification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(producernotification.getId());
        // Severity is copied as stored, without conversion to the Severity enum.
        notificationType.setSeverity(producernotification.getSeverity());
        notificationType.setDescriptionCode(producernotification.getCode());
        notificationType.setDescription(producernotification.getDescription());
        if (producernotification.getQualityLevel() != null) {
            // The quality level is converted only when one is stored.
            notificationType.setQualityLevel(QualityLevelType.fromValue(producernotification.getQualityLevel()));
        }
        return notificationType;
    }


    /**
     * Consumer notifications are mapped without a quality level, so only id, severity, code and
     * description are filled.
     */
    private NotificationType map(Consumernotification consumernotification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(consumernotification.getId());
        notificationType.setSeverity(consumernotification.getSeverity());
        notificationType.setDescriptionCode(consumernotification.getCode());
        notificationType.setDescription(consumernotification.getDescription());
        return notificationType;
    }

}
