package ch.dorreno.samples.transmitter;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

/**
 * Password callback named by the RampartConfig of security/policy.xml: hands Rampart the password of the sender's
 * private key, read from properties.xml ("privatekey.password").
 */
public class PasswordCallbackHandler implements CallbackHandler {

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (!(callback instanceof WSPasswordCallback)) {
				throw new UnsupportedCallbackException(callback);
			}
			((WSPasswordCallback) callback).setPassword(AbstractTransmitter.properties.getProperty("privatekey.password"));
		}
	}
}
