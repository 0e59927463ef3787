package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.statistic.AbstractStatistic;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

/**
 * Responsible to register every single statistic implementation / type within the {@link ElmStatisticRegistry} instance.
 * Uses the identifier from the implementation as identifier of the statistic entry.
 */
public abstract class AbstractElmStatistic extends AbstractStatistic {

	@Resource
	protected ElmStatisticRegistry elmStatisticRegistry;

	/**
	 * Register this statistic instance within the {@link ElmStatisticRegistry}
	 */
	@PostConstruct
	public void register() {
		// Runs after injection, so the registry is set; a second statistic with the same
		// identifier replaces the earlier entry in the map.
		elmStatisticRegistry.getStatistics().put(getIdentifier(), this);
	}
}
