package ch.telvaro.step.stubs.distributor20130514;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the standards body's 20130514 distributor server: publishes the producer-side SalaryDeclarationService
 * on this machine for the ch.guh Sender (001_ch). Not part of the product.
 */
@SpringBootApplication
public class DistributorStandIn20130514Application {

    public static void main(String[] args) {
        SpringApplication.run(DistributorStandIn20130514Application.class, args);
    }
}
