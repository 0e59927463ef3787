package ch.telvaro.step.integration;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.controller.MessageControllerService;

import java.util.Locale;

import javax.annotation.Resource;

public abstract class AbstractComponent {

    @Resource
    protected MessageControllerService messageController;

    protected Locale getLocale(String lang) {
        return Locale.forLanguageTag(lang);
    }

    /**
     * Builds the message code as the Dorreno ID and step ID joined by a hyphen, for example "12"
     * and "3" give "12-3".
     */
    protected String getMessageCode(Notification n) {
        return n.getDorrenoID() + "-" + n.getStepID();
    }
}
