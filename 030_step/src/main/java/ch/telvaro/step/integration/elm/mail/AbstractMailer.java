package ch.telvaro.step.integration.elm.mail;

import ch.telvaro.step.integration.elm.bi.MailService;
import ch.telvaro.step.integration.elm.bi.SettingsService;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.InternetAddressEditor;
import org.springframework.util.StringUtils;

/**
 * <p>
 * Abstract implementation of the MailService interface. Provides methods:
 * <p/>
 * <ul>
 * <li>for checking whether mail notification is enabled or not</li>
 * <li>for determining the recipient and sender of the mail</li>
 * </ul>
 * <p/>
 * This extending classes need to create the mail message.
 */
public abstract class AbstractMailer implements MailService {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractMailer.class);

    @Resource
    private MailSender mailSender;

    @Resource
    protected MessageControllerService messageController;

    @Resource
    protected SettingsService settingsService;

    /**
     * Checks whether the mail notification is enabled for this mail type.
     * @return can be <code>true</code> or <code>false</code>
     */
    public abstract boolean isEnabled();

    /**
     * Returns the list of receipients of this notification mail.
     * @return can be a list of comma separated receivers
     */
    public abstract String getTo();

    /**
     * Returns the sender e-mail address.
     * @return only a single sender e-mail address is allowed
     */
    public String getSender() {
        // The sender comes from the shared setting, so every mailer uses the same From address.
        return settingsService.findSetting("mail.integration.sender");
    }

    /**
     * {@inheritDoc}
     */
    public void send(final LanguageCodeType language, final Map templateModel) {        
        // getTo() is called again for the actual send, so an implementation whose result changes
        // between calls is checked on one value and sent to another.
        if (!StringUtils.hasText(getTo())) {
            throw new ApplicationException("No To: mail header configured");
        }
        send(getTo(), language, templateModel);
    }

    /**
     * {@inheritDoc}
     */
    public void send(final String to, final LanguageCodeType language, final Map templateModel) {
        // The enabled check comes before address parsing, so a disabled mailer returns quietly
        // even for a malformed or empty recipient.
        if (!isEnabled()) {
            LOG.debug("Mail notification not enabled for " + toString());
            return;
        }
        // The editor is used only to validate each address of the comma separated list; an
        // unparsable list is logged and the mail is skipped rather than thrown.
        final InternetAddressEditor editor = new InternetAddressEditor();
        final String[] recipients = StringUtils.tokenizeToStringArray(to, ",");
        try {
            for (final String recipient : recipients) {
                editor.setAsText(recipient);
            }
        } catch (IllegalArgumentException e) {
            LOG.error(e.getMessage(), e);
            return;
        }
        // The subclass builds the message first; the recipient set here overwrites any To the
        // subclass may have put on it.
        final SimpleMailMessage mail = getMailMessage(language, templateModel);
        mail.setTo(recipients);
        mailSender.send(mail);
        // Logging runs only after send returns, so a failing MailSender leaves no "sent" entry.
        if (mail.getTo() != null) {
            for (String getTo : mail.getTo()) {
                LOG.info("Notification mail sent to " + getTo);
            }
        }
    }
}
