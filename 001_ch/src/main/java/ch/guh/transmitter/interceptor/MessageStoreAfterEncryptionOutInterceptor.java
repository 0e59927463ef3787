/*
 * Supports a dry-run mode for outgoing requests. Once the encryption step's ending interceptor has
 * run, the finished SOAP message is written to the file named by the TransmitterDontSend system
 * property. The JVM then exits before the message can be sent. When the property is absent, the
 * interceptor does nothing, because it overrides the inherited archiving handler without calling
 * it.
 */
package ch.guh.transmitter.interceptor;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.Phase;

public class MessageStoreAfterEncryptionOutInterceptor extends MessageStoreInterceptor {

    public MessageStoreAfterEncryptionOutInterceptor() {
        super(Phase.POST_PROTOCOL, "Request");
        // Ordering against the proxied ending id places this step after WS-Security encryption has
        // finished, so the bytes written are the encrypted message.
        addAfter(WSS4JOutEncryptInterceptor.WSS4JOutEncryptInterceptorInternal);
    }

    @Override
    public void handleMessage(SoapMessage message) throws Fault {

        SOAPMessage mimeMessage = (SOAPMessage) message.getContent(SOAPMessage.class);
        if (mimeMessage != null) {
            // Don't send.
            if (System.getProperties().getProperty("TransmitterDontSend") != null) {
                try {
                    ByteArrayOutputStream os = new ByteArrayOutputStream(40 * 1024);
                    mimeMessage.writeTo(os);
                    LOG.info("XML-File created and stored in archive directory but not sent.");
                    String filename = System.getProperties().getProperty("TransmitterDontSend");
                    if (filename != null) {
                        FileOutputStream fos = new FileOutputStream(filename);
                        fos.write(os.toByteArray());
                        fos.close();
                    }
                    // Exit status 0 ends the whole process, not just this exchange.
                    System.exit(0);
                } catch (Exception anyException) {
                    LOG.error(anyException);
                    throw new SoapFault("Unexpected service error occured: " + anyException.getMessage(), new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
                }
            }
        }
    }
}
