package ch.telvaro.step.receiver.elm4.interceptors;

import ch.telvaro.step.receiver.interceptors.WSS4JInInterceptor;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptor;
import org.apache.cxf.staxutils.StaxUtils;
import org.apache.cxf.ws.security.wss4j.WSS4JUtils;
import org.apache.cxf.wsdl.interceptors.DocLiteralInInterceptor;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.stax.ext.WSSConstants;
import org.apache.wss4j.stax.securityEvent.WSSecurityEventConstants;
import org.apache.xml.security.stax.ext.XMLSecurityConstants;
import org.apache.xml.security.stax.securityEvent.SecurityEvent;
import org.apache.xml.security.stax.securityEvent.SecurityEventConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class SecurityInInterceptor extends WSS4JInInterceptor {

    protected static final Logger LOG = LoggerFactory.getLogger(SecurityInInterceptor.class);

    @Value("${nosecurity}")
    private Boolean nosecurity;

    /**
     * The props map is handed to the superclass first, and then its "action" entry is set to null
     * in that same map.
     */
    public SecurityInInterceptor(Map<String, Object> props) {
        super(props);
        props.put("action", null);
    }

    @Override
    public void handleMessage(SoapMessage msg)
            throws Fault {


        // A stream reader can be consumed only once, so after the copy it is replaced by a new
        // reader over the buffered bytes.
        if (nosecurity) {
            XMLStreamReader origReader = msg.getContent(XMLStreamReader.class);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                StaxUtils.copy(origReader, baos);
            } catch (XMLStreamException e) {
                throw new ApplicationException(e);
            }
            msg.setContent(XMLStreamReader.class, StaxUtils.createXMLStreamReader(
                    new ByteArrayInputStream(baos.toByteArray())));
            // baos.toString() decodes the bytes with the platform default charset.
            msg.getExchange().put("SOAPREQUEST", baos.toString());
            return;
        }

        // The validator is added before the superclass runs so that it joins this chain; later it
        // reads the incoming security event list from the message.
        msg.getInterceptorChain().add(new ValidateSecurityInterceptor());
        super.handleMessage(msg);

        // Buffering follows the superclass call, so the stored text is whatever the reader yields
        // at that point.
        XMLStreamReader origReader = msg.getContent(XMLStreamReader.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            StaxUtils.copy(origReader, baos);
        } catch (XMLStreamException e) {
            throw new ApplicationException(e);
        }
        msg.setContent(XMLStreamReader.class, StaxUtils.createXMLStreamReader(
                new ByteArrayInputStream(baos.toByteArray())));
        msg.getExchange().put("SOAPREQUEST", baos.toString());

    }


    /**
     * Checks after unmarshalling that the expected security actions produced matching events. It
     * adds no interceptors and does nothing on a fault.
     */
    static class ValidateSecurityInterceptor implements PhaseInterceptor<SoapMessage> {

        /**
         * Three expected actions; their count is also the minimum number of events a request must
         * carry.
         */
        private final List<XMLSecurityConstants.Action> inActions = new ArrayList<>();

        public ValidateSecurityInterceptor() {
            inActions.add(WSSConstants.TIMESTAMP);
            inActions.add(WSSConstants.SIGNATURE);
            inActions.add(WSSConstants.ENCRYPTION);
        }

        /**
         * Orders this check after DocLiteralInInterceptor within the unmarshal phase.
         */
        public Set<String> getAfter() {
            Set<String> after = new HashSet<String>();
            after.add(DocLiteralInInterceptor.class.getName());
            return after;
        }

        public Set<String> getBefore() {
            return new HashSet<String>();
        }

        public String getId() {
            return ValidateSecurityInterceptor.class.getName();
        }

        public String getPhase() {
            return "unmarshal";
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Collection<PhaseInterceptor<? extends Message>>
        getAdditionalInterceptors() {
            return Collections.EMPTY_LIST;
        }

        public void handleMessage(SoapMessage soapMessage) throws Fault {
            List<SecurityEvent> incomingSecurityEventList =
                (List<SecurityEvent>) soapMessage.get(
                    SecurityEvent.class.getName() + ".in");

            // The operation name is used only to let PingConsumer through when events are missing.
            QName info = (QName) soapMessage.get("javax.xml.ws.wsdl.operation");
            String operation = info.getLocalPart();

            // A request with two events, such as a timestamp and a signature, is below the
            // three-event minimum and is refused unless it is PingConsumer. A ping with three or
            // more events still goes through the checks below.
            if (incomingSecurityEventList == null ||
                incomingSecurityEventList.size() < inActions.size()) {

                if (operation.equals("PingConsumer")) {
                    LOG.debug("Ping operation invoked, security disabled, skipping security handler");
                    return;
                } else {
                    LOG.warn("Security processing failed");
                    WSSecurityException ex =
                        new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                    throw WSS4JUtils.createSoapFault(soapMessage, soapMessage.getVersion(), ex);
                }
            }

            // Force the actions to be the same
            for (XMLSecurityConstants.Action action : inActions) {
                // Each action is mapped to the event it must have produced; an action with no
                // mapping here adds no event check in this step.
                SecurityEventConstants.Event requiredEvent = null;

                if (WSSConstants.TIMESTAMP.equals(action)) {
                    requiredEvent = WSSecurityEventConstants.TIMESTAMP;
                } else if (WSSConstants.USERNAMETOKEN.equals(action)) {
                    requiredEvent = WSSecurityEventConstants.USERNAME_TOKEN;
                } else if (WSSConstants.SIGNATURE.equals(action)) {
                    requiredEvent = WSSecurityEventConstants.SignatureValue;
                } else if (WSSConstants.SAML_TOKEN_SIGNED.equals(action)
                    || WSSConstants.SAML_TOKEN_UNSIGNED.equals(action)) {
                    requiredEvent = WSSecurityEventConstants.SAML_TOKEN;
                }

                if (requiredEvent != null) {
                    boolean foundEvent =
                        isEventInResults(requiredEvent, incomingSecurityEventList);
                    if (!foundEvent) {
                        LOG.warn("Security processing failed (actions mismatch)");
                        WSSecurityException ex =
                            new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                        throw WSS4JUtils.createSoapFault(soapMessage, soapMessage.getVersion(), ex);
                    }
                }

                // For the ENCRYPT action, any one of content encryption, an encrypted element or
                // an encrypted part is enough.
                if (WSSConstants.ENCRYPT.equals(action)) {
                    boolean foundEncryptionPart =
                        isEventInResults(WSSecurityEventConstants.ContentEncrypted,
                            incomingSecurityEventList);
                    if (!foundEncryptionPart) {
                        foundEncryptionPart =
                            isEventInResults(WSSecurityEventConstants.EncryptedElement,
                                incomingSecurityEventList);
                    }
                    if (!foundEncryptionPart) {
                        foundEncryptionPart =
                            isEventInResults(WSSecurityEventConstants.ENCRYPTED_PART,
                                incomingSecurityEventList);
                    }

                    if (!foundEncryptionPart) {
                        LOG.warn("Security processing failed (actions mismatch)");
                        WSSecurityException ex =
                            new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                        throw WSS4JUtils.createSoapFault(soapMessage, soapMessage.getVersion(), ex);
                    }
                }
            }
        }

        /**
         * There is nothing to undo when a fault occurs.
         */
        public void handleFault(SoapMessage message) {
        }

        private boolean isEventInResults(SecurityEventConstants.Event event,
                                         List<SecurityEvent> incomingSecurityEventList) {
            for (SecurityEvent incomingEvent : incomingSecurityEventList) {
                // Event types are compared by identity, so a match requires the same constant
                // object.
                if (event == incomingEvent.getSecurityEventType()) {
                    return true;
                }
            }
            return false;
        }


    }

}
