package ch.telvaro.step.shared.elm.exception;

import ch.telvaro.step.shared.exception.ApplicationException;

import javax.xml.ws.WebFault;

/**
 * This is the parent of StaffCheckerUnavailableException, so catching it also catches the staff
 * variant.
 */
@WebFault(name = "ContractCheckerUnavailableException", targetNamespace = "http://www.telvaro.ch/step/elm")
public class ContractCheckerUnavailableException
    extends ApplicationException
{
    /**
     * Create a new Fault with the specified cause.
     *
     * @param message the message for the fault
     */
    public ContractCheckerUnavailableException(String message) {
        super(message);
    }

    /**
     * Creates a new Fault with the specified cause, and underlying cause.
     *
     * @param message the message for the fault
     * @param cause   the underlying cause
     */
    public ContractCheckerUnavailableException(String message, java.lang.Throwable cause) {
        // The cause is passed up the chain so the original failure stays in the stack trace.
        super(message, cause);
    }

}
