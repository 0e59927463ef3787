/*
 * Builds the notification entries returned to callers. A known notification becomes an entry whose
 * code is its Dorreno ID and whose text is looked up through the message service in the caller's
 * language. An exception becomes a generic error entry that carries the exception's own message.
 * All entries get the acceptance quality level.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.elm.bi.MessagesService;
import ch.telvaro.step.shared.elm.bi.NotificationFactory;

import java.math.BigInteger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class NotificationFactoryImpl implements NotificationFactory {

    @Resource
    private MessagesService messagesService;

    @Override
    public NotificationType createNotification(Notification notification, LanguageCodeType languageCodeType) {
        NotificationType notificationType = new NotificationType();
        // The Dorreno ID is both the numeric code and the key for the message text.
        notificationType.setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
        notificationType.setDescription(messagesService.findString(String.valueOf(notification.getDorrenoID()), languageCodeType));
        notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
        return notificationType;
    }

    @Override
    public NotificationType createError(Exception e) {
        NotificationType notificationType = new NotificationType();
        notificationType.setDescriptionCode(BigInteger.valueOf(Notification.ERROR_3800.getDorrenoID()));
        notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
        notificationType.setDescription(e.getMessage());
        return notificationType;
    }

    /**
     * If null is passed, a new NotificationsType is created; the container is returned either way.
     */
    public NotificationsType createNotification(NotificationsType notificationsType, Notification notification, LanguageCodeType languageCodeType) {
        // Lets callers build a container lazily: pass null with the first notification and the
        // returned container with the rest.
        if(notificationsType == null){
            notificationsType = new NotificationsType();
        }
        notificationsType.getNotification().add(createNotification(notification, languageCodeType));
        return notificationsType;
    }
}
