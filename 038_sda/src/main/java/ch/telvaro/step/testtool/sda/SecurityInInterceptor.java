/*
 * Inbound WS-Security interceptor that returns the crypto objects passed in, instead of letting
 * the base class do its own loading: signature checks use the certificate-backed Merlin and
 * decryption uses the standard WSS4J Merlin. The constructor takes props, then the signature
 * crypto, then the encryption crypto.
 */
package ch.telvaro.step.testtool.sda;

import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.dom.handler.RequestData;

public class SecurityInInterceptor extends WSS4JInInterceptor
{
    private final Crypto signatureCrypto;
    private final Crypto encryptionCrypto;

    public SecurityInInterceptor(Map<String,Object> props, Merlin sigCrypto, org.apache.wss4j.common.crypto.Merlin encCrypto)
    {
        super(props);
        this.encryptionCrypto = encCrypto;
        this.signatureCrypto = sigCrypto;
    }
    
    public Crypto loadSignatureCrypto(RequestData reqData)
            throws WSSecurityException {
        return signatureCrypto;
    }

    @Override
    protected Crypto loadDecryptionCrypto(RequestData reqData)
            throws WSSecurityException {
        return encryptionCrypto;
    }
}
