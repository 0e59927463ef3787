/*
 * Spring controller that inherits the shared message controller's behaviour and adds no message
 * bundles.
 */
package ch.telvaro.step.integration.controller;

import ch.telvaro.step.shared.controller.AbstractMessageController;

import org.springframework.stereotype.Controller;

@Controller
public class MessageController extends AbstractMessageController {

	@Override
	public String[] getBundles() {
		return new String[] {};
	}
}
