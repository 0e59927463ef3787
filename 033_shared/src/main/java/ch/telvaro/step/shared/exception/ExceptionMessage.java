package ch.telvaro.step.shared.exception;

/**
 * Fault detail bean that carries the text of an exception to the client.
 */
public class ExceptionMessage {

    private String message;

    public ExceptionMessage() {
    }

    public ExceptionMessage(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
