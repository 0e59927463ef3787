package ch.telvaro.step.shared.elm.exception;

import ch.telvaro.step.shared.exception.ApplicationException;

import javax.xml.ws.WebFault;

/**
 * This fault's namespace differs from the other ELM faults, so clients map it under the
 * integration namespace.
 */
@WebFault(name = "AuthenticationException", targetNamespace = "http://www.telvaro.ch/step/2.1/integration")
public class AuthenticationException
    extends ApplicationException
{

    /**
     * The message from the AuthenticationFault.
     */

    String reason;

    /**
     * Create a new Fault with the specified cause.
     *
     * @param reason the message for the fault
     */
    public AuthenticationException(String reason) {
        super(reason);
        // The reason is also kept in this field so that getReason exposes it as the fault detail
        // bean.
        this.reason = reason;
    }

    /**
     * Creates a new Fault with the specified cause, and underlying cause.
     *
     * @param reason    the message for the fault
     * @param throwable the underlying cause
     */
    public AuthenticationException(String reason, java.lang.Throwable throwable) {
        super(reason, throwable);
        this.reason = reason;
    }

    /**
     * @return the message for the fault
     */
    public String getReason() {
        return this.reason;
    }
}
