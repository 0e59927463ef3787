/*
 * Turns Notification values into Dorreno notification entries. The code is the notification's
 * Dorreno id, and the text is looked up per language. createError uses the ERROR_3800 code with
 * the exception's message as text. The list variant appends one entry, creating the list when none
 * is given.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.NotificationFactory;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.controller.MessageControllerService;

import java.math.BigInteger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Builds Dorreno notifications from the Notification enum, always at acceptance quality level.
 */
@Service
public class ElmNotificationFactory implements NotificationFactory {

    @Resource
    private MessageControllerService messageController;

    @Override
    public NotificationType createNotification(Notification notification, LanguageCodeType languageCodeType) {
        NotificationType notificationType = new NotificationType();
        notificationType.setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
        // The message text is looked up with the Dorreno id as key in the requested language.
        notificationType.setDescription(messageController.getMessage(languageCodeType, String.valueOf(notification.getDorrenoID())));
        notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
        return notificationType;
    }

    @Override
    public NotificationType createError(Exception e) {
        NotificationType notificationType = new NotificationType();
        // The code is the same for every exception; only the text varies.
        notificationType.setDescriptionCode(BigInteger.valueOf(Notification.ERROR_3800.getDorrenoID()));
        notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
        // Throwable.getMessage can return null, in which case the description is null.
        notificationType.setDescription(e.getMessage());
        return notificationType;
    }

    @Override
    public NotificationsType createNotification(NotificationsType notificationsType, Notification notification, LanguageCodeType languageCodeType) {
        // For a null argument a fresh list is created and returned to the caller.
        if(notificationsType == null){
            notificationsType = new NotificationsType();
        }
        // Repeated calls with the same list keep appending; duplicates are not checked.
        notificationsType.getNotification().add(createNotification(notification, languageCodeType));
        return notificationsType;
    }
}
