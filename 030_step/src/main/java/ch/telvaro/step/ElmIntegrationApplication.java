/*
 * Starts the Spring Boot application with scheduling switched on. It loads the general properties
 * file and then the ELM integration properties, and the later file wins for any repeated key.
 */
package ch.telvaro.step;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
@PropertySources({
		@PropertySource("classpath:application.properties"),
		@PropertySource("classpath:application-integration-elm.properties"),
})
public class ElmIntegrationApplication {
    public static void main(String[] args) {
        new SpringApplicationBuilder(ElmIntegrationApplication.class).run(args);
    }

}
