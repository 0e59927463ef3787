/*
 * Writes each message that carries a SAAJ SOAPMessage to an archive directory as its own XML file.
 * The file name is built from a direction label and a stamp. Subclasses choose the phase, the
 * label and the ordering. The stamp comes from one static counter, so two stores in the same JVM
 * never get the same stamp. Any failure while storing is logged, and the exchange then ends in a
 * SOAP Client fault.
 */
package ch.guh.transmitter.interceptor;

import ch.guh.util.Config;
import ch.guh.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.log4j.Logger;

public class MessageStoreInterceptor extends AbstractSoapInterceptor {

    protected static transient Logger LOG = Logger.getLogger(MessageStoreInterceptor.class);
    private String inOrOut;
    private String archivePath = "archive";
    private static final AtomicLong LAST_STAMP = new AtomicLong();

    /**
     * Returns the current millisecond time, or one more than the last stamp when that is not
     * larger, retrying the compare-and-set under contention. For example, two calls in millisecond
     * 1000 get 1000 and 1001.
     */
    private static long nextStamp() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = LAST_STAMP.get();
            long next = Math.max(now, last + 1);
            if (LAST_STAMP.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public MessageStoreInterceptor(String phase, String inOrOut) {
        super(phase);
        this.inOrOut = inOrOut;
        // The configured archive.path overrides the default, and a later setArchivePath call
        // overrides both.
        archivePath = Config.getInstance().getProperty("archive.path", archivePath);
    }

    @Override
    public void handleMessage(SoapMessage message) throws Fault {

        SOAPMessage mimeMessage = (SOAPMessage) message.getContent(SOAPMessage.class);
        if (mimeMessage != null) {

            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream(40 * 1024);
                // The message is serialized into memory before the directory and file are created,
                // so a serialization failure leaves no partial file behind.
                mimeMessage.writeTo(os);
                Utils.makeDirectory(archivePath);
                FileOutputStream fos = new FileOutputStream(archivePath + "/" + inOrOut + "_" + nextStamp() + ".xml");
                try {
                    fos.write(os.toByteArray());
                } finally {
                    fos.close();
                }
            } catch (Exception anyException) {
                LOG.error(anyException);
                throw new SoapFault("Unexpected service error occured: " + anyException.getMessage(), new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
            }
        }
    }
}
