package ch.telvaro.step.receiver.interceptors;

import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.SecurityConstants;
import org.apache.cxf.ws.security.wss4j.WSS4JStaxInInterceptor;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.stax.ext.WSSSecurityProperties;
import org.apache.wss4j.stax.validate.SignatureTokenValidatorImpl;
import org.apache.xml.security.stax.securityToken.InboundSecurityToken;

/**
 * Streaming WS-Security check of incoming requests, configured by a property map.
 * Base of the receivers' SecurityInInterceptor classes.
 */
public class WSS4JInInterceptor extends WSS4JStaxInInterceptor {

    public WSS4JInInterceptor(Map<String, Object> props) {
        super(props);
    }

    /**
     * A signature whose certificate fails authentication (not trusted) is not refused here: the message of the
     * failure is left on the exchange under "authExceptionMsg", which the consumer services answer with fault 3002.
     */
    @Override
    public void handleMessage(SoapMessage msg) throws Fault {
        msg.put(SecurityConstants.SIGNATURE_TOKEN_VALIDATOR, new SignatureTokenValidatorImpl() {
            @Override
            public void validate(InboundSecurityToken token, WSSSecurityProperties properties) throws WSSecurityException {
                try {
                    super.validate(token, properties);
                } catch (WSSecurityException e) {
                    msg.getExchange().put("authExceptionMsg", e.getMessage());
                }
            }
        });
        super.handleMessage(msg);
    }
}
