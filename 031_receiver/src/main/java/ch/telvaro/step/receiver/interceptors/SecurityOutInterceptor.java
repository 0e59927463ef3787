package ch.telvaro.step.receiver.interceptors;

import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;
import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.crypto.CryptoFactory;
import org.apache.wss4j.common.crypto.PasswordEncryptor;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.common.util.Loader;
import org.apache.wss4j.stax.ext.WSSSecurityProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Interceptor which adds WS-Security header elements
 * and creates signature and encryption on the outgoing SOAP message. 
 * 
 */
public class SecurityOutInterceptor extends WSS4JOutInterceptor {

    protected static final Logger LOG = LoggerFactory.getLogger(SecurityOutInterceptor.class);

    @Value("${nosecurity}")
    private Boolean nosecurity;

    public SecurityOutInterceptor() {
    }

    public SecurityOutInterceptor(Map<String, Object> props) {
        super(props);
    }

    @Override
    public void handleMessage(SoapMessage mc) {
        // With security disabled the response leaves without any WS-Security header.
        if (nosecurity) {
            return;
        }

        //Do not add security headers for Ping response.
        QName info = (QName) mc.get(Message.WSDL_OPERATION);
        // Both the operation name and the namespace must match, so a PingConsumer in another
        // namespace is still secured; a null operation is secured too.
        if (null != info &&
                "PingConsumer".equals(info.getLocalPart()) &&
                info.getNamespaceURI().contains("20130514")) {
            return;
        }

        // A message holding an Exception is treated as a fault response and sent without security
        // processing.
        Exception e = (Exception) mc.getContent(Exception.class);
        if (e != null) {
            return;
        }
        super.handleMessage(mc);
    }

    /**
     * Delegates to the superclass only for a non-empty property file name, otherwise or on null
     * builds the Crypto from the interceptor properties.
     */
    @Override
    protected Crypto loadCrypto(SoapMessage soapMessage, String propFilename,
                                String cryptoPropertyRefId, WSSSecurityProperties securityProperties)
            throws WSSecurityException {

        Crypto crypto = null;

        if (propFilename != null && !propFilename.isEmpty()) {
            crypto = super.loadCrypto(soapMessage, propFilename, cryptoPropertyRefId, securityProperties);
        }

        if (crypto == null) {
            // load the parameters from properties
            Properties props = new Properties();
            props.putAll(getProperties());
            PasswordEncryptor passwordEncryptor = getPasswordEncryptor(soapMessage, securityProperties);
            crypto = CryptoFactory.getInstance(props, getClassLoader(), passwordEncryptor);
        }
        return crypto;
    }

    private ClassLoader getClassLoader() {
        try {
            return Loader.getTCL();
        } catch (Exception ex) {
            return null;
        }
    }
}
