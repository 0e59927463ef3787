/*
 * Starts the receiver service as a Spring Boot application, scanning only the
 * ch.telvaro.step.receiver package and adding shared beans and two property files from the
 * classpath.
 */
package ch.telvaro.step.receiver.elm;

import ch.telvaro.step.shared.controller.Messages;
import ch.telvaro.step.shared.controller.ServiceController;
import ch.telvaro.step.shared.elm.util.ElmLoggerImpl;
import ch.telvaro.step.shared.properties.LanguageProperties;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;

@SpringBootApplication(scanBasePackages = "ch.telvaro.step.receiver")
@Import({ ServiceController.class, ElmLoggerImpl.class, Messages.class, LanguageProperties.class })
@PropertySources({ @PropertySource(value = { "classpath:application.properties" }),
		@PropertySource(value = { "classpath:application-receiver-elm.properties" }) })
public class ReceiverElmApplication {

	public static void main(String[] args) {
		// The builder turns the command-line arguments into properties that can override both
		// files.
		new SpringApplicationBuilder(ReceiverElmApplication.class).run(args);
	}
}
