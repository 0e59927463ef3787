/*
 * Holds system settings bound under steprx.console.system: a list of information entries and a map
 * from a key to a set of strings, both returned as bound.
 */
package ch.telvaro.step.console.properties;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("steprx.console.system")
public class SystemProperties {

    private List<String> information;
    /**
     * A set per key means a value listed twice for the same key is kept only once.
     */
    private Map<String, Set<String>> roles;

    public List<String> getInformation() {
        return information;
    }

    public Map<String, Set<String>> getRoles() {
        return roles;
    }

    public void setInformation(final List<String> information) {
        this.information = information;
    }

    public void setRoles(final Map<String, Set<String>> roles) {
        this.roles = roles;
    }
}
