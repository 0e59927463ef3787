/*
 * Converts notification lists and addresses between the dorreno 20200220 schema classes and the
 * internal integration classes, in both directions. The plural transformRequestNotifications
 * overloads walk each incoming container and hand every entry to the matching singular
 * transformRequestNotification overload. That overload copies the description, the description
 * code and, for the common and producer kinds, the quality level. transformResponseNotifications
 * goes the other way for outgoing responses through transformResponseNotification. The two
 * transformAddress overloads copy address fields one by one, and every method builds fresh target
 * objects without touching shared state.
 */
package ch.telvaro.step.receiver.elm.transformer;

import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CantonAndEXType;
import ch.telvaro.step.shared.bi.integration.ConsumerNotificationType;
import ch.telvaro.step.shared.bi.integration.ConsumerNotificationsType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.ProducerResponseNotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.dorreno.schema.common._20200220.common.AddressExtensionType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.MinimalNotificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerNotificationType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

/**
 * Shared mapping helpers between the dorreno 20200220 schema types and the internal integration
 * types, used by the request and response transformers.
 */
public abstract class AbstractTransformer implements Transformer {

    @Resource
    protected DialogMessageTransformer dialogMessageTransformer;

    /**
     * Always returns a list, never null: a null or empty container gives an empty list, unlike the
     * container overloads below, which return null for null input. Entries keep their source
     * order, so three source notifications give three results in the same order.
     */
    protected List<NotificationType> transformRequestNotifications(NotificationsType consumerNotifications) {
        final List<NotificationType> notificationTypes = new ArrayList<>();
        if (consumerNotifications != null && consumerNotifications.getNotification().size() != 0) {
            for (ch.dorreno.schema.common._20200220.common.NotificationType consumerNotification : consumerNotifications.getNotification()) {
                notificationTypes.add(transformRequestNotification(consumerNotification));
            }
        }
        return notificationTypes;
    }

    /**
     * Maps the producer response container, and null input gives null. Info and warning are
     * handled separately. A section that is null in the source stays unset in the result, while a
     * present but empty section becomes an empty target container.
     */
    protected ProducerResponseNotificationsType transformRequestNotifications(ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerResponseNotificationsType consumerNotifications) {
        if (consumerNotifications != null) {
            final ProducerResponseNotificationsType notifications = new ProducerResponseNotificationsType();
            // The target container is set before the loop so that the getInfo() calls inside the
            // loop return this new object.
            if (consumerNotifications.getInfo() != null) {
                notifications.setInfo(new ch.telvaro.step.shared.bi.integration.NotificationsType());
                for (ProducerNotificationType notificationType : consumerNotifications.getInfo().getNotification()) {
                    notifications.getInfo().getNotification().add(transformRequestNotification(notificationType));
                }
            }
            if (consumerNotifications.getWarning() != null) {
                notifications.setWarning(new ch.telvaro.step.shared.bi.integration.NotificationsType());
                for (ProducerNotificationType notificationType : consumerNotifications.getWarning().getNotification()) {
                    notifications.getWarning().getNotification().add(transformRequestNotification(notificationType));
                }
            }
            return notifications;
        }
        return null;
    }

    /**
     * Same shape as the producer overload, but for consumer notifications, whose entries are read
     * as MinimalNotificationType and mapped without a quality level.
     */
    protected ConsumerNotificationsType transformRequestNotifications(ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerNotificationsType consumerNotifications) {
        if (consumerNotifications != null) {
            final ConsumerNotificationsType notifications = new ConsumerNotificationsType();
            if (consumerNotifications.getInfo() != null) {
                notifications.setInfo(new ConsumerNotificationType());
                for (MinimalNotificationType notificationType : consumerNotifications.getInfo().getNotification()) {
                    notifications.getInfo().getNotification().add(transformRequestNotification(notificationType));
                }
            }
            if (consumerNotifications.getWarning() != null) {
                notifications.setWarning(new ConsumerNotificationType());
                for (MinimalNotificationType notificationType : consumerNotifications.getWarning().getNotification()) {
                    notifications.getWarning().getNotification().add(transformRequestNotification(notificationType));
                }
            }
            return notifications;
        }
        return null;
    }

