package ch.telvaro.step.receiver.interceptors;

import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JStaxOutInterceptor;

/**
 * Streaming WS-Security of outgoing responses, configured by a property map.
 * Base of the receivers' SecurityOutInterceptor classes.
 */
public class WSS4JOutInterceptor extends WSS4JStaxOutInterceptor {

    public WSS4JOutInterceptor() {
    }

    public WSS4JOutInterceptor(Map<String, Object> props) {
        super(props);
    }
}
