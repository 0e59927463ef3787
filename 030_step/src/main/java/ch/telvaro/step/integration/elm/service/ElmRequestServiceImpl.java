/*
 * Records each incoming ELM call as a Request row plus the raw SOAP text. Both entry points fill
 * the same request header from the distributor data. They differ in operation type and in how they
 * find the declaration ID: a declare-salary call carries it, while a get-result call looks it up
 * through the completion that matches the supplied key and password. Producer and consumer
 * notifications from the distributor become child entities attached to the request before it is
 * saved.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.shared.Generator;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.ConsumerNotificationType;
import ch.telvaro.step.shared.bi.integration.ConsumerNotificationsType;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.ProducerResponseNotificationsType;
import ch.telvaro.step.shared.elm.bi.ElmRequestService;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.persistence.model.Completion;
import ch.telvaro.step.shared.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.shared.persistence.model.Consumernotification;
import ch.telvaro.step.shared.persistence.model.Producernotification;
import ch.telvaro.step.shared.persistence.model.RawRequest;
import ch.telvaro.step.shared.persistence.model.Request;
import ch.telvaro.step.shared.persistence.repository.RawRequestRepository;
import ch.telvaro.step.shared.persistence.repository.RequestRepository;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElmRequestServiceImpl implements ElmRequestService {

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private RawRequestRepository rawRequestRepository;


    @Resource
    private CompletionRepository completionRepository;

    /**
     * Builds and saves a Request for a declare-salary call, then stores the SOAP body against it,
     * and returns the saved Request.
     */
    @Override
    public Request saveRequest(SalaryDeclarationIntegration salaryDeclarationIntegration, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.DECLARE_SALARY.value());
        request.setDomain(salaryDeclarationIntegration.getDomain().value());

        DistributorRequestType distributorRequestType = salaryDeclarationIntegration.getDistributorRequest();
        // Sets IDs, timestamps and notification children first, then the original version and
        // domain IDs; all of this must be on the request before the save below.
        saveDistributorRequestType(request, distributorRequestType);
        request.setOriginalversion(distributorRequestType.getOriginalVersion());
        request.setDomainIds(salaryDeclarationIntegration.getDeclarationID());

        // The request is saved before the raw request that points to it, so the raw request refers
        // to an already persisted row.
        requestRepository.save(request);
        saveRawRequest(request, soap);
        return request;
    }

    @Override
    public Request saveRequest(GetResultIntegrationType getResultIntegrationType, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        // Only the operation type and the way the declaration ID is found differ from the
        // declare-salary variant.
        request.setOperation(OperationType.GET_RESULT_FROM_DECLARE_SALARY.value());
        request.setDomain(getResultIntegrationType.getDomain().value());

        DistributorRequestType distributorRequestType = getResultIntegrationType.getDistributorRequest();
        saveDistributorRequestType(request, distributorRequestType);
        request.setOriginalversion(distributorRequestType.getOriginalVersion());
        // Key and password identify the completion of an earlier declaration. When none matches,
        // the request is still saved, with the domain ID "unknown".
        Completion completion = completionRepository.findByCkeyAndPassword(getResultIntegrationType.getKey(), getResultIntegrationType.getPassword());
        String declarationID = "unknown";
        if (completion != null){
            declarationID = completion.getSalarydeclaration().getDeclarationid();
        }

        request.setDomainIds(declarationID);

        requestRepository.save(request);
        saveRawRequest(request, soap);
        return request;
    }

    /**
     * Copies the distributor header onto the request. The receive time is the server's current
     * time, while the transmission time comes from the sender's XML calendar value.
     */
    private void saveDistributorRequestType(Request request, DistributorRequestType distributorRequestType) {
        request.setDistrirequestid(distributorRequestType.getDistributorRequestID());
        request.setReceivets(new Date());
        request.setProducerrequestid(distributorRequestType.getProducerRequestID());
        request.setTransmissionts(distributorRequestType.getTransmissionDate().toGregorianCalendar().getTime());
        request.setConsumerresponseid(distributorRequestType.getConsumerResponseID());
        // Notification lists are appended to the request's collections, and each child already
        // points back to this request.
        request.getProducerNotifications().addAll(createProducerNotifications(distributorRequestType.getProducerResponseNotifications(), request));
        request.getConsumernotifications().addAll(createConsumerNotifications(distributorRequestType.getConsumerNotifications(), request));
    }

    private void saveRawRequest(Request request, String soap) {
        RawRequest rawRequest = new RawRequest();
        // The SOAP text is stored as UTF-8 bytes, independent of the platform default charset.
        rawRequest.setRawXML(soap.getBytes(Charset.forName("UTF-8")));
        rawRequest.setRequest(request);
        rawRequestRepository.save(rawRequest);
    }

    /**
     * Info notifications come first, then warnings. A missing container or group adds no entries,
     * so the result may be empty.
     */
    private List<Producernotification> createProducerNotifications(ProducerResponseNotificationsType notifications, Request request) {
        List<Producernotification> producernotifications = new ArrayList<>();
        if (notifications != null) {
            if (notifications.getInfo() != null) {
                producernotifications.addAll(createProducerNotiofications(notifications.getInfo(), request, Severity.INFO));
            }
            if (notifications.getWarning() != null) {
                producernotifications.addAll(createProducerNotiofications(notifications.getWarning(), request, Severity.WARNING));
            }
        }
        return producernotifications;
    }

    /**
     * Maps each notification of one group to a Producernotification with the given severity, its
     * quality level and the distributor as generator.
     */
    private List<Producernotification> createProducerNotiofications(NotificationsType notificationsType, Request request, Severity severity) {
        List<Producernotification> producernotifications = new ArrayList<>();
        for (NotificationType producerNotificationType : notificationsType.getNotification()) {
            Producernotification producernotification = new Producernotification();
            producernotification.setCode(producerNotificationType.getDescriptionCode());
            producernotification.setDescription(producerNotificationType.getDescription());
            // The quality level enum is stored as its XML value string.
            producernotification.setQualityLevel(producerNotificationType.getQualityLevel().value());
            producernotification.setSeverity(severity.toInteger());
            producernotification.setGenerator(Generator.DISTRIUBTOR);
            producernotification.setRequest(request);
            producernotifications.add(producernotification);
        }
        return producernotifications;
    }

    /**
     * Merges info and then warnings in the same way as for producer notifications, using the
     * consumer types.
     */
    private List<Consumernotification> createConsumerNotifications(ConsumerNotificationsType notifications, Request request) {
        List<Consumernotification> consumernotifications = new ArrayList<>();
        if (notifications != null) {
            if (notifications.getInfo() != null) {
                consumernotifications.addAll(createConsumerNotifications(notifications.getInfo(), request, Severity.INFO));
            }
            if (notifications.getWarning() != null) {
                consumernotifications.addAll(createConsumerNotifications(notifications.getWarning(), request, Severity.WARNING));
            }
        }
        return consumernotifications;
    }

    /**
     * Consumer notifications keep only code, description and severity; unlike producer
     * notifications, they carry no quality level or generator.
     */
    private List<Consumernotification> createConsumerNotifications(ConsumerNotificationType consumerNotiType, Request request, Severity severity) {
        List<Consumernotification> consumernotifications = new ArrayList<>();
        for (NotificationType consumerNoti : consumerNotiType.getNotification()) {
            Consumernotification consumernotification = new Consumernotification();
            consumernotification.setCode(consumerNoti.getDescriptionCode());
            consumernotification.setDescription(consumerNoti.getDescription());
            consumernotification.setSeverity(severity.toInteger());
            // Each child points back to the request it was created for.
            consumernotification.setRequest(request);
            consumernotifications.add(consumernotification);
        }
        return consumernotifications;
    }


}
