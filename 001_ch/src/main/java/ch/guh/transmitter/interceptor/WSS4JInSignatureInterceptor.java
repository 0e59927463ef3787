/*
 * Inbound WS-Security interceptor for the signature part of a message; it runs after SAAJ parsing
 * and after WSS4JInDecryptInterceptor. It uses its own signature security engine and a keystore
 * built once from its own properties. Its result check relaxes the default in one case: a message
 * that yielded no security results passes when no actions are configured.
 */
package ch.guh.transmitter.interceptor;

import ch.guh.transmitter.wss.SignatureSecurityEngine;
import ch.guh.util.Config;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.saaj.SAAJInInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;

public class WSS4JInSignatureInterceptor extends WSS4JInInterceptor {

    public WSS4JInSignatureInterceptor() {
        super();
        // Load the properties for in because we are in there.
        Map<String, Object> map = getProperties();
        // Only this constructor passes the properties map to Config; all three constructors
        // declare the same ordering.
        Config.getInstance().setInSignatureConfig(map);
        getAfter().add(SAAJInInterceptor.class.getName());
        getAfter().add(WSS4JInDecryptInterceptor.class.getName());
    }

    public WSS4JInSignatureInterceptor(boolean ignoreAction) {
        super(ignoreAction);
        getAfter().add(SAAJInInterceptor.class.getName());
        getAfter().add(WSS4JInDecryptInterceptor.class.getName());
    }

    public WSS4JInSignatureInterceptor(Map<String, Object> properties) {
        super(properties);
        getAfter().add(SAAJInInterceptor.class.getName());
        getAfter().add(WSS4JInDecryptInterceptor.class.getName());
    }

    protected WSSecurityEngine getSecurityEngine(boolean utWithCallbacks) {
        // A fresh engine is returned on each call, so nothing is shared between calls.
        return new SignatureSecurityEngine();
    }

    @Override
    public void handleMessage(SoapMessage msg) throws Fault {

        try {
            super.handleMessage(msg);
        } catch (SoapFault soapFault) {
            throw soapFault;
        }
    }

    public Crypto loadSignatureCrypto(RequestData reqData) throws WSSecurityException {
        Crypto crypto = null;
        // Built lazily from a Properties copy of this interceptor's properties and cached under
        // this class name, so the keystore is loaded only once.
        if ((crypto = cryptos.get(WSS4JInSignatureInterceptor.class.getName())) == null) {
            Properties props = new Properties();
            props.putAll(getProperties());
            crypto = CryptoFactory.getInstance(props);
            cryptos.put(WSS4JInSignatureInterceptor.class.getName(), crypto);
        }
        return crypto;
    }

    // An empty result list is accepted only when no actions are expected; otherwise the default check applies.
    @Override
    protected boolean checkReceiverResultsAnyOrder(List<WSSecurityEngineResult> wsResult, List<Integer> actions) {
        // For example, no results with no actions gives true, while no results with a configured
        // signature action gives false.
        if (wsResult.isEmpty())
            return actions.isEmpty();
        return super.checkReceiverResultsAnyOrder(wsResult, actions);
    }
}
