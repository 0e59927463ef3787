package ch.telvaro.step.receiver.elm;

import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.controller.ServiceController;

import javax.annotation.Resource;

import org.apache.cxf.frontend.ClientProxy;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Client proxies for the integration services the receiver calls besides the salary declaration
 * backend: DorrenoFacade (ping, response archive) and SettingService (completion URL).
 * Kept apart from ReceiverElmConfig, whose transformers use them.
 */
@Configuration
public class IntegrationClientConfig {

	@Resource private ServiceController serviceController;

	@Bean
	public DorrenoFacade dorrenoFacade() {
		DorrenoFacade service = (DorrenoFacade) serviceController.createClient(DorrenoFacade.class).create();
		serviceController.setTimeouts(ClientProxy.getClient(service), DorrenoFacade.class.getSimpleName());
		return service;
	}

	@Bean
	public SettingService settingService() {
		SettingService service = (SettingService) serviceController.createClient(SettingService.class).create();
		serviceController.setTimeouts(ClientProxy.getClient(service), SettingService.class.getSimpleName());
		return service;
	}
}
