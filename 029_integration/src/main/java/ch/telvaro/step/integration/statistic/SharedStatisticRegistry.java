/*
 * Maps statistic identifiers to the statistic instances that registered themselves at startup;
 * getStatistic rejects an unknown identifier with IllegalArgumentException.
 */
package ch.telvaro.step.integration.statistic;

import java.util.HashMap;

import org.springframework.stereotype.Component;

@Component
public class SharedStatisticRegistry {

    /**
     * Live map written directly by AbstractSharedStatistic.register, so a later statistic with the
     * same identifier replaces the earlier one.
     */
    private HashMap<String,AbstractStatistic> statistics = new HashMap<>();

    public AbstractStatistic getStatistic(final String identifier){
        final AbstractStatistic statistic = statistics.get(identifier);
        if(statistic == null){
            throw new IllegalArgumentException("This Statistic is not supported yet: " + identifier);
        }
        return statistic;
    }

    public HashMap<String, AbstractStatistic> getStatistics() {
        return statistics;
    }

    public void setStatistics(final HashMap<String, AbstractStatistic> statistics) {
        this.statistics = statistics;
    }
}
