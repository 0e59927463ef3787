package ch.telvaro.step.console.security;

import ch.telvaro.step.console.security.AuthenticationProperties.AuthenticationMode;

import org.jasypt.util.password.StrongPasswordEncryptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.factory.PasswordEncoderFactories;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Form login on /login.xhtml; the users come from {@link AuthenticationService}.
 */
@Configuration
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(final HttpSecurity http) throws Exception {
        http.authorizeRequests()
                .antMatchers("/login.xhtml", "/error.xhtml", "/notfound.xhtml", "/error", "/javax.faces.resource/**", "/favicon.ico").permitAll()
                .anyRequest().authenticated()
                .and().formLogin().loginPage("/login.xhtml").loginProcessingUrl("/login").failureUrl("/login.xhtml?error=true")
                .defaultSuccessUrl("/")
                .and().logout().logoutUrl("/logout").logoutSuccessUrl("/login.xhtml?logout=true")
                // JSF protects its forms with the view state.
                .and().csrf().disable();
        return http.build();
    }

    /**
     * Users from the integration server carry jasypt digests; property users carry {id}-prefixed
     * passwords (e.g. {noop}secret). encode gives the same kind, since Spring checks the password of
     * an unknown user against an encoded dummy.
     */
    @Bean
    public PasswordEncoder passwordEncoder(final AuthenticationProperties authenticationProperties) {
        final PasswordEncoder delegate = PasswordEncoderFactories.createDelegatingPasswordEncoder();
        return new PasswordEncoder() {
            @Override
            public String encode(final CharSequence rawPassword) {
                if (authenticationProperties.getAuthenticationMode() == AuthenticationMode.INTEGRATION) {
                    return new StrongPasswordEncryptor().encryptPassword(rawPassword.toString());
                }
                return delegate.encode(rawPassword);
            }

            @Override
            public boolean matches(final CharSequence rawPassword, final String encodedPassword) {
                if (authenticationProperties.getAuthenticationMode() == AuthenticationMode.INTEGRATION) {
                    return new StrongPasswordEncryptor().checkPassword(rawPassword.toString(), encodedPassword);
                }
                return delegate.matches(rawPassword, encodedPassword);
            }
        };
    }
}
