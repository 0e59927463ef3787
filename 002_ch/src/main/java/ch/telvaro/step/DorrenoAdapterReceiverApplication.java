package ch.telvaro.step;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The main class of the Dorreno ELM Adapter Receiver, containing the
 * celebrated "public static void main(String[] args)" entry point.
 * 
 */
@SpringBootApplication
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
