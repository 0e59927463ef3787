/*
 * Spring component that binds configuration under the step.console.csv.declarations prefix into
 * the export settings inherited from AbstractExportProperties.
 */
package ch.telvaro.step.console.elm.properties;

import ch.telvaro.step.console.properties.AbstractExportProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(value = "step.console.csv.declarations")
public class DeclarationExportProperties extends AbstractExportProperties {
}
