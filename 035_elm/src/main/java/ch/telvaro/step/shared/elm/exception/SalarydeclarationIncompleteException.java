/*
 * A checked web-service fault saying that a salary declaration is incomplete. It carries the same
 * text twice: as the exception message and wrapped in an ExceptionMessage for callers that read
 * that type.
 */
package ch.telvaro.step.shared.elm.exception;

import ch.telvaro.step.shared.exception.ExceptionMessage;

import java.util.List;

import javax.xml.ws.WebFault;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebFault(name = "SalarydeclarationIncompleteException", targetNamespace = "http://www.telvaro.ch/step/elm")
public class SalarydeclarationIncompleteException
        extends Exception
{

    private static final Logger LOG = LoggerFactory.getLogger(SalarydeclarationIncompleteException.class);

    private final ExceptionMessage exceptionMessage;

    /**
     * Create a new Fault with the specified message.
     */
    public SalarydeclarationIncompleteException(String message) {
        super(message);
        exceptionMessage = new ExceptionMessage(message);
    }

    /**
     * Creates a new Fault with the specified message(s).
     */
    public SalarydeclarationIncompleteException(List<String> messages) {
        // Several messages are joined by newlines, so "a" and "b" become "a\nb". An empty list
        // gives an empty string, and a null list throws NullPointerException.
        super(String.join("\n", messages));
        exceptionMessage = new ExceptionMessage(String.join("\n", messages));
    }

    public ExceptionMessage getExceptionMessage() {
        return exceptionMessage;
    }
}
