/*
 * Spring configuration that turns the ServiceController's client factory into injectable beans:
 * each method creates a client for one service interface and casts it, so controllers can inject
 * ElmConsoleFacade and ElmStatisticService by type.
 */
package ch.telvaro.step.console.elm;

import ch.telvaro.step.shared.controller.ServiceController;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.ElmStatisticService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ElmConfig {
    @Resource
    private ServiceController serviceController;

    @Bean
    public ElmConsoleFacade elmConsoleFacade() {
        return (ElmConsoleFacade) serviceController.createClient(ElmConsoleFacade.class).create();
    }

    @Bean
    public ElmStatisticService elmStatisticService() {
        return (ElmStatisticService) serviceController.createClient(ElmStatisticService.class).create();
    }

}
