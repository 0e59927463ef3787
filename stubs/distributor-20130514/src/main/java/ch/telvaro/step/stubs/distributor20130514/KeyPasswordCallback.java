package ch.telvaro.step.stubs.distributor20130514;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.wss4j.common.ext.WSPasswordCallback;

/**
 * Stand-in for the standards body's 20130514 distributor server: hands WSS4J the password of the stand-in's private
 * key. Not part of the product.
 */
public class KeyPasswordCallback implements CallbackHandler {

    private final String password;

    public KeyPasswordCallback(String password) {
        this.password = password;
    }

    @Override
    public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
        for (Callback callback : callbacks) {
            if (!(callback instanceof WSPasswordCallback)) {
                throw new UnsupportedCallbackException(callback);
            }
            ((WSPasswordCallback) callback).setPassword(password);
        }
    }
}
