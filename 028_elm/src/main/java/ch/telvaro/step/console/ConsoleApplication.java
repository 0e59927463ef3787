/*
 * Starts the console as a Spring Boot application and adds one servlet listener to the embedded
 * container.
 */
package ch.telvaro.step.console;

import ch.telvaro.step.shared.servlet.SessionListener;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.context.annotation.Bean;

/**
 * Start of the console: scans the console (and console.elm) packages and the shared packages whose
 * beans the console controllers inject.
 */
@SpringBootApplication(scanBasePackages = {
        "ch.telvaro.step.console",
        "ch.telvaro.step.shared.controller",
        "ch.telvaro.step.shared.beans",
        "ch.telvaro.step.shared.properties",
        "ch.telvaro.step.shared.util",
        "ch.telvaro.step.shared.elm.service",
        "ch.telvaro.step.shared.elm.properties"})
public class ConsoleApplication {

    // Builds the context from this class's annotations, including the component scan above, and
    // starts the web server.
    public static void main(final String[] args) {
        SpringApplication.run(ConsoleApplication.class, args);
    }

    // Wrapping the listener in a ServletListenerRegistrationBean lets Spring Boot add it to the
    // embedded servlet container when the server starts.
    @Bean
    public ServletListenerRegistrationBean<SessionListener> sessionListener() {
        return new ServletListenerRegistrationBean<>(new SessionListener());
    }
}
