/*
 * Starts the Spring Boot application with scheduling enabled and locks down its HTTP endpoints.
 * One in-memory account holds the USER role, and its name and password come from the
 * monitoring.user and monitoring.pass properties. Every GET, POST, PUT, PATCH or DELETE request
 * under /api/ must log in with that account through HTTP Basic.
 */
package ch.telvaro.step;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpMethod;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@SpringBootApplication
@EnableScheduling // Enable Scheduling
public class DorrenoAdapterIntegrationApplication extends WebSecurityConfigurerAdapter {

	@Value("${monitoring.user}")
	private String monitoringUser;
	@Value("${monitoring.pass}")
	private String monitoringPass;

	public static void main(String[] args) {
		SpringApplication.run(DorrenoAdapterIntegrationApplication.class, args);
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		// The "{noop}" prefix tells Spring Security's delegating password encoder to compare the
		// configured password as plain text, with no hashing.
		auth.inMemoryAuthentication().withUser(monitoringUser)
				// We
				// are
				// not
				// using
				// any
				// encryption
				.password("{noop}" + monitoringPass).roles("USER");
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// All API requests require the USER role
		http.httpBasic().and().authorizeRequests()
				.antMatchers(HttpMethod.GET, "/api/**").hasRole("USER")
				.antMatchers(HttpMethod.POST, "/api/**").hasRole("USER")
				.antMatchers(HttpMethod.PUT, "/api/**").hasRole("USER")
				.antMatchers(HttpMethod.PATCH, "/api/**").hasRole("USER")
				.antMatchers(HttpMethod.DELETE, "/api/**").hasRole("USER").and()
				.csrf().disable().formLogin().disable();
	}

}
