package ch.telvaro.step.shared.exception;

import javax.xml.ws.WebFault;

/**
 * A console user could not be saved. The message is a message key that the console translates,
 * e.g. usermanagement.message.usernameexists.
 */
@WebFault(name = "AdminUserException", targetNamespace = "http://www.telvaro.ch/step/exception")
public class AdminUserException extends Exception {

    /**
     * The message key as a field of this class: a SOAP client rebuilds the exception from the fault detail
     * and sets it here by its name.
     */
    private String message;

    public AdminUserException(final String messageKey) {
        super(messageKey);
        this.message = messageKey;
    }

    /**
     * Declared here so that the message key is written into the SOAP fault detail.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
