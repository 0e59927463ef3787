/*
 * Builds the per-dependency salary-declaration statistic as a Spring component. buildStatistic
 * resets the passed StatisticType, reads the interval and the from/until window from its
 * definition, and asks the repository for the dependency numbers seen in that window. It then adds
 * one grid, donut or chart holding one entry or bar per dependency, each keyed with the DEPENDENCY
 * prefix plus the number. Hour, day-of-month, month and year counts come from grouped repository
 * queries whose Object[] rows getEntriesInteger turns into maps. Day-of-week and week buckets are
 * instead counted in memory from the loaded declarations' receive timestamps.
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

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DeclarationDuplicateStatistic extends AbstractElmStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(DeclarationDuplicateStatistic.class);

    /**
     * Resolved once from the DECLARATIONS_DUPLICATE entry of ElmStatistic and handed back
     * unchanged by getIdentifier.
     */
    private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_DUPLICATE.getIdentifier();

    /**
     * PIE is the interval this statistic reports as its default; for it, buildStatistic produces a
     * donut with one part per dependency.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.PIE;

    /**
     * One shared EmptyType instance, so every caller of getSupportsPeriod receives the same
     * object.
     */
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();

    /**
     * Computed once at class load from StatisticInterval.multiStatistics(); getSupportedIntervals
     * returns this same list reference on every call.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

    // Key prefix, followed by the dependency number.
    private static final String DEPENDENCY = "dependency.";

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    /**
     * Each call adds at most one container to statisticType, chosen by the interval. Unhandled
     * intervals set the unavailable marker instead, and CHART_BY_YEAR throws when no year range
     * can be found.
     */
    @Override
    public void buildStatistic(StatisticType statisticType) {
        // Reset statistic type.
        reset(statisticType);

        // Read definitions.
        final StatisticInterval interval = getInterval(statisticType);
        // Both bounds go unchanged to getDependencies and to every per-dependency query, so the
        // dependency list and the counts cover the same period.
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        // Create statistic.
        final List<Integer> dependencies = this.salarydeclarationStatisticRepository.getDependencies(from, until);
        // With an empty dependency list, each handled case still adds its grid, donut or chart,
        // just without lines, parts or bars. Only CHART_BY_YEAR can throw instead.
        switch (interval) {
            case GRID:
                final StatisticGridType grid = new StatisticGridType();
                // For each dependency, count all salary declarations.
                for (Integer dependency : dependencies) {
                    // Issues one count query per dependency. For dependencies [3, 7], this gives
                    // two lines keyed "dependency.3" and "dependency.7", in the order
                    // getDependencies returned them.
                    grid.getLine().add(createKeyValue(DEPENDENCY + dependency, this.salarydeclarationStatisticRepository.countAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(dependency, from, until)));
                }
                // Add to statistic.
                statisticType.getGrids().add(grid);
                break;
            case PIE:
                final StatisticDonutType donut = new StatisticDonutType();
                // For each dependency, count all salary declarations.
                for (Integer dependency : dependencies) {
                    // Uses the same per-dependency counts as the grid, but passes them to
                    // createKeyFloat to build donut parts instead of grid lines.
                    donut.getPart().add(createKeyFloat(DEPENDENCY + dependency, this.salarydeclarationStatisticRepository.countAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(dependency, from, until)));
                }
                // Add to statistic.
                statisticType.getDonuts().add(donut);
                break;
            case CHART_BY_HOUR_OF_DAY:
                final StatisticChartType chartByHour = new StatisticChartType();
                // For each dependency, count the salary declarations per hour.
                for (Integer dependency : dependencies) {
                    // The grouped query returns Object[] rows per hour. getEntriesInteger turns
                    // them into an hour-to-count map, from which createEntriesHoursByDay builds
                    // this dependency's bar.
                    final List<Object[]> resultsByHour = this.salarydeclarationStatisticRepository.countByHourDependency(dependency, from, until);
                    final Map<Integer, Long> dataHour = getEntriesInteger(resultsByHour);
                    // Build bar.
                    chartByHour.getBars().add(createEntriesHoursByDay(DEPENDENCY + dependency, dataHour));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByHour);
                break;
            case CHART_BY_DAY_OF_WEEK:
                final StatisticChartType chartByDayOfWeek = new StatisticChartType();
                // For each dependency, count the salary declarations per day of week.
                for (Integer dependency : dependencies) {
                    // Loads every matching declaration of this dependency and counts them per
                    // DayOfWeek of the receive timestamp. groupingBy creates keys only for days
                    // that occur, so a day without declarations has no entry in the map.
                    final Map<DayOfWeek, Long> resultsByDay = this.salarydeclarationStatisticRepository.findAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(dependency, from, until).stream()
                            .collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()));
                    // Build bar.
                    chartByDayOfWeek.getBars().add(createEntriesDayOfWeek(DEPENDENCY + dependency, resultsByDay));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByDayOfWeek);
                break;
            case CHART_BY_DAY_OF_MONTH:
                final StatisticChartType chartByDay = new StatisticChartType();
                // For each dependency, count the salary declarations per day of month.
                for (Integer dependency : dependencies) {
                    // Follows the same row-to-map flow as the hourly case, with the rows coming
                    // from countByDayDependency.
                    final List<Object[]> resultsByDay = this.salarydeclarationStatisticRepository.countByDayDependency(dependency, from, until);
                    final Map<Integer, Long> dataDay = getEntriesInteger(resultsByDay);
                    // Build bar.
                    chartByDay.getBars().add(createEntriesDayOfMonth(DEPENDENCY + dependency, dataDay));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByDay);
                break;
            case CHART_BY_WEEK_OF_MONTH:
                final StatisticChartType chartByWeekOfMonth = new StatisticChartType();
                // For each dependency, count the salary declarations per week of month.
                for (Integer dependency : dependencies) {
                    // ALIGNED_WEEK_OF_MONTH puts days 1–7 in week 1, 8–14 in week 2 and so on. A
                    // declaration received on the 15th therefore counts toward week 3, and one on
                    // the 29th–31st toward week 5.
                    final Map<Integer, Long> resultsByWeekOfMonth = this.salarydeclarationStatisticRepository.findAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(dependency, from, until).stream()
                            .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()));
                    // Build bar.
                    chartByWeekOfMonth.getBars().add(createEntriesWeekOfMonth(DEPENDENCY + dependency, resultsByWeekOfMonth));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfMonth);
                break;
            case CHART_BY_WEEK_OF_YEAR:
                final StatisticChartType chartByWeekOfYear = new StatisticChartType();
                // For each dependency, count the salary declarations per week of year.
                for (Integer dependency : dependencies) {
                    // ALIGNED_WEEK_OF_YEAR counts 7-day blocks from the first day of the year.
                    // Day-of-year 32 gives (32 - 1) / 7 + 1 = 5, and days 365 and 366 fall in week
                    // 53.
                    final Map<Integer, Long> resultsByWeekOfYear = this.salarydeclarationStatisticRepository.findAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(dependency, from, until).stream()
                            .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()));
                    // Build bar.
                    chartByWeekOfYear.getBars().add(createEntriesWeekOfYear(DEPENDENCY + dependency, resultsByWeekOfYear));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfYear);
                break;
            case CHART_BY_MONTH:
                final StatisticChartType chartByMonth = new StatisticChartType();
                // For each dependency, count the salary declarations per month.
                for (Integer dependency : dependencies) {
                    // Gets monthly counts per dependency from countByMonthDependency, converted
                    // with getEntriesInteger just like the hourly and daily cases.
                    final List<Object[]> resultsByMonth = this.salarydeclarationStatisticRepository.countByMonthDependency(dependency, from, until);
                    final Map<Integer, Long> dataMonth = getEntriesInteger(resultsByMonth);
                    // Build bar.
                    chartByMonth.getBars().add(createEntriesByMonth(DEPENDENCY + dependency, dataMonth));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByMonth);
                break;
            case CHART_BY_YEAR:
                final StatisticChartType chartByYear = new StatisticChartType();
                // For each dependency, count the salary declarations per year.
                final Salarydeclaration firstByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
                // Both lookups ignore the dependency: they take the earliest declaration received
                // after from and the latest received before until. As a result, every dependency's
                // bar is built over the same first and last year.
                final Salarydeclaration lastByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
                // If either lookup returns null, a RuntimeException without a message propagates.
                // statisticType is then left as reset() made it, with no chart added.
                if (firstByYear != null && lastByYear != null) {
                    for (Integer dependency : dependencies) {
                        final List<Object[]> resultsByYear = this.salarydeclarationStatisticRepository.countByYearDependency(dependency, from, until);
                        final Map<Integer, Long> dataYear = getEntriesInteger(resultsByYear);
                        // Build bar.
                        chartByYear.getBars().add(createEntriesByYear(DEPENDENCY + dependency, dataYear, firstByYear.getReceivets().getYear(), lastByYear.getReceivets().getYear()));
                    }
                    // Add to statistic.
                    statisticType.getCharts().add(chartByYear);
                } else {
                    // No entries found.
                    throw new RuntimeException();
                }
                break;
            // Any interval without a case above ends up here. It gets a fresh EmptyType as its
            // unavailable marker and no grid, donut or chart.
            default:
                // Unsupported interval.
                statisticType.setUnavailable(new EmptyType());
                break;
        }
    }

    /**
     * Returns the identifier resolved from ElmStatistic.DECLARATIONS_DUPLICATE when the class was
     * loaded.
     */
    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    public StatisticInterval getDefaultInterval() {
        return DEFAULT_INTERVAL;
    }

    public EmptyType getSupportsPeriod() {
        return SUPPORTS_PERIOD;
    }

    public List<String> getSupportedIntervals() {
        return SUPPORTED_INTERVALS;
    }

    /**
     * Returns the injected repository, or null if Spring has not injected it yet.
     */
    public SalarydeclarationStatisticRepository getSalarydeclarationStatisticRepository() {
        return salarydeclarationStatisticRepository;
    }
}
