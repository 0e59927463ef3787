/*
 * Spring component that binds configuration under the steprx.console.elm.statistics prefix to
 * settings inherited from AbstractStatisticsProperties, declaring no members itself.
 */
package ch.telvaro.step.console.elm.properties;

import ch.telvaro.step.console.properties.AbstractStatisticsProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(value = "steprx.console.elm.statistics")
public class DeclarationStatisticsProperties extends AbstractStatisticsProperties {

}
