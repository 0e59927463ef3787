/*
 * Sets up WS-Security on CXF clients: outgoing requests get a timestamp, a signature over SOAP
 * Body and Timestamp, and encryption of the body content, while WSS4J checks incoming replies for
 * the same three actions. Both directions read keys from one crypto properties resource and get
 * key passwords from the nested handler. Each add method only appends an interceptor, so a
 * subclass should call each once per client.
 */
package ch.telvaro.step.testtool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.EncryptionActionToken;
import org.apache.wss4j.common.SignatureActionToken;
import org.apache.wss4j.common.WSEncryptionPart;
import org.apache.wss4j.common.ext.WSPasswordCallback;
import org.apache.wss4j.dom.WSConstants;
import org.apache.wss4j.dom.handler.HandlerAction;
import org.apache.wss4j.dom.handler.WSHandlerConstants;

public abstract class AbstractInvoker {

    /**
     * Adds an out-Interceptor for generating the WSSE Header
     */
    protected void addSecurityOutInterceptor (final ClientImpl client) {
        // WSS4J performs these actions in list order: the timestamp must exist before signing
        // because Timestamp is a signed part, and signing before encrypting computes the signature
        // over the plain body.
        final List<HandlerAction> actions = new ArrayList<>();
        actions.add(new HandlerAction(WSConstants.TS, null)); // Action.TIMESTAMP
        actions.add(new HandlerAction(WSConstants.SIGN, getSignatureActionToken ()));
        actions.add(new HandlerAction(WSConstants.ENCR, getEncryptionActionToken ()));

        // Store properties
        Map<String, Object> properties = new HashMap<> ();
        properties.put(WSHandlerConstants.HANDLER_ACTIONS, actions);
        // Only the class name is passed, so WSS4J creates the handler itself, which requires it to
        // remain a public static class with a no-argument constructor.
        properties.put(WSHandlerConstants.PW_CALLBACK_CLASS, PasswordCallbackHandler.class.getName ());

        client.getOutInterceptors().add(new WSS4JOutInterceptor(properties));
    }

    private static SignatureActionToken getSignatureActionToken () {
        final SignatureActionToken signatureToken = new SignatureActionToken ();
        signatureToken.setUser("1"); // key store alias
        signatureToken.setCryptoProperties("security/TestDistributor-out.properties");
        signatureToken.setKeyIdentifierId(1);

        // Body
        final WSEncryptionPart signatureBody = new WSEncryptionPart ("Body", "http://schemas.xmlsoap.org/soap/envelope/", "");
        // Timestamp
        final WSEncryptionPart signatureTimestamp = new WSEncryptionPart ("Timestamp",
                "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "");
        // Listing both parts means any change to the body or to the timestamp breaks the
        // signature.
        signatureToken.setParts(Arrays.asList(signatureBody, signatureTimestamp));
        return signatureToken;
    }

    private static EncryptionActionToken getEncryptionActionToken () {
        final EncryptionActionToken encryptionToken = new EncryptionActionToken ();
        encryptionToken.setUser("receiver"); // alias for public key certificate in TestDistributor-out.properties
        encryptionToken.setCryptoProperties("security/TestDistributor-out.properties");
        // encrypt only body content
        final WSEncryptionPart encryptedBody = new WSEncryptionPart ("Body", "http://schemas.xmlsoap.org/soap/envelope/", "Content");
        encryptionToken.setParts(List.of(encryptedBody));
        return encryptionToken;
    }

    /**
     * Adds an in-Interceptor for verifying the incoming message
     */
    protected void addSecurityInInterceptor (Client client) {
        Map<String, Object> properties = new HashMap<>();
        // Actions to be performed
        properties.put(WSHandlerConstants.ACTION, "Timestamp Signature Encrypt");
        // One properties resource serves both decrypting with the client's private key and
        // verifying the reply's signature.
        properties.put(WSHandlerConstants.DEC_PROP_FILE, "security/TestDistributor-out.properties");
        properties.put(WSHandlerConstants.SIG_PROP_FILE, "security/TestDistributor-out.properties");
        properties.put(WSHandlerConstants.PW_CALLBACK_CLASS, PasswordCallbackHandler.class.getName());

        client.getInInterceptors().add(new WSS4JInInterceptor(properties));
    }

    /**
     * CallbackHandler to obtain the required passwords and secrets.
     */
    public static class PasswordCallbackHandler implements CallbackHandler {

        public void handle(final Callback[] callbacks) throws UnsupportedCallbackException {

            final WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];

            // Passwords are given only for signing and decrypting with the private key; any other
            // usage is refused with UnsupportedCallbackException, which makes WSS4J fail the
            // message.
            if (pc.getUsage() != WSPasswordCallback.DECRYPT && pc.getUsage() != WSPasswordCallback.SIGNATURE) {
                throw new UnsupportedCallbackException(pc, "Unrecognized Callback");
            }
            /*
             * password for the client key alias
             */
            pc.setPassword("KEYSTORE_PASSWORD");

        }

    }
}
