package ch.telvaro.step.shared.exception;

import javax.xml.ws.WebFault;

/**
 * The requested entry (salary declaration, completion, misc value ...) does not exist.
 */
@WebFault(name = "NotFoundException", targetNamespace = "http://www.telvaro.ch/step/exception")
public class NotFoundException extends Exception {

    public NotFoundException() {
    }

    public NotFoundException(final String message) {
        super(message);
    }
}
