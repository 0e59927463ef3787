/*
 * Builds the offline acceptance notification. AbstractMailer.send checks isEnabled, validates the
 * addresses it gets and only then calls getMailMessage, setting the recipients itself. Subject and
 * body come from localized messages, so the language picks the text and the template model is
 * never read.
 */
package ch.telvaro.step.integration.elm.mail.impl;

import ch.telvaro.step.integration.elm.mail.AbstractMailer;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.stereotype.Service;

/**
 * <p>
 * The offline acceptance mailer is responsible to send a mail notification to
 * the configured receivers when a salarydeclaration goes to offline status.
 */
@Service
public class OfflineAcceptanceMailerImpl extends AbstractMailer {
    private static final Logger LOG = LoggerFactory.getLogger(OfflineAcceptanceMailerImpl.class);

    /**
     * {@inheritDoc}
     */
    public boolean isEnabled() {
        // Sending depends on the mail.offlineacception.enable setting; when it is false,
        // AbstractMailer.send logs and returns before any message is built.
        return settingsService.findBoolean("mail.offlineacception.enable");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTo() {
        // Reads the same mail.processing.to setting as the processing and test mailers, so
        // changing it redirects all three.
        return settingsService.findSetting("mail.processing.to");
    }

    /**
     * {@inheritDoc}
     */
    public SimpleMailMessage getMailMessage(final LanguageCodeType language, final Map templateModel) {
        LOG.debug("getMailMessage:" + language);
        final SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(getSender());
        message.setSubject(messageController.getMessage(language, "mail.offlineacception.subject"));
        message.setText(messageController.getMessage(language, "mail.offlineacception.body"));
        return message;
    }
}
