/*
 * Captures the outgoing SOAP XML of an exchange and publishes it through the JmsTemplate, and does
 * nothing when the inbound HTTP session yields no ID. It runs before the XML writer exists and
 * picks one of two capture paths. On faults it tees the output stream and sends the cached bytes
 * on close. On normal responses it appends a later interceptor that serializes the SAAJ message.
 * The ID is captured by the anonymous classes, and both paths end in send.
 */
package ch.telvaro.step.receiver.interceptors;

import ch.telvaro.step.receiver.jms.JmsMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.interceptor.StaxOutInterceptor;
import org.apache.cxf.io.CacheAndWriteOutputStream;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.io.CachedOutputStreamCallback;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Component;

/**
 * Archives the SOAP response: the response XML goes to the queue SOAPRESPONSE under the
 * consumerResponseID that the service put into the HTTP session, where JmsConsumer hands it to
 * the integration. Requests without a consumerResponseID (ping, refused requests) are not archived.
 * One instance serves the out and out-fault chains of all endpoints, so it keeps no state.
 */
@Component("responseMessageInterceptor")
public class ResponseMessageInterceptor extends AbstractPhaseInterceptor<SoapMessage> {

    private static final Logger LOG = LoggerFactory.getLogger(ResponseMessageInterceptor.class);

    /**
     * Public, and also the queue that send always uses.
     */
    public static final String QUEUE = "SOAPRESPONSE";

    /**
     * Session attribute key; if the attribute is missing, getConsumerResponseID returns null and
     * the exchange is skipped.
     */
    private static final String CONSUMER_RESPONSE_ID = "consumerResponseID";

    @Resource
    private JmsTemplate jmsTemplate;

    public ResponseMessageInterceptor() {
        // PRE_STREAM and ordering before StaxOutInterceptor let the fault path swap the
        // OutputStream before the XML writer is created over it; later, the writer would bypass
        // the cache.
        super(Phase.PRE_STREAM);
        addBefore(StaxOutInterceptor.class.getName());
    }

    @Override
    public void handleMessage(SoapMessage message) throws Fault {
        // Resolved once here; the deferred callbacks reuse this value.
        final String consumerResponseID = getConsumerResponseID(message);
        if (consumerResponseID == null) {
            return;
        }

        // A non-null Exception content is what selects the fault path.
        if (message.getContent(Exception.class) != null) {
            // fault: keep a copy of the fault as it is written
            final CacheAndWriteOutputStream out = new CacheAndWriteOutputStream(message.getContent(OutputStream.class));
            message.setContent(OutputStream.class, out);
            // The empty onFlush means partial flushes send nothing; only onClose sends, once the
            // fault is fully written.
            out.registerCallback(new CachedOutputStreamCallback() {
                @Override
                public void onFlush(CachedOutputStream cos) {
                }

                @Override
                public void onClose(CachedOutputStream cos) {
                    try {
                        // The cache is decoded as UTF-8; a read failure is only logged because the
                        // fault has already gone out.
                        send(consumerResponseID, new String(cos.getBytes(), StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        LOG.error("Could not read fault of ResponseID {}: {}", consumerResponseID, e.getMessage());
                    }
                }
            });
        } else {
            // response: the plain SOAP message (before WS-Security) is complete once it is written
            message.getInterceptorChain().add(new AbstractPhaseInterceptor<SoapMessage>(Phase.PRE_PROTOCOL_ENDING) {
                @Override
                public void handleMessage(SoapMessage soapMessage) throws Fault {
                    // Runs in PRE_PROTOCOL_ENDING, later in the same chain; the SOAPMessage
                    // content exists only if the chain built a SAAJ model, otherwise nothing is
                    // archived.
                    final SOAPMessage saaj = soapMessage.getContent(SOAPMessage.class);
                    if (saaj == null) {
                        return;
                    }
                    final ByteArrayOutputStream xml = new ByteArrayOutputStream();
                    try {
                        saaj.writeTo(xml);
                    } catch (SOAPException | IOException e) {
                        // Wrapping in Fault lets CXF handle a serialization error as a fault.
                        throw new Fault(e);
                    }
                    send(consumerResponseID, new String(xml.toByteArray(), StandardCharsets.UTF_8));
                }
            });
        }
    }

    private void send(String consumerResponseID, String xml) {
        LOG.debug("Send SoapMessage for ResponseID {}", consumerResponseID);
        // The template converts the JmsMessage with its message converter before sending.
        jmsTemplate.convertAndSend(QUEUE, new JmsMessage(consumerResponseID, xml));
    }

    private String getConsumerResponseID(SoapMessage message) {
        final Message inMessage = message.getExchange().getInMessage();
        if (inMessage == null) {
            return null;
        }
        final HttpServletRequest request = (HttpServletRequest) inMessage.get(AbstractHTTPDestination.HTTP_REQUEST);
        // getSession(false) never creates a session, so a request without one yields null.
        final HttpSession session = request != null ? request.getSession(false) : null;
        final Object consumerResponseID = session != null ? session.getAttribute(CONSUMER_RESPONSE_ID) : null;
        // toString accepts any attribute type.
        return consumerResponseID != null ? consumerResponseID.toString() : null;
    }
}
