package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;

/**
 * Provides methods to transform Notifications into NotificationType objects.
 *
 */
public interface NotificationFactory {

    /**
     * Creates a NotificationType object
     *
     * @param notification
     * @param languageCodeType
     * @return
     */
    NotificationType createNotification(Notification notification, LanguageCodeType languageCodeType);

    /**
     * Creates an error NotificationType object
     *
     * @param e
     * @return
     */
    NotificationType createError(Exception e);

    /**
     * Create new NotificationType based on the specified Notification and adds it to the NotificationsType collection.
     *
     * @param notificationsType the collection NotificationType object
     * @param notification      Notification object to be added
     * @param languageCodeType
     * @return the collection, a new one if null was specified
     */
    NotificationsType createNotification(NotificationsType notificationsType, Notification notification, LanguageCodeType languageCodeType);
}
