/*
 * Loads Spring Security UserDetails for a username, with the source chosen by the configured
 * AuthenticationMode. INTEGRATION looks the user up through AdminUserService and also sets the
 * message locale from the user's language. PROPERTY compares the name with the single configured
 * user. LDAP and CUSTOMER share one branch. Each branch returns a User holding the stored password
 * and the role authorities, and Spring Security checks the submitted password against that stored
 * value afterwards.
 */
package ch.telvaro.step.console.security;

import ch.telvaro.step.console.controller.MessageController;
import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.integration.AdminUserType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class AuthenticationService implements UserDetailsService {

    private static final Logger LOG = LoggerFactory.getLogger(AuthenticationService.class);

    @Resource
    private AuthenticationProperties authenticationProperties;

    @Resource
    private MessageController messageController;

    @Resource
    private AdminUserService adminUserService;

    /**
     * The mode is read fresh for each lookup, so an invalid mode makes every login throw an
     * IllegalArgumentException. The default branch is reachable only if AuthenticationMode gains a
     * constant that this switch does not handle.
     */
    public UserDetails loadUserByUsername(String username) {
        final UserDetails details;
        switch (authenticationProperties.getAuthenticationMode()) {
            case INTEGRATION:
                details = checkIntegration(username);
                break;
            case PROPERTY:
                details = checkProperty(username);
                break;
            case LDAP:
            case CUSTOMER:
                details = checkLdap(username);
                break;
            default: throw new IncompatibleClassChangeError();
        }
        return details;
    }

    /**
     * An unknown user throws UsernameNotFoundException. As a side effect of the lookup, the user's
     * language sets the MessageController locale with country CH: "de_CH" is cut at the first
     * underscore to "de", giving de_CH, while "fr" gives fr_CH. An empty or null language leaves
     * the locale unchanged.
     */
    private UserDetails checkIntegration(String username) {
        AdminUserType adminUserType = adminUserService.findByUsername(username);

        if (adminUserType == null) {
            throw new UsernameNotFoundException(username);
        }

        if (!StringUtils.isEmpty(adminUserType.getLanguage())) {
            if (adminUserType.getLanguage().contains("_")) {
                String simpleLang = adminUserType.getLanguage().substring(0, adminUserType.getLanguage().indexOf("_"));
                messageController.setLocale(new Locale(simpleLang, "CH"));
            } else {
                messageController.setLocale(new Locale(adminUserType.getLanguage(), "CH"));
            }
        }

        List<GrantedAuthority> authorities = new ArrayList<>();
        // Roles are fetched with the username stored on the found record, not the name passed in.
        for (String role : adminUserService.getAdminRoles(adminUserType.getUsername())) {
            authorities.add(new SimpleGrantedAuthority(role));
        }

        return new User(username, adminUserType.getPassword(), authorities);
    }

    /**
     * Succeeds only when the name equals the configured username exactly, with case counting. A
     * matching user with no roles configured is rejected as not found.
     */
    private UserDetails checkProperty(String username) {
        if (authenticationProperties.getProperty().get(AuthenticationProperties.USERNAME).equals(username)) {

            String roles = authenticationProperties.getProperty().get(AuthenticationProperties.ROLES);

            if (roles == null) {
                throw new UsernameNotFoundException("No Roles configured for username=" + username);
            }

            List<GrantedAuthority> authorities = new ArrayList<>();
            // StringUtils.split drops empty tokens but does not trim them, so "A,,B" gives two
            // authorities, A and B, while "A, B" gives A and " B" with its leading space.
            for (String role : StringUtils.split(roles, ",")) {
                authorities.add(new SimpleGrantedAuthority(role));
            }

            return new User(username, authenticationProperties.getProperty().get(AuthenticationProperties.PASSWORD), authorities);
        }

        throw new UsernameNotFoundException(username);
    }

    private UserDetails checkLdap(String username) {
        // TODO implement them
        throw new UsernameNotFoundException("LDAP Mode is not suppoerted yet!");
    }
}
