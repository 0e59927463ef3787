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

/**
 * The getContributionsReady mailer sends out a notification to the customer when the producer.xml
 * is ready for download. The e-mail address of the receivers is available in the completion
 * section of the salaryDeclaration.
 */
@Service
public class GetContributionsReadyMailerImpl extends AbstractMailer {
    private static final Logger LOG = LoggerFactory.getLogger(GetContributionsReadyMailerImpl.class);

    /**
     * {@inheritDoc}
     */
    public boolean isEnabled() {
        // The flag is read on every send, so changing the setting takes effect without a restart.
        return settingsService.findBoolean("mail.contributions.enable");
    }

    /**
     * {@inheritDoc}
     * @return null
     */
    public String getTo() {
        // Returning null makes the single-argument send always throw, so this mailer must be
        // called with an explicit recipient.
        return null; //get mail to from salary declaration model
    }

    /**
     * {@inheritDoc}
     */
    public SimpleMailMessage getMailMessage(LanguageCodeType language, Map templateModel) {
        LOG.debug("getMailMessage:" + language);
        // A missing or wrongly typed declaration fails before any message is built, so nothing is
        // sent for incomplete input.
        if (null == templateModel.get("salaryDeclaration")) {
            throw new ApplicationException("Expected 'salaryDeclaration' in template model");
        }
        if (!(templateModel.get("salaryDeclaration") instanceof SalaryDeclarationIntegration)) {
            throw new ApplicationException("Expected 'salaryDeclaration' in template model");
        }
        // The receiving date is required here even though the message built below does not read
        // it.
        if (null == templateModel.get("formattedReceivingDate")) {//todo check if this one is needed
            throw new ApplicationException("Expected 'formattedReceivingDate' in template model");
        }
        //todo add notifications
        // get the mail adress from completion

        SimpleMailMessage message = new SimpleMailMessage();
        // The subject is fixed German text and does not depend on the language argument; the local
        // variable is not read.
        String subject="Ihre BVG-Beitraege sind bereit";
        message.setFrom(getSender());
        message.setSubject("Ihre BVG-Beitraege sind bereit");
        // todo set the text of the message
        message.setText(subject + ": " + ((SalaryDeclarationIntegration) templateModel.get("salaryDeclaration")).getDeclarationID()
                + " (" + templateModel.get("formattedReceivingDate") + ")");
        return message;
    }
}
