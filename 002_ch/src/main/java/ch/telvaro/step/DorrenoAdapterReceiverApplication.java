package ch.telvaro.step;

import ch.telvaro.step.shared.controller.Messages;
import ch.telvaro.step.shared.controller.ServiceController;
import ch.telvaro.step.shared.elm.util.ElmLoggerImpl;
import ch.telvaro.step.shared.properties.LanguageProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;

/**
 * The main class of the Dorreno ELM Adapter Receiver, containing the
 * celebrated "public static void main(String[] args)" entry point.
 * 
 */
@SpringBootApplication
// Scans the receivers (ELM4, ELM5 and their common beans), not all of ch.telvaro.step (the shared
// JPA SharedConfig stays out). The ELM5 start and its ReceiverElmConfig are left out: this
// application's DorrenoAdapterReceiverConfig extends ReceiverElmConfig and so defines its beans.
@ComponentScan(basePackages = "ch.telvaro.step.receiver", excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX,
        pattern = "ch\\.telvaro\\.step\\.receiver\\.elm\\.ReceiverElm(Application|Config)"))
@Import({ ServiceController.class, ElmLoggerImpl.class, Messages.class, LanguageProperties.class })
public class DorrenoAdapterReceiverApplication {

    /**
     * The main entry point of the application.
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Spring Boot starts here and scans beans from this package downward. The ELM4
        // configuration and addressees live under it, so that scan picks them up.
        SpringApplication.run(
                DorrenoAdapterReceiverApplication.class, 
                args
        );
    }

}
