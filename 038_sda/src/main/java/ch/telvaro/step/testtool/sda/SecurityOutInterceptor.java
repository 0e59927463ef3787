/*
 * Outbound counterpart of the inbound interceptor: encryption uses the certificate-backed Merlin
 * and signing uses the standard WSS4J Merlin, both returned as given instead of loaded by the base
 * class. Unlike the inbound interceptor, the constructor takes the encryption crypto before the
 * signature crypto.
 */
package ch.telvaro.step.testtool.sda;

import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.dom.handler.RequestData;

public class SecurityOutInterceptor extends WSS4JOutInterceptor
{
    private final Crypto signatureCrypto;
    private final Crypto encryptionCrypto;

    public SecurityOutInterceptor(Map<String,Object> props, Merlin encCrypto, org.apache.wss4j.common.crypto.Merlin sigCrypto)
    {
        super(props);
        this.encryptionCrypto = encCrypto;
        this.signatureCrypto = sigCrypto;
    }
    
    protected Crypto loadEncryptionCrypto(RequestData reqData)
            throws WSSecurityException {
        return encryptionCrypto;
    }
    
    public Crypto loadSignatureCrypto(RequestData reqData)
            throws WSSecurityException {
        return signatureCrypto;
    }
}
