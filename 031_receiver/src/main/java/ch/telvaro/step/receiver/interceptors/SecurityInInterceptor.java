package ch.telvaro.step.receiver.interceptors;

import ch.telvaro.step.shared.exception.ApplicationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.phase.PhaseInterceptor;
import org.apache.cxf.staxutils.StaxUtils;
import org.apache.cxf.ws.security.wss4j.WSS4JUtils;
import org.apache.cxf.wsdl.interceptors.DocLiteralInInterceptor;
import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.crypto.CryptoFactory;
import org.apache.wss4j.common.crypto.PasswordEncryptor;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.common.util.Loader;
import org.apache.wss4j.stax.ext.WSSConstants;
import org.apache.wss4j.stax.ext.WSSSecurityProperties;
import org.apache.wss4j.stax.securityEvent.WSSecurityEventConstants;
import org.apache.xml.security.stax.ext.XMLSecurityConstants;
import org.apache.xml.security.stax.securityEvent.SecurityEvent;
import org.apache.xml.security.stax.securityEvent.SecurityEventConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Security check and input for incoming SOAP Requests.
 *
 */
public class SecurityInInterceptor extends WSS4JInInterceptor {

    protected static final Logger LOG = LoggerFactory.getLogger(SecurityInInterceptor.class);
 
    @Value("${nosecurity}")
    private Boolean nosecurity;


    public SecurityInInterceptor(Map<String, Object> props) {
        super(props);
    }

    /**
     * This is the method called in the interceptor chain
     *
     * @param msg the SOAPMessage
     */
    @Override
    public void handleMessage(SoapMessage msg) throws Fault {

        // Passthrough branch: no security interceptor is added and no inherited security handling
        // runs, only the buffering for logging.
        if (nosecurity) {
            XMLStreamReader origReader = (XMLStreamReader) msg.getContent(XMLStreamReader.class);

            // copy of original reader for later log
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Copying consumes the original reader, so the message must get a new reader over
                // the buffered bytes, or later interceptors would find the stream exhausted.
                StaxUtils.copy(origReader, baos);
            } catch (XMLStreamException e) {
                // A StAX read error becomes an ApplicationException instead of a SOAP fault.
                throw new ApplicationException(e);
            }

            // set copy as new XMLStreamReader
            msg.setContent(XMLStreamReader.class,
                    StaxUtils.createXMLStreamReader(new ByteArrayInputStream(baos.toByteArray())));

            // copy input for logging
            msg.getExchange().put("SOAPREQUEST", baos.toString());
        } else {

            // Add validation
            msg.getInterceptorChain().add(new ValidateSecurityInterceptor());
            // The validator is added to the chain before the inherited handling runs, but it only
            // executes later, in the UNMARSHAL phase.
            super.handleMessage(msg);

            // This reads the content after the inherited handling has run, so the buffered copy is
            // whatever reader that handling left on the message.
            XMLStreamReader origReader = (XMLStreamReader) msg.getContent(XMLStreamReader.class);

            // copy of original reader for later log
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                StaxUtils.copy(origReader, baos);
            } catch (XMLStreamException e) {
                throw new ApplicationException(e);
            }

            // set copy as new XMLStreamReader
            msg.setContent(XMLStreamReader.class,
                    StaxUtils.createXMLStreamReader(new ByteArrayInputStream(baos.toByteArray())));

