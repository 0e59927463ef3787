/*
 * Sends a fixed test message to the recipients in mail.processing.to. Because isEnabled returns
 * true, no setting can switch it off. The language and template model are ignored, so the mail
 * only exercises the shared sender and recipient settings.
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
* The test mailer is responsible for sending a test mail notifications.
*/
@Service
public class TestMailerImpl extends AbstractMailer {
    private static final Logger LOG = LoggerFactory.getLogger(TestMailerImpl.class);

    /**
     * {@inheritDoc}
     * @return always true
     */
    public boolean isEnabled() {
        // A constant true skips any enable setting, so a test mail goes out whenever the recipient
        // list is non-empty and every address parses.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public String getTo() {
        return settingsService.findSetting("mail.processing.to");
    }

    /**
     * {@inheritDoc}
     */
    public SimpleMailMessage getMailMessage(final LanguageCodeType language, final Map templateModel) {
        // getTo reads the setting again here; the two-argument send may pass a different recipient
        // list than the one logged.
        LOG.info("Send test mail notification to "+getTo());
        final SimpleMailMessage smm = new SimpleMailMessage();
        final String subject="Test Mail Notifikation";
        smm.setFrom(getSender());
        smm.setSubject("Test Mail Notifikation");
        smm.setText("Testmeldung");
        return smm;
    }
}
