/*
 * Spring binds the properties under step.integration.elm.backend into the enabled flag, the
 * service list and a per-method settings map. The typed getters read one retry setting for a
 * business method name out of that map.
 */
package ch.telvaro.step.integration.properties;

import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.backend")
public class BackendQueueProperties {

    public static final String LIFETIME = "lifetime";
    public static final String MULTIPLICATOR = "multiplicator";
    public static final String DELAY = "delay";
    public static final String MAX_DELAY = "maxDelay";

    private boolean enabled;
    private List<String> services;
    /**
     * Outer key is the business method name; the inner map is keyed by the four constants above.
     */
    private Map<String, Map<String,Integer>> method;

    /**
     * Throws NullPointerException when the method map is unset or the type has no entry, and
     * returns null when that entry lacks the key, which fails once a caller unboxes it.
     */
    public Integer getLifetime(String type) {
        return method.get(type).get(LIFETIME);
    }
    public Integer getMultiplicator(String type) {
        return method.get(type).get(MULTIPLICATOR);
    }
    public Integer getDelay(String type) {
        return method.get(type).get(DELAY);
    }
    public Integer getMaxDelay(String type) {
        return method.get(type).get(MAX_DELAY);
    }

    public boolean isEnabled() {
        return enabled;
    }
    public List<String> getServices() {
        return services;
    }
    public Map<String, Map<String, Integer>> getMethod() {
        return method;
    }
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    public void setServices(final List<String> services) {
        this.services = services;
    }
    public void setMethod(final Map<String, Map<String, Integer>> method) {
        this.method = method;
    }
}
