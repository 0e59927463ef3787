/*
 * Builds a notification with a fixed subject that names a salary declaration's domain and
 * declaration ID. It is switched by mail.processing.enable and addressed to the mail.processing.to
 * list. AbstractMailer.send does the enable check and validates the recipients, then calls
 * getMailMessage. getMailMessage takes the declaration from the template model and throws
 * ApplicationException when the declaration is missing or has the wrong type. The language
 * argument is only logged; the text is not localized.
 */
package ch.telvaro.step.integration.elm.mail.impl;

import ch.telvaro.step.integration.elm.mail.AbstractMailer;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.stereotype.Service;

@Service
public class ReadyForProcessingMailerImpl extends AbstractMailer {
    private static final Logger LOG = LoggerFactory.getLogger(ReadyForProcessingMailerImpl.class);

    /**
     * {@inheritDoc}
     */
    public boolean isEnabled() {
        return settingsService.findBoolean("mail.processing.enable");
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
        LOG.debug("getMailMessage:" + language);
        // Both checks throw the same message, so the error alone does not tell a null entry apart
        // from an entry of another type. The instanceof test is what lets the cast below succeed.
        if (null == templateModel.get("salaryDeclaration")) {
            throw new ApplicationException("Expected 'salaryDeclaration' in template model");
        }
        if (!(templateModel.get("salaryDeclaration") instanceof SalaryDeclarationIntegration)) {
            throw new ApplicationException("Expected 'salaryDeclaration' in template model");
        }
        //todo: muss das nicht lang sein?
        SimpleMailMessage smm = new SimpleMailMessage();
        String subject="Neue Lohnmeldung";
        smm.setFrom(getSender());
        smm.setSubject("Neue Lohnmeldung");
        SalaryDeclarationIntegration salaryDeclaration = (SalaryDeclarationIntegration) templateModel.get("salaryDeclaration");
        // The body reads "subject: <domain> <declarationID>". getDomain() must return a value
        // here, or calling value() throws a NullPointerException.
        smm.setText(subject + ": " + salaryDeclaration.getDomain().value() + " " + salaryDeclaration.getDeclarationID());
        return smm;
    }
}
