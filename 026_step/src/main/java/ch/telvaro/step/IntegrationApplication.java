/*
 * Boots the Spring application from this class, which starts component scanning and
 * auto-configuration at its package.
 */
package ch.telvaro.step;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * Application containing the web services to be deployed.
 *
 */
@SpringBootApplication
public class IntegrationApplication {

    public static void main(final String[] args) {

        new SpringApplicationBuilder(IntegrationApplication.class)
                .run(args);
    }
}
