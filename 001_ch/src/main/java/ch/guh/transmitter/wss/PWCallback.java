/*
 * Answers WS-Security password callbacks with one stored password, changeable through setPassword,
 * for decryption and signature usage, and rejects every other usage with
 * UnsupportedCallbackException.
 */
package ch.guh.transmitter.wss;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

public class PWCallback implements CallbackHandler {

    private String password = "PASSWORD_PLACEHOLDER";


    public void setPassword(String pw) {
        password=pw;
    }

    @Override
    public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
        // Only the first callback in the array is read and cast; an empty array fails with an
        // index exception before any usage check.
        WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];
        if( pc.getUsage() == WSPasswordCallback.DECRYPT || 
        	pc.getUsage() == WSPasswordCallback.SIGNATURE){
            pc.setPassword(password);
        } else{
            throw new UnsupportedCallbackException(pc,"Unrecognized Callback");  
        }
    }
}
