/*
 * Decides a user's roles after an LDAP login. It first sorts the ou, cn and dc components of the
 * user's DN into sets, then checks each role from steprx.console.navigation.roles against the
 * matching rules in LdapProperties.getRoles(). A role is granted when any one of its configured
 * rules matches: the uid set contains the username, or the ou, cn or dc set shares a value with
 * the parsed DN. Roles without a rule entry are never granted.
 */
package ch.telvaro.step.console.security;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.springframework.stereotype.Component;

@Component
public class LdapAuthorities implements LdapAuthoritiesPopulator {

    private static final Logger LOG = LoggerFactory.getLogger(LdapAuthorities.class);

    @Resource
    private LdapProperties ldapProperties;

    /**
     * Only these role names can ever be granted; the LDAP rules only decide which of them apply.
     */
    @Value("${steprx.console.navigation.roles}")
    private Set<String> roles;

    @Override
    public Collection<? extends GrantedAuthority> getGrantedAuthorities(DirContextOperations userData, String username) {
        Set<GrantedAuthority> authorities = new HashSet<>();
        Set<String> ous = new HashSet<>();
        Set<String> cns = new HashSet<>();
        Set<String> dcs = new HashSet<>();

        // Each DN component such as "ou=ops" splits into a key and a value. A component whose
        // value itself contains '=' splits into more than two parts and is skipped with a debug
        // log.
        for (int i = 0; i < userData.getDn().size(); i++) {
            LOG.debug("Parsing LDAP Attribute: {}", userData.getDn().get(i));

            String[] value = userData.getDn().get(i).split("=");
            if (value.length != 2) {
                LOG.debug("Could not parse LDAP Attribute {}", userData.getDn().get(i));
            } else {
                // Keys are trimmed but compared with case counting, so "OU=ops" falls to the
                // default branch and is ignored.
                switch (value[0].trim()) {
                    case "ou":
                        ous.add(value[1].trim());
                        break;
                    case "cn":
                        cns.add(value[1].trim());
                        break;
                    case "dc":
                        dcs.add(value[1].trim());
                        break;
                    default:
                        LOG.debug("Unknown LDAP Attribute {}={}, will be ignored", value[0], value[1]);
                        break;
                }
            }
        }

        // For example, a rule with cn={admins} grants the role to a user whose DN contains
        // "cn=admins", even if the rule's ou values do not match.
        for (String role: roles) {
            boolean hasRole = false;

            if (ldapProperties.getRoles().containsKey(role)) {
                if (ldapProperties.getRoles().get(role).containsKey("uid") && ldapProperties.getRoles().get(role).get("uid").contains(username)) {
                    hasRole = true;
                }
                if (ldapProperties.getRoles().get(role).containsKey("ou") && !Collections.disjoint(ous, ldapProperties.getRoles().get(role).get("ou"))) {
                    hasRole = true;
                }
                if (ldapProperties.getRoles().get(role).containsKey("cn") && !Collections.disjoint(cns, ldapProperties.getRoles().get(role).get("cn"))) {
                    hasRole = true;
                }
                if (ldapProperties.getRoles().get(role).containsKey("dc") && !Collections.disjoint(dcs, ldapProperties.getRoles().get(role).get("dc"))) {
                    hasRole = true;
                }
            }

            if (hasRole) {
                authorities.add(new SimpleGrantedAuthority(role));
            }
        }

        // Returned as a set, so each granted role appears once.
        return authorities;
    }
}