            // copy input for logging
            msg.getExchange().put("SOAPREQUEST", baos.toString());
        }
    }

    /**
     * Uses the superclass lookup only when a property file name is given. If there is no name, or
     * the lookup returns null, a Crypto is built from this interceptor's own properties through
     * CryptoFactory, using the message's password encryptor.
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

    /**
     * Falls back to null when the thread context class loader cannot be obtained, instead of
     * propagating the exception to loadCrypto.
     */
    private ClassLoader getClassLoader() {
        try {
            return Loader.getTCL();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Enforces that an inbound request carried a timestamp, a signature and some form of
     * encryption, judged only from the security events recorded on the message.
     */
    static class ValidateSecurityInterceptor
            implements PhaseInterceptor<SoapMessage> {
        /**
         * Fixed to three actions; its size also serves as the minimum number of recorded events
         * required before individual checks are made.
         */
        private final List<XMLSecurityConstants.Action> inActions = new ArrayList<>();

        public ValidateSecurityInterceptor() {
            inActions.add(WSSConstants.TIMESTAMP);
            inActions.add(WSSConstants.SIGNATURE);
            inActions.add(WSSConstants.ENCRYPT);
        }

        /**
         * Ordering after DocLiteralInInterceptor within UNMARSHAL lets it run once that
         * interceptor has processed the message.
         */
        public Set<String> getAfter() {
            Set<String> after = new HashSet<>();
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
            return Phase.UNMARSHAL;
        }

        public Collection<PhaseInterceptor<? extends Message>> getAdditionalInterceptors() {
            return Collections.emptyList();
        }

        /**
         * Nothing to roll back; the validator keeps no state per message.
         */
        public void handleFault(SoapMessage message) {
        }

        @SuppressWarnings("unchecked")
        public void handleMessage(SoapMessage message) throws Fault {
            // Security event list stored on the message under the SecurityEvent class name plus
            // ".in"; it is null if none was recorded.
            List<SecurityEvent> incomingSecurityEventList
                    = (List<SecurityEvent>) message.get(SecurityEvent.class.getName() + ".in");

            String operation = ((QName) message.get(Message.WSDL_OPERATION)).getLocalPart();

            // A missing list, or fewer than three events (for example only a timestamp and a
            // signature value), fails at once, unless the operation is PingConsumer.
            if (incomingSecurityEventList == null || incomingSecurityEventList.size() < inActions.size()) {

                // PingConsumer requests are accepted with no security events, so a ping can
                // succeed without WS-Security.
                if (operation.equals("PingConsumer")) {
                    LOG.debug("Ping operation invoked, security disabled, skipping security handler");
                } else {
                    LOG.warn("Security processing failed");
                    WSSecurityException ex = new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                    throw WSS4JUtils.createSoapFault(message, message.getVersion(), ex);
                }
            } else {
                // With the current actions, TIMESTAMP maps to the timestamp event and SIGNATURE to
                // SignatureValue; ENCRYPT maps to no single event and is checked separately below.
                for (XMLSecurityConstants.Action action : inActions) {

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
                    // Any one missing required event produces a SOAP fault wrapping a generic
                    // SECURITY_ERROR, so the client is not told which check failed.
                    if (requiredEvent != null && !isEventInResults(requiredEvent, incomingSecurityEventList)) {
                        LOG.warn("Security processing failed (actions mismatch)");
                        WSSecurityException ex = new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                        throw WSS4JUtils.createSoapFault(message, message.getVersion(), ex);
                    }
                    // Encryption is satisfied by any one of three event types: encrypted content,
                    // an encrypted element, or an encrypted part.
                    if (WSSConstants.ENCRYPT.equals(action)) {
                        boolean foundEncryptionPart = isEventInResults(WSSecurityEventConstants.ContentEncrypted,
                                incomingSecurityEventList);
                        if (!foundEncryptionPart) {
                            foundEncryptionPart = isEventInResults(WSSecurityEventConstants.EncryptedElement,
                                    incomingSecurityEventList);
                        }
                        if (!foundEncryptionPart) {
                            foundEncryptionPart = isEventInResults(WSSecurityEventConstants.ENCRYPTED_PART,
                                    incomingSecurityEventList);
                        }
                        if (!foundEncryptionPart) {
                            LOG.warn("Security processing failed (actions mismatch)");
                            WSSecurityException ex = new WSSecurityException(WSSecurityException.ErrorCode.SECURITY_ERROR);
                            throw WSS4JUtils.createSoapFault(message, message.getVersion(), ex);
                        }
                    }
                }
            }
        }

        private boolean isEventInResults(SecurityEventConstants.Event event, List<SecurityEvent> incomingSecurityEventList) {
            for (SecurityEvent incomingEvent : incomingSecurityEventList) {
                // Events are compared by reference identity against the event-type constants.
                if (event == incomingEvent.getSecurityEventType()) {
                    return true;
                }
            }
            return false;
        }
    }

}
