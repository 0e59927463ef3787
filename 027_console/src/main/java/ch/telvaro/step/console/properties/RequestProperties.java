package ch.telvaro.step.console.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain the datatable parameters for requests.
 */
@Component
@ConfigurationProperties("step.console.requests")
public class RequestProperties extends AbstractDatatableProperties {
}
