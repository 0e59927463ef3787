/*
 * Holds authentication settings bound under steprx.console.authentication. The mode string picks
 * the AuthenticationMode that AuthenticationService dispatches on. The property map supplies the
 * single username, password and roles that AuthenticationService uses in PROPERTY mode, looked up
 * under the USERNAME, PASSWORD and ROLES keys.
 */
package ch.telvaro.step.console.security;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain all necessary values to configure the authentication.
 */
@Component
@ConfigurationProperties("steprx.console.authentication")
public class AuthenticationProperties {

    private static final Logger LOG = LoggerFactory.getLogger(AuthenticationProperties.class);

    /**
     * Name of the username parameters within the property-configuration
     */
    public static final String USERNAME = "username";

    /**
     * Name of the password parameters within the property-configuration
     */
    public static final String PASSWORD = "password";

    /**
     * Name of the roles parameters within the property-configuration
     */
    public static final String ROLES = "roles";

    /**
     * Stored as a raw string and converted again on each getAuthenticationMode call.
     */
    private String mode;
    private Map<String, String> integration;
    /**
     * Read by AuthenticationService.checkProperty through the USERNAME, PASSWORD and ROLES keys;
     * roles is a comma-separated list.
     */
    private Map<String, String> property;
    private Map<String, String> ldap;

    /**
     * Resolves mode on every call, so a missing or unknown mode throws an IllegalArgumentException
     * here, at lookup time, rather than at binding.
     */
    public AuthenticationMode getAuthenticationMode() {
        return AuthenticationMode.getMode(mode);
    }

    public String getMode() {
        return mode;
    }

    public Map<String, String> getIntegration() {
        return integration;
    }

    public Map<String, String> getProperty() {
        return property;
    }

    public Map<String, String> getLdap() {
        return ldap;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public void setIntegration(final Map<String, String> integration) {
        this.integration = integration;
    }

    public void setProperty(final Map<String, String> property) {
        this.property = property;
    }

    public void setLdap(final Map<String, String> ldap) {
        this.ldap = ldap;
    }

    public enum AuthenticationMode {
        INTEGRATION("integration"),
        PROPERTY("property"),
        LDAP("ldap"),
        CUSTOMER("customer");

        private final String identifier;

        AuthenticationMode(String identifier) {
            this.identifier = identifier;
        }

        /**
         * Matches ignoring case, so "Ldap" and "LDAP" both give LDAP. A null identifier matches no
         * constant, because equalsIgnoreCase(null) is false, so null also ends in the
         * IllegalArgumentException.
         */
        public static AuthenticationMode getMode(String identifier) {
            for (AuthenticationMode mode : values()) {
                if (mode.getIdentifier().equalsIgnoreCase(identifier)) {
                    return mode;
                }
            }
            throw new IllegalArgumentException("No AuthenticationMode identified with identifier=" + identifier);
        }

        public String getIdentifier() {
            return identifier;
        }
    }
}
