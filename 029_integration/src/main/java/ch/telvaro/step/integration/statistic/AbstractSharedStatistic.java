package ch.telvaro.step.integration.statistic;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

/**
 * <p/>
 * Abstract statistic that registers its self on the {@link SharedStatisticRegistry}. If the subclass shall be
 * available over the registry a subclass should extend from this class and not from the {@link AbstractStatistic}
 * class.
 * <p/>
 * Every statistic that is exposed by the interface has an identifier that can be mapped against
 * a enum implementing {@link SharedStatistic}
 * <p/>
 * beware that every class that extends {@link AbstractSharedStatistic} must be Spring managed and its packages
 * must be scanned by a Spring application/context.
 *
 * @see SharedStatistic
 */
public abstract class AbstractSharedStatistic extends AbstractStatistic {

    @Resource
    protected SharedStatisticRegistry sharedStatisticRegistry;

    /**
     * Runs after Spring injects the registry, so the registry is non-null here. A second statistic
     * with the same identifier replaces the earlier entry in the map.
     */
    @PostConstruct
    public void register() {
        // getIdentifier() must not depend on state that is set up later than post-construction.
        this.sharedStatisticRegistry
                .getStatistics()
                .put(getIdentifier(), this);
    }
}
