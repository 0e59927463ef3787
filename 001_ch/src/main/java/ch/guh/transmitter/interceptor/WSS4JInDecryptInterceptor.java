/*
 * Inbound WS-Security interceptor for the decryption part of a message; it runs ahead of
 * WSS4JInSignatureInterceptor on the same message. It plugs in its own security engine and loads
 * its keystore once from its own properties. After the base processing it clears the processed
 * flag. This lets the signature interceptor, which has the same base class, still do its own work.
 */
package ch.guh.transmitter.interceptor;

import ch.guh.transmitter.wss.EnDecryptSecurityEngine;
import ch.guh.util.Config;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;

public class WSS4JInDecryptInterceptor extends WSS4JInInterceptor {

    public WSS4JInDecryptInterceptor() {
        super();
        // Load the properties for in because we are in there.
        Map<String, Object> map = getProperties();
        // Only the no-argument constructor hands the properties map to Config; the other
        // constructors only declare the ordering.
        Config.getInstance().setInDecryptionConfig(map);
        getBefore().add(WSS4JInSignatureInterceptor.class.getName());
    }

    public WSS4JInDecryptInterceptor(boolean ignoreAction) {
        super(ignoreAction);
        getBefore().add(WSS4JInSignatureInterceptor.class.getName());
    }

    public WSS4JInDecryptInterceptor(Map<String, Object> properties) {
        super(properties);
        getBefore().add(WSS4JInSignatureInterceptor.class.getName());
    }

    protected WSSecurityEngine getSecurityEngine(boolean utWithCallbacks) {
        // A fresh engine is returned on each call instead of a shared one.
        return new EnDecryptSecurityEngine();
    }

    @Override
    public void handleMessage(SoapMessage msg) throws Fault {
        super.handleMessage(msg);
        // The base interceptor skips messages that carry this flag, so if it stayed set the later
        // signature interceptor would not process the message.
        msg.remove(SECURITY_PROCESSED);
    }

    protected Crypto loadDecryptionCrypto(RequestData reqData) throws WSSecurityException {
        Crypto crypto = null;
        // Built on first use by copying this interceptor's properties into a Properties object for
        // CryptoFactory. It is then cached under this class name so later messages reuse the same
        // keystore.
        if ((crypto = cryptos.get(WSS4JInDecryptInterceptor.class.getName())) == null) {
            Properties props = new Properties();
            props.putAll(getProperties());
            crypto = CryptoFactory.getInstance(props);
            cryptos.put(WSS4JInDecryptInterceptor.class.getName(), crypto);
        }
        return crypto;
    }

    // The results must match the configured actions, as in the default check.
    @Override
    protected boolean checkReceiverResultsAnyOrder(List<WSSecurityEngineResult> wsResult, List<Integer> actions) {
        return super.checkReceiverResultsAnyOrder(wsResult, actions);
    }

}
