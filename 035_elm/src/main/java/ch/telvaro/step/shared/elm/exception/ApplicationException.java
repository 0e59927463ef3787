/*
 * Wraps an error for return to web service clients as a SOAP fault, copying one message text into
 * both cause and reason.
 */
package ch.telvaro.step.shared.elm.exception;

import javax.xml.ws.WebFault;

/**
 * This class is just used to wrap the exception that is to be sent back to the client.
 */
@WebFault(name = "ApplicationException", targetNamespace = "http://www.telvaro.ch/step/2.1/integration")
public class ApplicationException extends RuntimeException {

    private String cause;

    private String reason;

    /**
     * Leaves cause and reason null, so getMessage and getReason return null.
     */
    public ApplicationException() {
        super();
    }

    public ApplicationException(String message) {
        super(message);
        this.cause = message;
        this.reason = message;
    }

    public ApplicationException(Throwable cause) {
        super(cause);
        // The cause argument must not be null, or this call throws NullPointerException.
        this.cause = cause.getMessage();
        this.reason = cause.getMessage();
    }

    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
        this.cause = message;
        this.reason = message;
    }

    @Override
    public String getMessage() {
        // Returns the stored text, so the Throwable constructor yields the wrapped message alone,
        // not the superclass form.
        return cause;
    }

    public String getReason() {
        return this.reason;
    }

}
