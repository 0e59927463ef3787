/*
 * Counts the persons declared in salary declarations received between from and until, split by
 * sex, and reports them as one grid. Only the GRID interval yields data; any other interval marks
 * the statistic unavailable. Two repository counts, one for 'M' and one for 'F', produce three
 * lines: their sum, the males and the females.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.repository.LobupersonRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticGridType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Statistic regarding how many {@link ch.telvaro.step.integration.elm.persistence.model.Lobuperson}'s are declared per sex.
 */
@Component
public class NumberOfPersonsStatistic
        extends AbstractElmStatistic
{
    private static final Logger LOG = LoggerFactory.getLogger(NumberOfPersonsStatistic.class);

    private static final String IDENTIFIER = ElmStatistic.NUMBER_OF_PERSONS.getIdentifier();

    /**
     * GRID is both the default and the only interval that buildStatistic handles, so a request
     * with the default interval gets data.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * Never filled here, so getSupportedIntervals returns an empty list.
     */
    private static final List<String> SUPPORTED_INTERVALS = new ArrayList<>();

    @Resource
    private LobupersonRepository lobupersonRepository;

    @Override
    public void buildStatistic(final StatisticType statisticType)
    {
        reset(statisticType);
        final StatisticInterval interval = getInterval(statisticType);
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());
        switch (interval)
        {
            case GRID:
            {
                // Persons are selected by the receive time of their salary declaration, since they
                // have no time of their own in this query.
                int males = lobupersonRepository.countAllBySexAndSalarydeclarationReceivetsIsAfterAndSalarydeclarationReceivetsIsBefore('M', from, until);
                int females = lobupersonRepository.countAllBySexAndSalarydeclarationReceivetsIsAfterAndSalarydeclarationReceivetsIsBefore('F', from, until);
                final StatisticGridType grid = new StatisticGridType();
                // The total is the sum of the two counts: 30 males and 25 females give
                // count.persons 55. A person whose sex is neither 'M' nor 'F' appears in none of
                // the three lines.
                grid.getLine().add(createKeyValue("count.persons", males + females));
                grid.getLine().add(createKeyValue("count.males", males));
                grid.getLine().add(createKeyValue("count.females", females));
                statisticType.getGrids().add(grid);
            }
            break;
            // Every interval other than GRID adds no grid and marks the statistic unavailable
            // instead.
            default:
                statisticType.setUnavailable(new EmptyType());
                break;

        }
    }

    // -----------------------------------------------------------------------------------
    // Getters
    // -----------------------------------------------------------------------------------
    @Override
    public String getIdentifier()
    {
        return IDENTIFIER;
    }

    public StatisticInterval getDefaultInterval()
    {
        return DEFAULT_INTERVAL;
    }

    public EmptyType getSupportsPeriod()
    {
        return SUPPORTS_PERIOD;
    }

    public List<String> getSupportedIntervals()
    {
        return SUPPORTED_INTERVALS;
    }

    /**
     * Exposes the injected repository, which is null until injection has happened.
     */
    public LobupersonRepository getLobupersonRepository()
    {
        return lobupersonRepository;
    }
}
