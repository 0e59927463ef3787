package ch.telvaro.step.receiver.interceptors;

import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JStaxInInterceptor;

/**
 * Streaming WS-Security check of incoming requests, configured by a property map.
 * Base of the receivers' SecurityInInterceptor classes.
 */
public class WSS4JInInterceptor extends WSS4JStaxInInterceptor {

    public WSS4JInInterceptor(Map<String, Object> props) {
        super(props);
    }
}
