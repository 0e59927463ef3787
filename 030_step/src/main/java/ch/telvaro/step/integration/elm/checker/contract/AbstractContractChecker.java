/*
 * Base for contract checkers. It builds a fixed failure result with message code 3002, and it
 * gathers a stored declaration's notifications of one severity for the info, warning or error
 * parts of a ContractCheckerResult. Notifications come from two sources: the producer
 * notifications of the declaration's request, and the declaration's own ELM notifications of
 * RESPONSE type.
 */
package ch.telvaro.step.integration.elm.checker.contract;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.ElmNotificationEnum;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.ErrorType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

public abstract class AbstractContractChecker {

    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    private MessageControllerService messageController;

    /**
     * Returns an error result holding a single notification: the localized text for code 3002,
     * acceptance quality level and error severity. It carries no success part.
     */
    protected ContractCheckerResult failed(LanguageCodeType language) {
        ContractCheckerResult result = new ContractCheckerResult();
        result.setError(new ErrorType());
        NotificationsType notifications = new NotificationsType();
        result.getError().setError(notifications);
        NotificationType notification = new NotificationType();
        notification.setDescription(messageController.getMessage(language, "3002"));
        notification.setDescriptionCode(BigInteger.valueOf(3002));
        notification.setQualityLevel(QualityLevelType.ACCEPTANCE);
        notification.setSeverity(Severity.ERROR.toInteger());
        result.getError().getError().getNotification().add(notification);
        return result;
    }
    
    /**
     * Each of these three wrappers returns null rather than an empty container when nothing
     * matches.
     */
    protected NotificationsType getInfos(Integer salarydeclarationPkId) {
        return getNotifications(salarydeclarationPkId,Severity.INFO);
    }
    
    protected NotificationsType getWarnings(Integer salarydeclarationPkId) {
        return getNotifications(salarydeclarationPkId,Severity.WARNING);
    }
    
    protected NotificationsType getErrors(Integer salarydeclarationPkId) {
        return getNotifications(salarydeclarationPkId,Severity.ERROR);
    }

    private NotificationsType getNotifications(Integer salarydeclarationPkId, Severity severity) {
        // Loads the declaration by primary key. The loops below then read its request and
        // notification collections directly, so the declaration must exist and have a request.
        Salarydeclaration sd = salaryDeclarationComponent.getSalarydeclaration(salarydeclarationPkId);
        List<NotificationType> notifications = new ArrayList<NotificationType>();
        for (Producernotification producernotification : sd.getRequest().getProducerNotifications()) {
            // Producer notifications are matched on severity alone, whatever their type.
            if (producernotification.getSeverity().equals(severity.toInteger())) {
                notifications.add(mapProducernotification(producernotification));
            }
        }
        for (ElmNotification notification : sd.getNotifications()) {
            // ELM notifications are kept only if they are RESPONSE notifications with the same
            // severity; other types are ignored.
            if (ElmNotificationEnum.RESPONSE.getValue().equals(notification.getType()) && severity.toInteger() == notification.getSeverity()) {
                notifications.add(mapNotification(notification));
            }
        }
        // Returning null instead of an empty container leaves the caller's info, warning or error
        // field unset.
        if (notifications.isEmpty()) {
            return null;
        }
        NotificationsType notificationsType = new NotificationsType();
        // Producer notifications come first, then ELM notifications, each in the order of its
        // collection.
        notificationsType.getNotification().addAll(notifications);
        return notificationsType;
    }

    private NotificationType mapProducernotification(Producernotification producernotification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(producernotification.getId());
        notificationType.setSeverity(producernotification.getSeverity());
        // The quality level is converted only when present, so a missing level stays null instead
        // of going through fromValue.
        notificationType.setQualityLevel(producernotification.getQualityLevel() != null ? QualityLevelType.fromValue(producernotification.getQualityLevel()) : null);
        notificationType.setDescriptionCode(producernotification.getCode());
        notificationType.setDescription(producernotification.getDescription());
        return notificationType;
    }

    private NotificationType mapNotification(ElmNotification notification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(notification.getId());
        notificationType.setSeverity(notification.getSeverity());
        notificationType.setQualityLevel(notification.getLevel() != null ? QualityLevelType.fromValue(notification.getLevel()) : null);
        notificationType.setDescriptionCode(notification.getCode());
        notificationType.setDescription(notification.getDescription());
        return notificationType;
    }

}
