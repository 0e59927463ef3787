/*
 * Builds a salary-declaration statistic broken down by the original version string of each
 * declaration received between from and until. buildStatistic takes the interval and bounds from
 * the StatisticType, fetches the versions seen in the period, and adds exactly one grid, donut or
 * chart with one entry per version. Each entry is keyed by the version string itself. Totals and
 * the hour, day-of-month, month and year series are counted by the repository. Day-of-week and
 * week series load the matching declarations and group their receive time in memory. The flow
 * mirrors DeclarationUserAgentStatistic, but the year chart comes back empty when the period holds
 * no declaration.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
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
 * Statistic regarding which versions of salary declarations are coming in.
 */
@Component
public class DeclarationVersionStatistic
        extends AbstractElmStatistic
{
    private static final Logger LOG = LoggerFactory.getLogger(DeclarationVersionStatistic.class);

    private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_VERSION.getIdentifier();

    /**
     * Grid is the default interval here, whereas the user-agent statistic defaults to the pie.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * One static list that getSupportedIntervals returns as is, so a caller that changed it would
     * change it for every later request.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    /**
     * Fills statisticType in place and returns nothing; which structure it adds depends only on
     * the interval.
     */
    @Override
    public void buildStatistic(final StatisticType statisticType)
    {
        reset(statisticType);
        final StatisticInterval interval = getInterval(statisticType);
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        // from and until bound every repository call below, so all entries cover the same period.
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        // No label is built here, so a version string goes straight into the key or bar name. The
        // order of this list is the order of the output entries.
        List<String> versions = salarydeclarationStatisticRepository.getVersions(from, until);

        switch (interval)
        {
            // One count query per version, giving one line per version with its total in the
            // period.
            case GRID:
            {
                final StatisticGridType grid = new StatisticGridType();
                for (final String version : versions)
                {
                    grid.getLine().add(createKeyValue(version,
                            salarydeclarationStatisticRepository.countAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(version, from, until)));
                }
                statisticType.getGrids().add(grid);
            }
            break;
            // Same per-version totals as the grid, turned into donut parts by createKeyFloat.
            case PIE:
            {
                final StatisticDonutType donut = new StatisticDonutType();
                for (final String version : versions)
                {
                    donut.getPart().add(createKeyFloat(version,
                            salarydeclarationStatisticRepository.countAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(version, from, until)));
                }
                statisticType.getDonuts().add(donut);
            }
            break;
            // The repository groups the counts by hour, and getEntriesInteger converts the result
            // for createEntriesHoursByDay.
            case CHART_BY_HOUR_OF_DAY:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesHoursByDay(version,
                            getEntriesInteger(salarydeclarationStatisticRepository.countByHourOriginalversion(version, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // Groups the loaded declarations by DayOfWeek in memory. A weekday without
            // declarations does not appear in the map at all.
            case CHART_BY_DAY_OF_WEEK:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesDayOfWeek(version,
                            salarydeclarationStatisticRepository   .findAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(version, from, until)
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
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesDayOfMonth(version,
                            getEntriesInteger(salarydeclarationStatisticRepository.countByDayOriginalversion(version, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // ALIGNED_WEEK_OF_MONTH puts the 8th to 14th in week 2 and the 29th to 31st in week 5,
            // counting seven-day blocks from the first of the month.
            case CHART_BY_WEEK_OF_MONTH:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesWeekOfMonth(version,
                            salarydeclarationStatisticRepository.findAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(version, from, until)
                                    .stream()
                                    .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()))
                    ));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            // ALIGNED_WEEK_OF_YEAR counts seven-day blocks from the first of January; day-of-year
            // 365 gives (365 - 1) / 7 + 1 = 53.
            case CHART_BY_WEEK_OF_YEAR:
            {
                StatisticChartType chart = new StatisticChartType();
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesWeekOfYear(version,
                            salarydeclarationStatisticRepository.findAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(version, from, until)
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
                for (final String version : versions)
                {
                    chart.getBars().add(createEntriesByMonth(version,
                            getEntriesInteger(salarydeclarationStatisticRepository.countByMonthOriginalversion(version, from, until))));
                }
                statisticType.getCharts().add(chart);
            }
            break;
            case CHART_BY_YEAR:
            {
                StatisticChartType chart = new StatisticChartType();
                // first and last are searched across all declarations, not per version, so every
                // bar is given the same year range.
                Salarydeclaration first = salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
                Salarydeclaration last = salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
                // With no declaration in the period there is no year range, so this interval
                // returns an empty chart.
                if (first == null || last == null)
                {
                    statisticType.getCharts().add(chart);
                    break;
                }
                for (final String version : versions)
                {
                    // The year bounds come from the earliest and latest declarations overall. A
                    // version seen only in later years is still passed the full range starting at
                    // the earliest year.
                    chart.getBars().add(createEntriesByYear(version,
                            getEntriesInteger(salarydeclarationStatisticRepository.countByYearOriginalversion(version, from, until)),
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
