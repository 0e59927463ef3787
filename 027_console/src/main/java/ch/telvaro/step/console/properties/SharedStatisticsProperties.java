package ch.telvaro.step.console.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain all necessary parameters to generate statistics with.
 */
@Component
@ConfigurationProperties("steprx.console.shared.statistics")
public class SharedStatisticsProperties extends AbstractStatisticsProperties {
}
