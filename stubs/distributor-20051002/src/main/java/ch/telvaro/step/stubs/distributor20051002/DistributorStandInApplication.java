// Stand-in for the standards body's 20051002 distributor server (SalaryDeclarationService), for the 20051002 sample
// transmitter (009_dorreno) on this machine. Not part of the product.
package ch.telvaro.step.stubs.distributor20051002;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the standards body's 20051002 distributor server: publishes the SalaryDeclarationService on this
 * machine for the 20051002 sample transmitter (009_dorreno). Not part of the product.
 */
@SpringBootApplication
public class DistributorStandInApplication {

    public static void main(String[] args) {
        SpringApplication.run(DistributorStandInApplication.class, args);
    }
}
