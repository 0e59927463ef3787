/*
 * Maps single notifications between the XML NotificationType and the ElmNotification entity.
 * Reading copies ID, code, description and quality level. Two save overloads differ only in
 * whether they record a severity or a notification type category.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.elm.ElmNotificationEnum;

import org.springframework.stereotype.Component;

@Component
public class ElmNotificationTransformer {

    /**
     * Severity and type are not carried back; the stored level is converted with
     * QualityLevelType.fromValue.
     */
    public NotificationType readNotificationType(ElmNotification notification) {
        NotificationType notificationType = new NotificationType();
        notificationType.setPkId(notification.getId());
        notificationType.setDescriptionCode(notification.getCode());
        notificationType.setDescription(notification.getDescription());
        notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getLevel()));

        return notificationType;
    }

    /**
     * Stores the severity as its integer form and leaves the type unset; the quality level must be
     * non-null, since value() is called on it.
     */
    public ElmNotification saveElmNotification(NotificationType notificationType, Severity severity) {
        ElmNotification notification = new ElmNotification();
        notification.setSeverity(severity.toInteger());
        notification.setLevel(notificationType.getQualityLevel().value());
        notification.setCode(notificationType.getDescriptionCode());
        notification.setDescription(notificationType.getDescription());

        return notification;
    }

    /**
     * Stores the category from the enum's value instead of a severity; the same non-null quality
     * level is required.
     */
    public ElmNotification saveElmNotification(NotificationType notificationType, ElmNotificationEnum type) {
        ElmNotification notification = new ElmNotification();
        notification.setType(type.getValue());
        notification.setLevel(notificationType.getQualityLevel().value());
        notification.setCode(notificationType.getDescriptionCode());
        notification.setDescription(notificationType.getDescription());

        return notification;
    }
}
