package ch.telvaro.step.shared.exception;

import javax.xml.ws.WebFault;

/**
 * A console user could not be saved. The message is a message key that the console translates,
 * e.g. usermanagement.message.usernameexists.
 */
@WebFault(name = "AdminUserException", targetNamespace = "http://www.telvaro.ch/step/exception")
public class AdminUserException extends Exception {

    public AdminUserException(final String messageKey) {
        super(messageKey);
    }
}
