/*
 * Publishes the shared business services as web-service endpoints and sets up JPA and a servlet
 * filter for the integration module. Each endpoint bean hands an injected service and the simple
 * name of its interface to the ServiceController, which builds the Endpoint. A bean is created
 * only when its enabled property is set. @EntityScan and @EnableJpaRepositories, given no
 * packages, scan this class's package and its subpackages for entities and repositories.
 */
package ch.telvaro.step.integration;

import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.SharedStatisticService;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.controller.ServiceController;

import javax.annotation.Resource;
import javax.xml.ws.Endpoint;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter;

@Configuration
@EntityScan
@EnableJpaRepositories
public class IntegrationConfig {

    /**
     * Builds each published Endpoint from a service object and a name.
     */
    @Resource
    private ServiceController serviceController;

    // Services
    @Resource
    private DorrenoFacade dorrenoFacade;

    @Resource
    private SettingService settingService;

    @Resource
    private SharedStatisticService sharedStatisticService;

    @Resource
    private RequestService requestService;

    @Resource
    private AdminUserService adminUserService;

    @Resource
    private MaintenanceService maintenanceService;

    @Resource
    private MessageTemplateService messageTemplateService;

    @Resource
    private SysInfoService sysInfoService;

    @Resource
    private UserManagementService userManagementService;

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.DorrenoFacade.enabled")
    public Endpoint dorrenoFacadeEndpoint() {
        // The name passed is the interface's simple name, here "DorrenoFacade", not the name of
        // the implementation class.
        return serviceController.createServer(dorrenoFacade, DorrenoFacade.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.SettingService.enabled")
    public Endpoint settingServiceEndpoint() {
        return serviceController.createServer(settingService, SettingService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.SharedStatisticService.enabled")
    public Endpoint sharedStatisticServiceEndpoint() {
        return serviceController.createServer(sharedStatisticService, SharedStatisticService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.RequestService.enabled")
    public Endpoint requestServiceEndpoint() {
        return serviceController.createServer(requestService, RequestService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.AdminUserService.enabled")
    public Endpoint adminUserServiceEndpoint() {
        return serviceController.createServer(adminUserService, AdminUserService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.MessageTemplateService.enabled")
    public Endpoint messageTemplateServiceEndpoint() {
        return serviceController.createServer(messageTemplateService, MessageTemplateService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.MaintenanceService.enabled")
    public Endpoint maintenanceServiceEndpoint() {
        return serviceController.createServer(maintenanceService, MaintenanceService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.UserManagementService.enabled")
    public Endpoint userManagementServiceEndpoint() {
        return serviceController.createServer(userManagementService, UserManagementService.class.getSimpleName());
    }

    @Bean
    @ConditionalOnProperty(value="steprx.services.endpoints.SysInfoService.enabled")
    public Endpoint sysInfoServiceEndpoint() {
        return serviceController.createServer(sysInfoService, SysInfoService.class.getSimpleName());
    }

    /**
     * Register an open-entity-manager-in-view filter for integration.
     *
     * @return FilterRegistrationBean
     */
    @Bean
    @SuppressWarnings("unchecked")
    public FilterRegistrationBean registerOpenSessionInViewFilterBean() {
        // The raw FilterRegistrationBean type is why unchecked warnings are suppressed on this
        // method.
        FilterRegistrationBean registrationBean = new FilterRegistrationBean();
        // Keeps one JPA EntityManager bound for the whole HTTP request, so lazily loaded
        // associations can still be read after a transactional service call has returned.
        OpenEntityManagerInViewFilter filter = new OpenEntityManagerInViewFilter();
        registrationBean.setFilter(filter);
        // Lower orders run earlier in the filter chain; order 5 places this filter after any
        // filter registered with a smaller order.
        registrationBean.setOrder(5);
        return registrationBean;
    }
}
