/*
 * Checked exception that wraps a lower-level cause, optionally with a message, for transmitter
 * failures.
 */
package ch.dorreno.samples.transmitter;

import org.apache.commons.lang.exception.NestableException;

public class TransmitterException extends NestableException {

	public TransmitterException(Throwable cause) {
		super(cause);
	}

	public TransmitterException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
