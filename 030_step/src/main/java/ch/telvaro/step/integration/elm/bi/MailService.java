/*
 * Builds and sends mail messages in a given language from a raw parameter map.
 */
package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.Map;

import org.springframework.mail.SimpleMailMessage;

/**
 * This interface provides the methods to send all emails.
 */
public interface MailService {

    public SimpleMailMessage getMailMessage(LanguageCodeType language, Map parameterMap);

    public void send(LanguageCodeType language, final Map parameterMap);

    /**
     * Overload of send that also takes a subject string.
     */
    public void send(String subject, LanguageCodeType language, final Map parameterMap);

}
