/*
 * Registers an empty Spring service bean implementing ConsoleFacade, adding no members.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.shared.bi.ConsoleFacade;

import org.springframework.stereotype.Service;

@Service
public class ConsoleFacadeImpl implements ConsoleFacade {
}
