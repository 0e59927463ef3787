/*
 * Publishes the application's SOAP services on the Apache CXF bus and adds the web-level beans
 * they rely on. Each endpoint method wraps an injected service implementation in a CXF endpoint,
 * turns on schema validation for messages in both directions, and publishes it at a fixed relative
 * address. Three services are always published, while five console services are published only
 * when the integration.console.services property is true. A servlet filter keeps a JPA entity
 * manager open per request, and a message source supplies notification texts from a classpath
 * bundle.
 */
package ch.telvaro.step.integration;

import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.UserManagementService;

import javax.annotation.Resource;
import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.annotations.SchemaValidation;
import org.apache.cxf.feature.validation.SchemaValidationFeature;
import org.apache.cxf.jaxws.EndpointImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter;

@Configuration
public class IntegrationConfig {
    /**
     * Shared CXF bus on which every endpoint in this class is created; it is set once, by the
     * constructor.
     */
    private final Bus bus;

    @Resource
    private DorrenoFacade dorrenoFacade;

    @Resource
    private SettingService settingService;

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

    /**
     * This property has no default, so startup fails if it is absent. When it is false, the five
     * console endpoint methods publish nothing.
     */
    @Value("${integration.console.services}")
    private boolean loadConsoleServices;

    /**
     * Set the CXF bus to use.
     *
     * @param bus
     */
    @Autowired
    public IntegrationConfig(final Bus bus) {
        this.bus = bus;
    }

    @Bean
    public Endpoint dorrenoFacadeEndpoint() {
        final EndpointImpl endpoint = new EndpointImpl(bus, dorrenoFacade);

        // BOTH makes CXF validate incoming requests and outgoing responses against the service
        // schema, so malformed messages end as faults instead of reaching the service.
        endpoint.getFeatures().add(new SchemaValidationFeature(
                info -> SchemaValidation.SchemaValidationType.BOTH));
        // Publishing happens while the bean is being created, so the service is reachable once the
        // context has built this bean.
        endpoint.publish("/DorrenoFacade");

        return endpoint;
    }

    @Bean
    public Endpoint settingServiceEndpoint() {
        final EndpointImpl endpoint = new EndpointImpl(bus, settingService);

        endpoint.getFeatures().add(new SchemaValidationFeature(
                info -> SchemaValidation.SchemaValidationType.BOTH));
        endpoint.publish("/SettingService");

        return endpoint;
    }

    @Bean
    public Endpoint requestServiceEndpoint() {
        final EndpointImpl endpoint = new EndpointImpl(bus, requestService);

        endpoint.getFeatures().add(new SchemaValidationFeature(
                info -> SchemaValidation.SchemaValidationType.BOTH));
        endpoint.publish("/RequestService");

        return endpoint;
    }

    @Bean
    public Endpoint adminUserServiceEndpoint() {
        // With the console flag false, nothing is created or published and the method returns
        // null. The other console endpoint methods below follow the same pattern.
        if (loadConsoleServices) {
            final EndpointImpl endpoint = new EndpointImpl(bus, adminUserService);

            endpoint.getFeatures().add(new SchemaValidationFeature(
                    info -> SchemaValidation.SchemaValidationType.BOTH));
            endpoint.publish("/AdminUserService");

            return endpoint;
        } else {
            return null;
        }
    }

    @Bean
    public Endpoint messageTemplateServiceEndpoint() {
        if (loadConsoleServices) {
            final EndpointImpl endpoint = new EndpointImpl(bus, messageTemplateService);

            endpoint.getFeatures().add(new SchemaValidationFeature(
                    info -> SchemaValidation.SchemaValidationType.BOTH));
            endpoint.publish("/MessageTemplateService");

            return endpoint;
        } else {
            return null;
        }
    }

    @Bean
    public Endpoint maintenanceServiceEndpoint() {
        if (loadConsoleServices) {
            final EndpointImpl endpoint = new EndpointImpl(bus, maintenanceService);

            endpoint.getFeatures().add(new SchemaValidationFeature(
                    info -> SchemaValidation.SchemaValidationType.BOTH));
            endpoint.publish("/MaintenanceService");

            return endpoint;
        } else {
            return null;
        }
    }

    @Bean
    public Endpoint userManagementServiceEndpoint() {
        if (loadConsoleServices) {
            final EndpointImpl endpoint = new EndpointImpl(bus, userManagementService);

            endpoint.getFeatures().add(new SchemaValidationFeature(
                    info -> SchemaValidation.SchemaValidationType.BOTH));
            endpoint.publish("/UserManagementService");

            return endpoint;
        } else {
            return null;
        }
    }

    @Bean
    public Endpoint sysInfoServiceEndpoint() {
        if (loadConsoleServices) {
            final EndpointImpl endpoint = new EndpointImpl(bus, sysInfoService);

            endpoint.getFeatures().add(new SchemaValidationFeature(
                    info -> SchemaValidation.SchemaValidationType.BOTH));
            endpoint.publish("/SysInfoService");

            return endpoint;
        } else {
            return null;
        }
    }

    /**
     * With no URL patterns set, the filter applies to every request. It keeps one JPA entity
     * manager bound for the whole request, so lazily loaded data stays reachable while responses
     * are written.
     */
    @Bean
    public FilterRegistrationBean registerOpenSessionInViewFilterBean() {

        final FilterRegistrationBean registrationBean = new FilterRegistrationBean();
        final OpenEntityManagerInViewFilter filter = new OpenEntityManagerInViewFilter();
        registrationBean.setFilter(filter);
        // Lower order values run earlier, so filters with an order below 5 see the request before
        // an entity manager is opened.
        registrationBean.setOrder(5);
        return registrationBean;
    }

    /**
     * A bean named messageSource replaces Spring Boot's auto-configured one. The basename loads
     * notifications-elm.properties and its locale variants from the messages folder on the
     * classpath.
     */
    @Bean
    public MessageSource messageSource() {
        final ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
        messageSource.setBasenames("classpath:/messages/notifications-elm");
        return messageSource;
    }
}
