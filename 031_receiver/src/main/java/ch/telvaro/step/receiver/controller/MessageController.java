/*
 * Spring controller that reuses the shared base controller and declares no message bundles of its
 * own.
 */
package ch.telvaro.step.receiver.controller;

import ch.telvaro.step.shared.controller.AbstractMessageController;

import org.springframework.stereotype.Controller;

@Controller
public class MessageController extends AbstractMessageController
{

	/**
	 * Bundles to load messages.
	 * 
	 * @return bundles
	 */
	@Override
	public String[] getBundles()
	{
		// Returns an empty array rather than null, so there are zero bundles to load.
		return new String[0];
	}

}
