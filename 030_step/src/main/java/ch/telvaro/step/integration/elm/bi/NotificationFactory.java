package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;

/**
 * This interface provides the methods to create notifications and to convert
 * exceptions to notifications.
 */
public interface NotificationFactory {

    /**
     * Converts a notification into a NotificationType in the given language.
     */
    NotificationType createNotification(Notification notification, LanguageCodeType language);

    /**
     * Converts an exception into an error notification.
     */
    NotificationType createError(Exception e);

    /**
     * Creates a notification in the given language, adds it to the given container (a new one if
     * null is given) and returns the container.
     */
    public NotificationsType createNotification(NotificationsType notificationContainer, Notification notification, LanguageCodeType language);
}
