/*
 * Empty Spring configuration class in the ELM integration package that declares no beans.
 */
package ch.telvaro.step.integration.elm;

import org.springframework.context.annotation.Configuration;

@Configuration
public class IntegrationElmConfig {

}
