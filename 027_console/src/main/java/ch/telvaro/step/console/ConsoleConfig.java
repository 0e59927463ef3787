/*
 * Defines the console's Spring web setup: the view forwarded for the root path, servlet context
 * parameters for JSF, PrimeFaces and EL, the error pages per HTTP status, and the remote service
 * beans. Each service bean is a client proxy built by the shared ServiceController. RequestService
 * and SysInfoService also get per-service timeouts applied to the proxy's underlying CXF client.
 * The navigation role list read from configuration is exposed through getRoles.
 */
package ch.telvaro.step.console;

import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.SharedStatisticService;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.controller.ServiceController;

import java.util.List;

import javax.annotation.Resource;

import org.apache.cxf.frontend.ClientProxy;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.server.ErrorPage;
import org.springframework.boot.web.server.ErrorPageRegistrar;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ConsoleConfig implements WebMvcConfigurer {

	/**
	 * Read from the console navigation property when the bean is created and only returned by
	 * getRoles; this class does not interpret the values.
	 */
	@Value("${steprx.console.navigation.roles}")
	private List<String> roles; 
	
	@Resource
	private ServiceController serviceController;

	@Override
	public void addViewControllers(final ViewControllerRegistry registry) {
		// A request for "/" is forwarded to the requests page; the registry order is set to
		// highest precedence so this mapping is tried before other handler mappings that could
		// also match the root path.
		registry.addViewController("/").setViewName("forward:/requests.xhtml");
		registry.setOrder(Ordered.HIGHEST_PRECEDENCE);
	}

	@Bean
	public ServletContextInitializer initializer() {
		return servletContext -> {
			servletContext.setInitParameter("com.sun.faces.expressionFactory", "org.apache.el.ExpressionFactoryImpl");
			// A JVM-wide system property rather than a context parameter, so it is set for every
			// EL parser in the process once the servlet context starts.
			System.setProperty("org.apache.el.parser.SKIP_IDENTIFIER_CHECK", "true");
			servletContext.setInitParameter("primefaces.FONT_AWESOME", "false");
			servletContext.setInitParameter("javax.faces.FACELETS_SKIP_COMMENTS", "true");
			servletContext.setInitParameter("javax.faces.INTERPRET_EMPTY_STRING_SUBMITTED_VALUES_AS_NULL", "true");
			servletContext.setInitParameter("javax.faces.DATETIMECONVERTER_DEFAULT_TIMEZONE_IS_SYSTEM_TIMEZONE", "true");
		};
	}

	@Bean
	public ErrorPageRegistrar errorPageRegistrar() {
		// 400 and 500 share error.xhtml while 404 has its own page; ErrorController reads the
		// servlet error attributes on these pages.
		return registry -> {
			registry.addErrorPages(new ErrorPage(HttpStatus.BAD_REQUEST, "/error.xhtml"));
			registry.addErrorPages(new ErrorPage(HttpStatus.NOT_FOUND, "/notfound.xhtml"));
			registry.addErrorPages(new ErrorPage(HttpStatus.INTERNAL_SERVER_ERROR, "/error.xhtml"));
		};
	}

	@Bean
	public AdminUserService adminUserService() {
		// The proxy returned by create() is cast to the requested interface; the other plain
		// service beans below follow the same pattern.
		return (AdminUserService) serviceController.createClient(AdminUserService.class).create();
	}
	
	@Bean
	public SettingService settingService() {
		return (SettingService) serviceController.createClient(SettingService.class).create();
	}
	
	@Bean
	public SharedStatisticService sharedStatisticService() {
		return (SharedStatisticService) serviceController.createClient(SharedStatisticService.class).create();
	}

	@Bean
	public RequestService requestService() {
		final RequestService service = (RequestService) serviceController.createClient(RequestService.class).create();
		// ClientProxy.getClient needs the already created proxy, so timeouts can only be applied
		// after create(); the simple class name selects which timeout settings apply.
		serviceController.setTimeouts(ClientProxy.getClient(service), RequestService.class.getSimpleName());
		return service;
	}

	@Bean
	public MessageTemplateService messageTemplateService() {
		return (MessageTemplateService) serviceController.createClient(MessageTemplateService.class).create();
	}

	@Bean
	public MaintenanceService maintenanceService() {
		return (MaintenanceService) serviceController.createClient(MaintenanceService.class).create();
	}

	@Bean
	public UserManagementService userManagementService() {
		return (UserManagementService) serviceController.createClient(UserManagementService.class).create();
	}

	@Bean
	public SysInfoService sysInfoService() {
		final SysInfoService service = (SysInfoService) serviceController.createClient(SysInfoService.class).create();
		// Same timeout handling as requestService, keyed by "SysInfoService".
		serviceController.setTimeouts(ClientProxy.getClient(service), SysInfoService.class.getSimpleName());
		return service;
	}
	
	/**
	 * Returns the configured navigation roles as bound from the property.
	 */
	public List<String> getRoles() {
		return roles;
	}
	
}
