/*
 * Holds the LDAP connection and lookup settings bound under steprx.console.authentication.ldap,
 * using the usual Spring Boot mapping from dashed property names to these camel-case fields. Apart
 * from the plain accessors, getUserDnPatterns splits a single configured string into several
 * patterns. The roles map is the rule table that LdapAuthorities reads to grant application roles
 * after an LDAP login.
 */
package ch.telvaro.step.console.security;

import java.util.Map;
import java.util.Set;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain the parameters for the LDAP authentication.
 */
@Component
@ConfigurationProperties("steprx.console.authentication.ldap")
public class LdapProperties {

    private String server;
    private String managerDn;
    private String managerPassword;
    private String userSearchBase;
    private String userSearchFilter;
    private String userDn;
    private String userDnPattern;
    private String groupSearchBase;
    private String groupRoleAttribute;
    private String groupSearchFilter;
    private String passwordAttribute;
    private String passwordEncryption;

    /**
     * Maps a role name to attribute keys, each with its allowed values. LdapAuthorities reads the
     * keys "uid", "ou", "cn" and "dc"; uid values are compared with the login name, and the other
     * keys are compared with the matching components of the user's DN. Keys under other names are
     * never read there, and an attribute listed with an empty set can never match.
     */
    private Map<String, Map<String, Set<String>>> roles;

    /**
     * Splits on semicolons without trimming, so "uid={0},ou=a;uid={0},ou=b" yields two patterns,
     * and a space after a semicolon stays at the start of the next pattern. If userDnPattern is
     * not configured, this call throws a NullPointerException.
     */
    public String[] getUserDnPatterns() {
        return userDnPattern.split(";");
    }

    public String getServer() {
        return server;
    }

    public String getManagerDn() {
        return managerDn;
    }

    public String getManagerPassword() {
        return managerPassword;
    }

    public String getUserSearchBase() {
        return userSearchBase;
    }

    public String getUserSearchFilter() {
        return userSearchFilter;
    }

    public String getUserDn() {
        return userDn;
    }

    public String getUserDnPattern() {
        return userDnPattern;
    }

    public String getGroupSearchBase() {
        return groupSearchBase;
    }

    public String getGroupRoleAttribute() {
        return groupRoleAttribute;
    }

    public String getGroupSearchFilter() {
        return groupSearchFilter;
    }

    public String getPasswordAttribute() {
        return passwordAttribute;
    }

    public String getPasswordEncryption() {
        return passwordEncryption;
    }

    public Map<String, Map<String, Set<String>>> getRoles() {
        return roles;
    }

    public void setServer(final String server) {
        this.server = server;
    }

    public void setManagerDn(final String managerDn) {
        this.managerDn = managerDn;
    }

    public void setManagerPassword(final String managerPassword) {
        this.managerPassword = managerPassword;
    }

    public void setUserSearchBase(final String userSearchBase) {
        this.userSearchBase = userSearchBase;
    }

    public void setUserSearchFilter(final String userSearchFilter) {
        this.userSearchFilter = userSearchFilter;
    }

    public void setUserDn(final String userDn) {
        this.userDn = userDn;
    }

    public void setUserDnPattern(final String userDnPattern) {
        this.userDnPattern = userDnPattern;
    }

    public void setGroupSearchBase(final String groupSearchBase) {
        this.groupSearchBase = groupSearchBase;
    }

    public void setGroupRoleAttribute(final String groupRoleAttribute) {
        this.groupRoleAttribute = groupRoleAttribute;
    }

    public void setGroupSearchFilter(final String groupSearchFilter) {
        this.groupSearchFilter = groupSearchFilter;
    }

    public void setPasswordAttribute(final String passwordAttribute) {
        this.passwordAttribute = passwordAttribute;
    }

    public void setPasswordEncryption(final String passwordEncryption) {
        this.passwordEncryption = passwordEncryption;
    }

    public void setRoles(final Map<String, Map<String, Set<String>>> roles) {
        this.roles = roles;
    }
}
