/*
 * Maps a statistic identifier string to its AbstractElmStatistic and resolves identifiers through
 * getStatistic. The map starts empty and is replaced wholesale by setStatistics. getStatistics
 * hands out the live map, so changes made through it are seen by getStatistic.
 */
package ch.telvaro.step.integration.elm.statistic;

import java.util.HashMap;

import org.springframework.stereotype.Component;

@Component
public class ElmStatisticRegistry
{

    private HashMap<String, AbstractElmStatistic> statistics = new HashMap<>();

    // ----------------------------------------------------------------------------------
    // Setters and Getters
    // ----------------------------------------------------------------------------------

    public AbstractElmStatistic getStatistic(final String identifier)
    {
        // An identifier with no entry, or one mapped to null, ends in IllegalArgumentException
        // rather than a null return.
        AbstractElmStatistic statistic = statistics.get(identifier);
        if (statistic == null)
        {
            throw new IllegalArgumentException("This Statistic is not supported yet: " + identifier);
        }
        return statistic;
    }


    public HashMap<String, AbstractElmStatistic> getStatistics()
    {
        return statistics;
    }

    public void setStatistics(final HashMap<String, AbstractElmStatistic> statistics)
    {
        this.statistics = statistics;
    }
}
