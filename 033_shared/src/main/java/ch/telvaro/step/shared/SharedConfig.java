/*
 * Spring configuration that turns on JPA entity scanning and Spring Data JPA repositories, both
 * starting from this class's package.
 */
package ch.telvaro.step.shared;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@Configuration
@EntityScan
@EnableJpaRepositories
public class SharedConfig {

}
