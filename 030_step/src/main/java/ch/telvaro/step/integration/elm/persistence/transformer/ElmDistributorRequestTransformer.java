/*
 * Assembles a DistributorRequestType from a salary declaration and the request entity it carries.
 * It copies the request IDs, an optional producer user agent, the language, three timestamps, two
 * version descriptors, and the consumer and producer notifications. Version strings are decoded by
 * getVersion, and producer quality levels go through a two-step enum lookup.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Has no fields; each call reads only the given declaration.
 */
@Component
public class ElmDistributorRequestTransformer {

    /**
     * The declaration's request must be non-null, since its fields are read right away. Both
     * notification collections are iterated directly, so they are expected to be non-null as well.
     */
    public DistributorRequestType readDistributorRequestType(Salarydeclaration sd) {

        Request request = sd.getRequest();

        DistributorRequestType distributorRequestType = new DistributorRequestType();
        distributorRequestType.setDistributorRequestID(request.getDistrirequestid());
        distributorRequestType.setProducerRequestID(request.getProducerrequestid());
        distributorRequestType.setConsumerResponseID(request.getConsumerresponseid());

        // The user agent is optional; without it, producerUserAgent is left unset.
        if (request.getUseragent() != null) {
            ProducerUserAgentType userAgent = new ProducerUserAgentType();
            userAgent.setName(request.getUseragent().getName());
            userAgent.setProducer(request.getUseragent().getProducer());
            userAgent.setVersion(request.getUseragent().getVersion());
            userAgent.setCertificate(request.getUseragent().getCertificate());
            distributorRequestType.setProducerUserAgent(userAgent);
        }

        distributorRequestType.setLanguageCode(LanguageCodeType.fromValue(sd.getLanguage()));
        distributorRequestType.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(sd.getTransmissiondate()));
        distributorRequestType.setCreationDate(XMLUtils.getXMLGregorianCalendar(sd.getCreationdate()));
        distributorRequestType.setReceivingDate(XMLUtils.getXMLGregorianCalendar(sd.getReceivets()));

        // Version comes from the request's original version string, while OriginalVersion comes
        // from the declaration's own; a null string yields a null descriptor.
        distributorRequestType.setVersion(getVersion(sd.getRequest().getOriginalversion()));
        distributorRequestType.setOriginalVersion(getVersion(sd.getOriginalversion()));

        // Consumer notifications carry no quality level; only description, code and severity are
        // copied.
        for (Consumernotification notification: sd.getRequest().getConsumernotifications()) {
            NotificationType notificationType = new NotificationType();
            notificationType.setDescription(notification.getDescription());
            notificationType.setDescriptionCode(notification.getCode());
            notificationType.setSeverity(notification.getSeverity());
            distributorRequestType.getConsumerNotifications().add(notificationType);
        }

        for (Producernotification notification: sd.getRequest().getProducerNotifications()) {
            NotificationType notificationType = new NotificationType();
            notificationType.setDescription(notification.getDescription());
            notificationType.setDescriptionCode(notification.getCode());
            notificationType.setSeverity(notification.getSeverity());
            // Tries fromValue first, then falls back to valueOf, which matches the enum constant
            // name. If both fail, the exception from valueOf propagates out of this method.
            try {
                notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getQualityLevel()));
            } catch (Exception e) {
                notificationType.setQualityLevel(QualityLevelType.valueOf(notification.getQualityLevel()));
            }
            distributorRequestType.getProducerResponseNotifications().add(notificationType);
        }

        return distributorRequestType;
    }

    /**
     * Maps a stored version string to a version number and a minor decimal. Known names map to
     * fixed pairs, and other strings are parsed as "number-minor". Anything unparseable becomes
     * 20200220 / 0.0.
     */
    private DorrenoVersionType getVersion(String originalversion) {
        DorrenoVersionType versionType = new DorrenoVersionType();
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (originalversion == null) {
            return null;
        }

        switch (originalversion) {
            case "ELM_20200220":
                versionType.setVersion(20200220);
                // setScale(1) makes the minor 0.0 rather than 0, matching the scale of
                // BigDecimal.valueOf(1.0) in the next case.
                versionType.setMinor(BigDecimal.ZERO.setScale(1));
                break;
            case "ELM_20200220_1":
                versionType.setVersion(20200220);
                versionType.setMinor(BigDecimal.valueOf(1.0).setScale(1));
                break;
            case "ELM_20130514":
                versionType.setVersion(20130514);
                versionType.setMinor(BigDecimal.ZERO.setScale(1));
                break;
            // "UNKNOWN" is treated the same as ELM_20200220.
            case "UNKNOWN":
                versionType.setVersion(20200220);
                versionType.setMinor(BigDecimal.valueOf(0.0).setScale(1));
                break;
            default:
                // Example: "20200220-1.0" gives version 20200220 and minor 1.0. "20200220-1" gives
                // minor 1 with scale 0, because the minor keeps the scale of its text. A string
                // without "-" throws on index 1, and a non-numeric part throws
                // NumberFormatException; both land in the catch. The catch overwrites both fields,
                // so a version already parsed is replaced too.
                try {
                    versionType.setVersion(Integer.parseInt(originalversion.split("-")[0]));
                    versionType.setMinor(new BigDecimal(originalversion.split("-")[1]));
                } catch (Exception e) {
                    versionType.setVersion(20200220);
                    versionType.setMinor(BigDecimal.ZERO.setScale(1));
                }
        }
        return versionType;
    }

}
