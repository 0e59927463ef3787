package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.Map;

import org.springframework.mail.SimpleMailMessage;

/**
 * Retrieves i18n mail resources.
 *
 */
public interface MailService {

    /**
     * Retrieves i18n mail resources for the language and the template model.
     *
     * @param language
     * @param model
     * @return {@link org.springframework.mail.SimpleMailMessage} with composed recipient, subject, textbody and from
     */
    SimpleMailMessage getMailMessage(LanguageCodeType language, Map model);

    /**
     * Sends email with i18n mail resources for language and model.
     *
     * @param language
     * @param model
     */
    void send(LanguageCodeType language, final Map model);

    /**
     * Sends email with i18n mail resources for language and model.
     *
     * @param to overrides the value retrieved from mail message
     * @param language
     * @param model
     */
    void send(String to, LanguageCodeType language, final Map model);
}
