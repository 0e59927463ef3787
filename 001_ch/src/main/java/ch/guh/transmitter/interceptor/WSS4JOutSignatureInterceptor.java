/*
 * Outbound WS-Security interceptor for the signing step, built the same way as the encryption one.
 * For each message it reads the base class's private SAAJ interceptor, MTOM flag and ending
 * interceptor by reflection. It creates the SAAJ SOAPMessage only if none exists yet. It then adds
 * the ending interceptor to the chain behind a proxy that reports
 * WSS4JOutSignatureInterceptorInternal as its id. That id lets
 * MessageStoreAfterSignatureOutInterceptor run right after signing finishes. The signing keystore
 * is built lazily and cached.
 */
package ch.guh.transmitter.interceptor;

import ch.guh.util.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.SoapVersion;
import org.apache.cxf.binding.soap.saaj.SAAJOutInterceptor;
import org.apache.cxf.common.i18n.Message;
import org.apache.cxf.common.logging.LogUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.PhaseInterceptor;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;

public class WSS4JOutSignatureInterceptor extends WSS4JOutInterceptor {

    /**
     * The logger belongs to the base class, so the SECURITY_FAILED key below resolves in that
     * class's message bundle.
     */
    private static final Logger LOG = LogUtils.getL7dLogger(WSS4JOutInterceptor.class);

    /**
     * Id the proxied ending interceptor reports; MessageStoreAfterSignatureOutInterceptor orders
     * itself after it.
     */
    public final static String WSS4JOutSignatureInterceptorInternal = "ch.telvaro.lohnstandard.refapps2.shared.webservice.client.interceptors.WSS4JOutSignatureInterceptorInternal";

    public WSS4JOutSignatureInterceptor() {
        super();
        // Load the properties for out because we are in there.
        Map<String, Object> map = getProperties();
        // Only the no-argument constructor passes the properties map to Config.
        Config.getInstance().setOutSignatureConfig(map);
    }

    public WSS4JOutSignatureInterceptor(Map<String, Object> props) {
        super(props);
    }

    public void handleMessage(SoapMessage mc) throws Fault {

        SAAJOutInterceptor saajOut;
        boolean mtomEnabled = false;
        PhaseInterceptor ending;
        try {
            // getDeclaredField on WSS4JOutInterceptor reaches its private fields, and
            // setAccessible is needed to read them. Any reflection failure is reported as a sender
            // SOAP fault carrying the cause.
            Field saajOutField = WSS4JOutInterceptor.class.getDeclaredField("saajOut");
            saajOutField.setAccessible(true);
            saajOut = (SAAJOutInterceptor) saajOutField.get(this);
            Field mtomEnabledField = WSS4JOutInterceptor.class.getDeclaredField("mtomEnabled");
            mtomEnabledField.setAccessible(true);
            mtomEnabled = (Boolean) mtomEnabledField.get(this);

            Field endingField = WSS4JOutInterceptor.class.getDeclaredField("ending");
            endingField.setAccessible(true);
            ending = (PhaseInterceptor) endingField.get(this);

            Class proxyInterfaces[] = { PhaseInterceptor.class };
            ending = (PhaseInterceptor) Proxy.newProxyInstance(getClass().getClassLoader(), proxyInterfaces, new Delegator(ending));
        } catch (Exception e) {
            SoapVersion version = mc.getVersion();
            throw new SoapFault(new Message("SECURITY_FAILED", LOG), e, version.getSender());
        }

        // When the base class has MTOM off, the message is marked accordingly before any SAAJ
        // conversion happens.
        if (!mtomEnabled) {
            mc.put(org.apache.cxf.message.Message.MTOM_ENABLED, false);
        }
        // Reuses an existing SOAPMessage and runs the SAAJ out interceptor only when the content
        // is still absent.
        if (mc.getContent(SOAPMessage.class) == null) {
            saajOut.handleMessage(mc);
        }

        ((PhaseInterceptorChain) mc.getInterceptorChain()).add(ending, true);
    }

    private class Delegator implements InvocationHandler {
        private PhaseInterceptor phaseInterceptor;

        private Delegator(PhaseInterceptor phaseInterceptor) {
            this.phaseInterceptor = phaseInterceptor;
        }

        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {

            // Each getId call returns this step's id, so the chain sees the signing ending step
            // under its own name.
            if (method.getName().equals("getId")) {
                return WSS4JOutSignatureInterceptorInternal;
            }
            try {
                return method.invoke(phaseInterceptor, args);
            } catch (InvocationTargetException e) {
                // The target's own exception is rethrown instead of the reflection wrapper, so
                // faults surface unchanged.
                throw e.getCause();
            }
        }
    }

    public Crypto loadSignatureCrypto(RequestData reqData) throws WSSecurityException {

        Crypto crypto = null;
        // Created from a Properties copy of this interceptor's properties on the first call and
        // stored in cryptos under a class-name key; later calls return the stored entry.
        if ((crypto = cryptos.get(WSS4JInSignatureInterceptor.class.getName())) == null) {
            Properties props = new Properties();
            props.putAll(getProperties());
            crypto = CryptoFactory.getInstance(props);
            cryptos.put(WSS4JInSignatureInterceptor.class.getName(), crypto);
        }
        return crypto;
    }
}
