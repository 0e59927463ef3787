/*
 * Archives each inbound message under the Response prefix once it is decrypted and before the
 * signature interceptor runs.
 */
package ch.guh.transmitter.interceptor;

import org.apache.cxf.phase.Phase;

public class MessageStoreAfterDecryptionInInterceptor extends MessageStoreInterceptor {

    public MessageStoreAfterDecryptionInInterceptor() {
        super(Phase.PRE_PROTOCOL, "Response");
        addAfter(WSS4JInDecryptInterceptor.class.getName());
        addBefore(WSS4JInSignatureInterceptor.class.getName());
    }
}
