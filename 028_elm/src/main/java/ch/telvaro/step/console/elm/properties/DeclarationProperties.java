/*
 * Spring component that binds step.console.declarations configuration to inherited datatable
 * settings, which the lazy model queries for filter search keys.
 */
package ch.telvaro.step.console.elm.properties;

import ch.telvaro.step.console.properties.AbstractDatatableProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(value = "step.console.declarations")
public class DeclarationProperties extends AbstractDatatableProperties {
}
