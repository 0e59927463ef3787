/*
 * Captures the incoming SOAP document as text. It drains the message's XMLStreamReader into a byte
 * buffer, puts a new reader over those same bytes back on the message so later interceptors still
 * read the full document, and stores the text on the exchange under "SOAPREQUEST". The ordering
 * methods place it in the post-stream phase, after WSS4JStaxInInterceptor.
 */
package ch.telvaro.step.receiver.interceptors;

import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptor;
import org.apache.cxf.staxutils.StaxUtils;
import org.apache.cxf.ws.security.wss4j.WSS4JStaxInInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RawSoapInterceptor implements PhaseInterceptor<SoapMessage> {

    private static final Logger LOG = LoggerFactory.getLogger(RawSoapInterceptor.class);

    @Override
    public Set<String> getAfter() {
        // Ordering is by interceptor id, which is the class name, so this matches the id that
        // WSS4JStaxInInterceptor reports.
        return Collections.singleton(WSS4JStaxInInterceptor.class.getName());
    }

    @Override
    public Set<String> getBefore() {
        return Collections.emptySet();
    }

    @Override
    public String getId() {
        return RawSoapInterceptor.class.getName();
    }

    @Override
    public String getPhase() {
        return "post-stream";
    }

    @Override
    public Collection<PhaseInterceptor<? extends Message>> getAdditionalInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public void handleFault(SoapMessage message) {
    }

    @Override
    public void handleMessage(SoapMessage msg) {
        final XMLStreamReader origReader = msg.getContent(XMLStreamReader.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // If the message carries no XMLStreamReader, nothing is copied and the exchange gets no
        // SOAPREQUEST entry.
        if (origReader != null) {
            try {
                StaxUtils.copy(origReader, baos);
            } catch (XMLStreamException e) {
                // A copy failure stops handling of the message, with the StAX error wrapped in
                // ApplicationException.
                throw new ApplicationException(e);
            }

            // The original reader is consumed, so hand a fresh one to the following interceptors
            msg.setContent(XMLStreamReader.class,
                    StaxUtils.createXMLStreamReader(new ByteArrayInputStream(baos.toByteArray())));

            // The no-argument toString decodes the bytes with the platform default charset, not
            // the document's declared encoding.
            msg.getExchange().put("SOAPREQUEST", baos.toString());
        }
    }
}
