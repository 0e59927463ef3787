package ch.telvaro.step.shared.exception;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.ws.WebFault;

/**
 * IntegrationException if anything is not as presumed in the TUI.
 * This exception may occur if the client doesn't follow documentation and some input parameter don't follow the rules.
 * This exception may as well occur in case of an incident. If it does occur in
 * case of an implementation mistake, it should be fixed ASAP.
 * It occurs if the TUI gets an unexpected state.
 */
@WebFault(name = "ApplicationException", targetNamespace = "http://www.telvaro.ch/step/core/exception")
@XmlAccessorType(XmlAccessType.FIELD)
public class IntegrationException extends RuntimeException {

    /**
     * Constructors only pass through to RuntimeException, so callers need not declare it; the
     * WebFault annotation maps it to a SOAP fault.
     */
    public IntegrationException() {}

    public IntegrationException(final String reason) {
        super(reason);
    }

    public IntegrationException(final Throwable cause) {
        super(cause);
    }

    public IntegrationException(final String reason, final Throwable throwable) {
        super(reason, throwable);
    }

    /**
     * Override returns the superclass message unchanged.
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
