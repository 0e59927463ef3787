package ch.telvaro.step.receiver.elm;

import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.controller.ServiceController;

import javax.annotation.Resource;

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
		return (DorrenoFacade) serviceController.createClient(DorrenoFacade.class).create();
	}

	@Bean
	public SettingService settingService() {
		return (SettingService) serviceController.createClient(SettingService.class).create();
	}
}
