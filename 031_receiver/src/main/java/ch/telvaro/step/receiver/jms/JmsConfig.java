/*
 * Serializes JMS payloads as JSON text and provides the listener container factory built by Spring
 * Boot's configurer. Both are beans, so they are picked up by name or type elsewhere.
 */
package ch.telvaro.step.receiver.jms;

import javax.jms.ConnectionFactory;

import org.springframework.boot.autoconfigure.jms.DefaultJmsListenerContainerFactoryConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;
import org.springframework.jms.support.converter.MappingJackson2MessageConverter;
import org.springframework.jms.support.converter.MessageConverter;
import org.springframework.jms.support.converter.MessageType;

/**
 * JMS set-up of the response archive: {@link JmsMessage} travels as JSON text, and the
 * listener container factory "jmsFactory" is the one {@link JmsConsumer} names.
 */
@Configuration
public class JmsConfig {

    @Bean
    public MessageConverter jacksonJmsMessageConverter() {
        final MappingJackson2MessageConverter converter = new MappingJackson2MessageConverter();
        // TEXT makes the converter send a TextMessage holding the JSON string instead of bytes.
        converter.setTargetType(MessageType.TEXT);
        // The payload's type id is written to and read from this property to choose the class on
        // receipt, so both sides need the same class.
        converter.setTypeIdPropertyName("_type");
        return converter;
    }

    @Bean
    public DefaultJmsListenerContainerFactory jmsFactory(ConnectionFactory connectionFactory,
            DefaultJmsListenerContainerFactoryConfigurer configurer) {
        final DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
        // Applies Spring Boot's listener settings and the given connection factory.
        configurer.configure(factory, connectionFactory);
        return factory;
    }
}
