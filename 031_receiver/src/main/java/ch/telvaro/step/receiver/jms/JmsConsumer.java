/*
 * Receives messages from the SOAPRESPONSE destination through the listener container that the
 * jmsFactory container factory builds, each one delivered as a JmsMessage. It stores each
 * message's data under its consumer response ID through the shared facade.
 */
package ch.telvaro.step.receiver.jms;

import ch.telvaro.step.shared.bi.DorrenoFacade;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Component;

@Component
public class JmsConsumer {

    private static final Logger LOG = LoggerFactory.getLogger(JmsConsumer.class);

    @Resource
    private DorrenoFacade dorrenoFacade;

    @JmsListener(destination = "SOAPRESPONSE", containerFactory = "jmsFactory")
    public void receiveMessage(JmsMessage jmsMessage) {

        LOG.debug("Received SoapMessage for ResponseID " + jmsMessage.getConsumerResponseID());

        try {
            // Any failure while saving is logged by its message only and rethrown as an unchecked
            // exception, so the listener call ends in error instead of returning normally.
            dorrenoFacade.saveResponse(jmsMessage.getConsumerResponseID(), jmsMessage.getData());
        } catch (Exception e) {
            LOG.error(e.getMessage());
            throw new RuntimeException("Could not save ResponseXML");
        }
    }
}
