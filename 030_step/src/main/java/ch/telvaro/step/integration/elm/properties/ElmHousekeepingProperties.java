/*
 * Binds housekeeping settings under steprx.housekeeping.elm into the fields inherited from
 * AbstractHousekeepingProperties, and adds no members of its own.
 */
package ch.telvaro.step.integration.elm.properties;

import ch.telvaro.step.integration.properties.AbstractHousekeepingProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("steprx.housekeeping.elm")
public class ElmHousekeepingProperties extends AbstractHousekeepingProperties {
}
