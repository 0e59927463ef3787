package ch.guh;

/**
 * Unchecked error that ends a Sender command; thrown with a message and its cause by Sender,
 * Transmitter and Config.
 */
public class FatalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FatalException(String message, Throwable cause) {
		super(message, cause);
	}

}
// end of class
