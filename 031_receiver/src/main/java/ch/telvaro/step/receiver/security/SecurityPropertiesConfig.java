package ch.telvaro.step.receiver.security;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.wss4j.common.ConfigurationConstants;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * WS-Security settings of the receiver endpoints: the WSS4J properties under "wss4j.in.*"
 * (incoming requests) and "wss4j.out.*" (outgoing responses), each with the
 * {@link ReceiverPasswordHandler} for the private key password.
 */
@Configuration
public class SecurityPropertiesConfig {

    @Resource
    private ReceiverPasswordHandler receiverPasswordHandler;

    @Bean
    @ConfigurationProperties("wss4j.in")
    public Map<String, Object> securityInProperties() {
        final Map<String, Object> properties = new HashMap<>();
        properties.put(ConfigurationConstants.PW_CALLBACK_REF, receiverPasswordHandler);
        return properties;
    }

    @Bean
    @ConfigurationProperties("wss4j.out")
    public Map<String, Object> securityOutProperties() {
        final Map<String, Object> properties = new HashMap<>();
        properties.put(ConfigurationConstants.PW_CALLBACK_REF, receiverPasswordHandler);
        return properties;
    }
}