    /**
     * The quality level is converted through its string value, so the dorreno and internal enums
     * must share literals. A null quality level makes the value() call throw NullPointerException.
     */
    protected NotificationType transformRequestNotification(ch.dorreno.schema.common._20200220.common.NotificationType consumerNotification) {
        final NotificationType notification = new NotificationType();
        notification.setDescription(consumerNotification.getDescription());
        notification.setDescriptionCode(consumerNotification.getDescriptionCode());
        notification.setQualityLevel(QualityLevelType.fromValue(consumerNotification.getQualityLevel().value()));
        return notification;
    }

    /**
     * Same copy as the common overload, with the same string-based quality level conversion and
     * the same need for a non-null quality level.
     */
    protected NotificationType transformRequestNotification(ProducerNotificationType consumerNotification) {
        final NotificationType notification = new NotificationType();
        notification.setDescription(consumerNotification.getDescription());
        notification.setDescriptionCode(consumerNotification.getDescriptionCode());
        notification.setQualityLevel(QualityLevelType.fromValue(consumerNotification.getQualityLevel().value()));
        return notification;
    }

    /**
     * No quality level is mapped here, so the result's quality level is never set by this method.
     */
    protected NotificationType transformRequestNotification(MinimalNotificationType consumerNotification) {
        final NotificationType notification = new NotificationType();
        notification.setDescription(consumerNotification.getDescription());
        notification.setDescriptionCode(consumerNotification.getDescriptionCode());
        return notification;
    }


    /**
     * Inverse direction for responses. It returns null rather than an empty container when the
     * input is null or holds no notifications, so the caller gets null in both cases.
     */
    protected NotificationsType transformResponseNotifications(ch.telvaro.step.shared.bi.integration.NotificationsType notifications) {
        if (notifications != null && notifications.getNotification().size() > 0) {
            final NotificationsType responseNotifications = new NotificationsType();
            for (NotificationType notification : notifications.getNotification()) {
                responseNotifications.getNotification().add(transformResponseNotification(notification));
            }
            return responseNotifications;
        }
        return null;
    }

    /**
     * Builds a fresh common-schema notification from an internal one; description and description
     * code are copied unchanged, including null.
     */
    protected ch.dorreno.schema.common._20200220.common.NotificationType transformResponseNotification(NotificationType notification) {
        final ch.dorreno.schema.common._20200220.common.NotificationType responseNotification = new ch.dorreno.schema.common._20200220.common.NotificationType();
        responseNotification.setDescription(notification.getDescription());
        responseNotification.setDescriptionCode(notification.getDescriptionCode());
        // Mapped by string value back into the dorreno enum. A notification without a quality
        // level throws NullPointerException here.
        responseNotification.setQualityLevel(ch.dorreno.schema.common._20200220.common.QualityLevelType.fromValue(notification.getQualityLevel().value()));
        return responseNotification;
    }

    /**
     * Copies the common address fields, and the source must not be null. No canton or municipality
     * ID is set by this overload, so both stay unset in the result.
     */
    protected AddressType transformAddress(ch.dorreno.schema.common._20200220.common.AddressType consumerAddress) {
        final AddressType address = new AddressType();
        address.setComplementaryLine(consumerAddress.getComplementaryLine());
        address.setStreet(consumerAddress.getStreet());
        address.setPostbox(consumerAddress.getPostbox());
        address.setLocality(consumerAddress.getLocality());
        address.setZIPCode(consumerAddress.getZIPCode());
        address.setCity(consumerAddress.getCity());
        address.setCountry(consumerAddress.getCountry());
        return address;
    }

    /**
     * Maps the extended address: it adds canton and municipality ID but copies no postbox. The
     * source must not be null.
     */
    protected AddressType transformAddress(AddressExtensionType consumerAddress) {
        final AddressType address = new AddressType();
        address.setComplementaryLine(consumerAddress.getComplementaryLine());
        address.setStreet(consumerAddress.getStreet());
        address.setLocality(consumerAddress.getLocality());
        address.setZIPCode(consumerAddress.getZIPCode());
        address.setCity(consumerAddress.getCity());
        // The canton is converted by its string value into CantonAndEXType, so both enums must
        // share literals. An absent canton stays null instead of throwing.
        address.setCanton(consumerAddress.getCanton() != null ? CantonAndEXType.fromValue(consumerAddress.getCanton().value()) : null);
        address.setMunicipalityID(consumerAddress.getMunicipalityID());
        address.setCountry(consumerAddress.getCountry());
        return address;
    }

}
