/*
 * Publishes six business interfaces as web service endpoints, each as its own Spring bean built by
 * ServiceController.createServer from the injected implementation and the interface's simple name.
 * Each bean is guarded by its own steprx.services.endpoints.<Name>.enabled property, so an
 * endpoint is created only when that property is present and not false. All injected services must
 * still resolve for this configuration to load, whichever endpoints are enabled.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.BVGContributionService;
import ch.telvaro.step.integration.elm.bi.CompletionService;
import ch.telvaro.step.shared.controller.ServiceController;
import ch.telvaro.step.shared.elm.bi.CompletionFacade;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.ElmStatisticService;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;

import javax.annotation.Resource;
import javax.xml.ws.Endpoint;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ElmIntegrationConfig {

    @Resource
    private ServiceController serviceController;

    @Resource
    private SalaryDeclarationFacade salaryDeclarationFacade;

    @Resource
    private CompletionFacade completionFacade;

    @Resource
    private CompletionService completionService;

    @Resource
    private ElmConsoleFacade elmConsoleFacade;

    @Resource
    private ElmStatisticService elmStatisticService;

    @Resource
    private BVGContributionService bvgContributionService;

    /**
     * SalaryDeclarationFacade Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.SalaryDeclarationFacade.enabled")
    public Endpoint salaryDeclarationFacadeEndpoint() {
        // createServer receives the interface's simple name, here "SalaryDeclarationFacade", not
        // the implementation's name, so renaming the interface changes that argument.
        return serviceController.createServer(salaryDeclarationFacade, SalaryDeclarationFacade.class.getSimpleName());

    }

    /**
     * CompletionFacade Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.CompletionFacade.enabled")
    public Endpoint completionFacadeEndpoint() {
        return serviceController.createServer(completionFacade, CompletionFacade.class.getSimpleName());

    }

    /**
     * CompletionService Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.CompletionService.enabled")
    public Endpoint completionServiceEndpoint() {
        // CompletionService is published directly beside CompletionFacade, which also delegates to
        // it for loading completions and receipts.
        return serviceController.createServer(completionService, CompletionService.class.getSimpleName());

    }

    /**
     * ElmConsoleFacade Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.ElmConsoleFacade.enabled")
    public Endpoint elmConsoleFacadeEndpoint() {
        return serviceController.createServer(elmConsoleFacade, ElmConsoleFacade.class.getSimpleName());

    }

    /**
     * ElmStatisticService Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.ElmStatisticService.enabled")
    public Endpoint elmStatisticServiceEndpoint() {
        return serviceController.createServer(elmStatisticService, ElmStatisticService.class.getSimpleName());

    }

    /**
     * BVGContributionService Endpoint
     */
    @Bean
    @ConditionalOnProperty("steprx.services.endpoints.BVGContributionService.enabled")
    public Endpoint bvgContributionServiceEndpoint() {
        // The property key and the class name are written separately in each method, so a new
        // endpoint needs both kept in step.
        return serviceController.createServer(bvgContributionService, BVGContributionService.class.getSimpleName());

    }

}
