// Stand-in for the standards body's 20051002 distributor server (SalaryDeclarationService), for the 20051002 sample
// transmitter (009_dorreno) on this machine. Not part of the product.
package ch.telvaro.step.stubs.distributor20051002;

import java.util.HashMap;
import java.util.Map;

import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.ConfigurationConstants;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the standards body's 20051002 distributor server: the endpoint and its WS-Security (timestamp,
 * signature and encryption both ways, as security/policy.xml of the sample asks). Not part of the product.
 */
@Configuration
public class DistributorStandInConfig {

    private static final String ACTIONS = ConfigurationConstants.TIMESTAMP + " " + ConfigurationConstants.SIGNATURE
            + " " + ConfigurationConstants.ENCRYPT;

    @Bean
    public Endpoint salaryDeclarationEndpoint(Bus bus, SalaryDeclarationPortStandIn implementor,
            @Value("${standin.crypto:security/distributor-crypto.properties}") String crypto,
            @Value("${standin.key.alias:distributor}") String keyAlias,
            @Value("${standin.key.password}") String keyPassword) {
        EndpointImpl endpoint = new EndpointImpl(bus, implementor);
        endpoint.setWsdlLocation("classpath:20051002/wsdl/SalaryDeclarationService.wsdl");
        endpoint.publish("/SalaryDeclarationService");

        KeyPasswordCallback passwords = new KeyPasswordCallback(keyPassword);

        Map<String, Object> in = new HashMap<>();
        in.put(ConfigurationConstants.ACTION, ACTIONS);
        in.put(ConfigurationConstants.SIG_VER_PROP_FILE, crypto);
        in.put(ConfigurationConstants.DEC_PROP_FILE, crypto);
        in.put(ConfigurationConstants.PW_CALLBACK_REF, passwords);
        in.put(ConfigurationConstants.IS_BSP_COMPLIANT, "false");
        endpoint.getInInterceptors().add(new WSS4JInInterceptor(in));

        Map<String, Object> out = new HashMap<>();
        out.put(ConfigurationConstants.ACTION, ACTIONS);
        out.put(ConfigurationConstants.USER, keyAlias);
        out.put(ConfigurationConstants.SIG_PROP_FILE, crypto);
        out.put(ConfigurationConstants.ENC_PROP_FILE, crypto);
        out.put(ConfigurationConstants.PW_CALLBACK_REF, passwords);
        out.put(ConfigurationConstants.SIG_KEY_ID, "IssuerSerial");
        out.put(ConfigurationConstants.ENC_KEY_ID, "IssuerSerial");
        out.put(ConfigurationConstants.ENCRYPTION_USER, ConfigurationConstants.USE_REQ_SIG_CERT);
        out.put(ConfigurationConstants.SIGNATURE_PARTS,
                "{Element}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp;"
                        + "{Element}{http://schemas.xmlsoap.org/soap/envelope/}Body");
        endpoint.getOutInterceptors().add(new WSS4JOutInterceptor(out));
        endpoint.getOutFaultInterceptors().add(new WSS4JOutInterceptor(out));
        return endpoint;
    }
}
