package ch.telvaro.step.console.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain the export parameters for requests.
 */
@Component
@ConfigurationProperties("step.console.csv.requests")
public class RequestExportProperties extends AbstractExportProperties {
}
