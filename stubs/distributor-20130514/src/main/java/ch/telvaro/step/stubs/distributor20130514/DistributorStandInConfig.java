package ch.telvaro.step.stubs.distributor20130514;

import java.util.HashMap;
import java.util.Map;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.saaj.SAAJInInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.service.model.BindingOperationInfo;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.ConfigurationConstants;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.w3c.dom.Node;

/**
 * Stand-in for the standards body's 20130514 distributor server: the endpoint and its WS-Security, matching what the
 * ch.guh Sender sends. Requests are timestamped, signed (Timestamp and Body, key in a BinarySecurityToken) and their
 * Body encrypted for the distributor key (SKI key identifier); answers are treated the same way, encrypted for the
 * certificate that signed the request. Ping goes both ways without WS-Security, as the Sender sends it. Not part of
 * the product.
 */
@Configuration
public class DistributorStandInConfig {

    static final String SERVICE_TYPES_NS = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes";

    private static final String ACTIONS = ConfigurationConstants.TIMESTAMP + " " + ConfigurationConstants.SIGNATURE
            + " " + ConfigurationConstants.ENCRYPT;

    @Bean
    public Endpoint salaryDeclarationEndpoint(Bus bus, SalaryDeclarationPortStandIn implementor,
            @Value("${standin.crypto:security/distributor-crypto.properties}") String crypto,
            @Value("${standin.key.alias:distributor}") String keyAlias,
            @Value("${standin.key.password}") String keyPassword) {
        EndpointImpl endpoint = new EndpointImpl(bus, implementor);
        endpoint.setWsdlLocation("classpath:20130514/wsdl/SalaryDeclarationService.wsdl");
        endpoint.publish("/SalaryDeclarationService");

        KeyPasswordCallback passwords = new KeyPasswordCallback(keyPassword);

        Map<String, Object> in = new HashMap<>();
        in.put(ConfigurationConstants.ACTION, ACTIONS);
        in.put(ConfigurationConstants.SIG_VER_PROP_FILE, crypto);
        in.put(ConfigurationConstants.DEC_PROP_FILE, crypto);
        in.put(ConfigurationConstants.PW_CALLBACK_REF, passwords);
        in.put(ConfigurationConstants.IS_BSP_COMPLIANT, "false");
        endpoint.getInInterceptors().add(new SAAJInInterceptor());
        endpoint.getInInterceptors().add(new UnlessPingIn(in));

        Map<String, Object> out = new HashMap<>();
        out.put(ConfigurationConstants.ACTION, ACTIONS);
        out.put(ConfigurationConstants.USER, keyAlias);
        out.put(ConfigurationConstants.SIG_PROP_FILE, crypto);
        out.put(ConfigurationConstants.ENC_PROP_FILE, crypto);
        out.put(ConfigurationConstants.PW_CALLBACK_REF, passwords);
        out.put(ConfigurationConstants.SIG_KEY_ID, "DirectReference");
        out.put(ConfigurationConstants.ENC_KEY_ID, "SKIKeyIdentifier");
        out.put(ConfigurationConstants.ENC_SYM_ALGO, "http://www.w3.org/2001/04/xmlenc#aes256-cbc");
        out.put(ConfigurationConstants.ENCRYPTION_USER, ConfigurationConstants.USE_REQ_SIG_CERT);
        out.put(ConfigurationConstants.SIGNATURE_PARTS,
                "{Element}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp;"
                        + "{Element}{http://schemas.xmlsoap.org/soap/envelope/}Body");
        endpoint.getOutInterceptors().add(new UnlessPingOut(out));
        return endpoint;
    }

    /** WS-Security in, except for a Ping request. */
    static class UnlessPingIn extends WSS4JInInterceptor {

        UnlessPingIn(Map<String, Object> properties) {
            super(properties);
        }

        @Override
        public void handleMessage(SoapMessage msg) throws Fault {
            SOAPMessage saaj = msg.getContent(SOAPMessage.class);
            if (saaj != null && isPing(saaj)) {
                return;
            }
            super.handleMessage(msg);
        }

        private static boolean isPing(SOAPMessage saaj) {
            try {
                Node node = saaj.getSOAPBody().getFirstChild();
                while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
                    node = node.getNextSibling();
                }
                return node != null && "Ping".equals(node.getLocalName())
                        && SERVICE_TYPES_NS.equals(node.getNamespaceURI());
            } catch (SOAPException e) {
                throw new Fault(e);
            }
        }
    }

    /** WS-Security out, except for a Ping response. */
    static class UnlessPingOut extends WSS4JOutInterceptor {

        UnlessPingOut(Map<String, Object> properties) {
            super(properties);
        }

        @Override
        public void handleMessage(SoapMessage msg) throws Fault {
            BindingOperationInfo operation = msg.getExchange().getBindingOperationInfo();
            if (operation != null && "Ping".equals(operation.getName().getLocalPart())) {
                return;
            }
            super.handleMessage(msg);
        }
    }
}
