/*
 * Builds a salary-declaration statistic broken down by the user agent of each declaration's
 * request, over the period between from and until. buildStatistic reads the interval and bounds
 * from the StatisticType, fetches the user agents seen in that period, then adds exactly one grid,
 * donut or chart with one line, part or bar per user agent, labelled "producer: name". Hour,
 * day-of-month, month and year series are counted by the repository and passed through
 * getEntriesInteger. Day-of-week and week series instead load the declarations and group them in
 * memory. The getters expose the static identifier, default interval and supported intervals,
 * which every instance shares.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
import ch.telvaro.step.integration.persistence.model.Useragent;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticGridType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Statistic regarding which {@link ch.telvaro.step.integration.persistence.model.Useragent}'s are sending salary
 * declarations.
 */
@Component
public class DeclarationUserAgentStatistic
        extends AbstractElmStatistic
{
    private static final Logger LOG = LoggerFactory.getLogger(DeclarationUserAgentStatistic.class);

    /**
     * The identifier is taken from ElmStatistic.DECLARATIONS_USERAGENT rather than written out
     * here, so the key used by this component and by the shared enum cannot drift apart.
     */
    private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_USERAGENT.getIdentifier();

    /**
     * Pie is the default here, while the version and person statistics default to the grid.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.PIE;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * One static list that getSupportedIntervals returns as is, so a caller that changed it would
     * change it for every later request.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    /**
     * Fills statisticType in place and returns nothing. Every user agent left after the null
     * removal must have a non-null producer and name, because String.concat throws on a null
     * argument and the label is built from both.
     */
    @Override
    public void buildStatistic(final StatisticType statisticType)
    {
        reset(statisticType);
        final StatisticInterval interval = getInterval(statisticType);
        // from and until are read once and passed unchanged to every repository call, so all
        // lines, parts and bars cover the same period.
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        // The order of this list becomes the order of the lines, parts or bars in the output.
        List<Useragent> useragents = salarydeclarationStatisticRepository.getUseragents(from, until);
        // List.remove(Object) drops only the first null entry. Without it, the label building
        // below would throw a NullPointerException when it calls getProducer on a null user agent.
        useragents.remove(null);

        switch (interval)
        {
            // One key-value line per user agent with its total count; producer "A" and name "B"
            // give the key "A: B".
            case GRID:
            {
                final StatisticGridType grid = new StatisticGridType();
                for (final Useragent useragent : useragents)
                {
                    // One count query per user agent, so the number of queries grows with the
                    // number of agents in the period.
                    grid.getLine().add(createKeyValue(useragent.getProducer().concat(": ").concat(useragent.getName()),
                            salarydeclarationStatisticRepository.countAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(useragent, from, until)));
                }
                statisticType.getGrids().add(grid);
            }
            break;
            // Same per-agent totals as the grid, passed through createKeyFloat so they become
            // donut parts.
            case PIE:
            {
                final StatisticDonutType donut = new StatisticDonutType();
                for (final Useragent useragent : useragents)
                {
                    donut.getPart().add(createKeyFloat(useragent.getProducer().concat(": ").concat(useragent.getName()),
                            salarydeclarationStatisticRepository.countAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(useragent, from, until)));
                }
                statisticType.getDonuts().add(donut);
            }
            break;
            // The repository groups the counts by hour, and getEntriesInteger converts its result
            // before createEntriesHoursByDay builds the bar.
            case CHART_BY_HOUR_OF_DAY:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesHoursByDay(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            getEntriesInteger(salarydeclarationStatisticRepository.countByHourUseragent(useragent, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // Loads every matching declaration and groups it by DayOfWeek in memory, giving a map
            // such as MONDAY to 4 and FRIDAY to 2. A weekday with no declaration is absent from
            // the map rather than mapped to zero.
            case CHART_BY_DAY_OF_WEEK:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesDayOfWeek(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                        salarydeclarationStatisticRepository   .findAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(useragent, from, until)
                                .stream()
                                .collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()))
                    ));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // Grouping by day of month is done by the repository, as for the hourly chart.
            case CHART_BY_DAY_OF_MONTH:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesDayOfMonth(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            getEntriesInteger(salarydeclarationStatisticRepository.countByDayUseragent(useragent, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // ALIGNED_WEEK_OF_MONTH counts in blocks of seven days from the first of the month.
            // The 1st to 7th are week 1 and the 15th falls in week 3, whatever weekday the month
            // starts on.
            case CHART_BY_WEEK_OF_MONTH:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesWeekOfMonth(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            salarydeclarationStatisticRepository.findAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(useragent, from, until)
                                    .stream()
                                    .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()))
                    ));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // ALIGNED_WEEK_OF_YEAR counts in blocks of seven days from the first of January;
            // day-of-year 41 gives (41 - 1) / 7 + 1 = 6.
            case CHART_BY_WEEK_OF_YEAR:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesWeekOfYear(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            salarydeclarationStatisticRepository.findAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(useragent, from, until)
                                    .stream()
                                    .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()))
                    ));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // Monthly grouping is done by the repository and converted by getEntriesInteger.
            case CHART_BY_MONTH:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesByMonth(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            getEntriesInteger(salarydeclarationStatisticRepository.countByMonthUseragent(useragent, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            case CHART_BY_YEAR:
            {
                StatisticChartType chart = new StatisticChartType();
                // first and last are searched across all declarations, not per user agent, so
                // every bar shares one year range. If the earliest declaration falls in one year
                // and the latest two years later, each bar covers those three years.
                Salarydeclaration first = salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
                Salarydeclaration last = salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
                // When there is no declaration after from, or none before until, this interval
                // ends in an unchecked exception. DeclarationVersionStatistic adds an empty chart
                // in the same case.
                if (first == null || last == null)
                {
                    throw new RuntimeException();
                }
                for (final Useragent useragent : useragents)
                {
                    chart.getBars().add(createEntriesByYear(useragent.getProducer()
                                    .concat(": ").concat(useragent.getName()),
                            getEntriesInteger(salarydeclarationStatisticRepository.countByYearUseragent(useragent, from, until)),
                            first.getReceivets().getYear(), last.getReceivets().getYear()));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // Any interval not listed above marks the statistic unavailable and adds no grid,
            // donut or chart.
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
    public SalarydeclarationStatisticRepository getSalarydeclarationStatisticRepository()
    {
        return salarydeclarationStatisticRepository;
    }
}
