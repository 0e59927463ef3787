package ch.telvaro.step.receiver.elm4.interceptors;

import ch.telvaro.step.receiver.interceptors.WSS4JOutInterceptor;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class SecurityOutInterceptor extends WSS4JOutInterceptor {
    protected static final Logger LOG = LoggerFactory.getLogger(SecurityOutInterceptor.class);

    @Value("${nosecurity}")
    private Boolean nosecurity;

    public SecurityOutInterceptor(Map<String, Object> props) {
        super(props);
    }

    @Override
    public void handleMessage(SoapMessage mc) {
        if (nosecurity) {
            return;
        }

        QName info = (QName)mc.get("javax.xml.ws.wsdl.operation");
        if(null != info && "PingConsumer".equals(info.getLocalPart()) && info.getNamespaceURI().contains("20130514")) {
            return;
        }

        Exception e = mc.getContent(Exception.class);
        if (e != null) {
            return;
        }

        super.handleMessage(mc);
    }
}
