/*
 * WSS4J password handler that inspects only the first callback: for decryption or signature use it
 * sets the fixed private-key password, and any other usage is rejected with
 * UnsupportedCallbackException.
 */
package ch.telvaro.step.testtool.sda;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.wss4j.common.ext.WSPasswordCallback;

public class PwCallback implements CallbackHandler {

	public void handle(final Callback[] callbacks) throws UnsupportedCallbackException {

		WSPasswordCallback pc = (WSPasswordCallback)callbacks[0];
		if( pc.getUsage() == WSPasswordCallback.DECRYPT || pc.getUsage() == WSPasswordCallback.SIGNATURE  )		
		{
			pc.setPassword("<private-key-password>");
			
		}
		else
		{
			throw new UnsupportedCallbackException(pc, "Unrecognized Callback");
		}
	}
}
