/*
 * Archives each outgoing request once it is signed and before it is encrypted, ordering itself
 * between the two proxied ending ids in the post-protocol phase.
 */
package ch.guh.transmitter.interceptor;

import org.apache.cxf.phase.Phase;

public class MessageStoreAfterSignatureOutInterceptor extends MessageStoreInterceptor {

    public MessageStoreAfterSignatureOutInterceptor() {
        super(Phase.POST_PROTOCOL, "Request");
        addAfter(WSS4JOutSignatureInterceptor.WSS4JOutSignatureInterceptorInternal);
        addBefore(WSS4JOutEncryptInterceptor.WSS4JOutEncryptInterceptorInternal);
    }
}
