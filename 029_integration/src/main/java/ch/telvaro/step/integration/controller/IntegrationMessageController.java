/*
 * Spring controller for the integration module's messages, built on the inherited
 * AbstractMessageController handling.
 */
package ch.telvaro.step.integration.controller;

import ch.telvaro.step.shared.controller.AbstractMessageController;

import org.springframework.stereotype.Controller;

/**
 * Controls Messages of the integration module
 */
@Controller
public class IntegrationMessageController extends AbstractMessageController {

	@Override
	public String[] getBundles() {
		// The empty array supplies no bundle names.
		return new String[0];
	}

}
