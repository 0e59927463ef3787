/*
 * Builds a statistic that splits salary declarations into production and test groups as a Spring
 * component. The repository is queried with testcase value 0 for the PROD key and 1 for the TEST
 * key. buildStatistic resets the passed StatisticType, reads the interval and the from/until
 * window from its definition, and adds one grid, donut or chart in which the PROD entry or bar
 * always comes before the TEST one. Hour, day-of-month, month and year counts come from grouped
 * queries that getEntriesInteger turns into maps, while day-of-week and week buckets are counted
 * in memory from the loaded declarations' receive timestamps. Each case queries twice, once per
 * testcase value.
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
public class DeclarationTestcaseStatistic extends AbstractElmStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(DeclarationTestcaseStatistic.class);

    /**
     * Resolved once from the DECLARATIONS_TESTCASE entry of ElmStatistic and returned unchanged by
     * getIdentifier.
     */
    private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_TESTCASE.getIdentifier();

    /**
     * CHART_BY_HOUR_OF_DAY is reported as the default interval; for it, buildStatistic produces
     * one chart with a PROD bar and a TEST bar.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.CHART_BY_HOUR_OF_DAY;

    /**
     * One shared EmptyType instance, so every caller of getSupportsPeriod receives the same
     * object.
     */
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();

    /**
     * Computed once from StatisticInterval.singleStatistics(); getSupportedIntervals returns this
     * same list on every call.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.singleStatistics();

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    /**
     * Key for the declarations queried with testcase value 0.
     */
    private static final String PROD = "salarydeclarations.prod";

    /**
     * Key for the declarations queried with testcase value 1.
     */
    private static final String TEST = "salarydeclarations.test";

    /**
     * Only testcase values 0 and 1 are ever queried, so a declaration with any other testcase
     * value appears in no line, part or bar. Unhandled intervals set the unavailable marker, and
     * CHART_BY_YEAR throws when no year range exists.
     */
    @Override
    public void buildStatistic(StatisticType statisticType) {
        // Reset statistic type.
        reset(statisticType);

        // Read definitions.
        final StatisticInterval interval = getInterval(statisticType);
        // The window bounds are read once and passed unchanged to all count and find queries, so
        // the PROD and TEST figures always cover the same period.
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        // Create statistic.
        switch (interval) {
            // The grid gets exactly two lines, PROD first and TEST second; for example, counts 40
            // and 5 give PROD=40 and TEST=5.
            case GRID:
                final StatisticGridType grid = new StatisticGridType();
                // Count prod and test data.
                grid.getLine().add(createKeyValue(PROD, this.salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until)));
                // This is a separate count query with testcase 1. The two lines are not derived
                // from a shared total, so they need not add up to any overall count.
                grid.getLine().add(createKeyValue(TEST, this.salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until)));
                // Add to statistic.
                statisticType.getGrids().add(grid);
                break;
            // Uses the same two count queries as the grid, but wraps them with createKeyFloat to
            // build donut parts.
            case PIE:
                final StatisticDonutType donut = new StatisticDonutType();
                // Count prod and test data.
                donut.getPart().add(createKeyFloat(PROD, this.salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until)));
                donut.getPart().add(createKeyFloat(TEST, this.salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until)));
                // Add to statistic.
                statisticType.getDonuts().add(donut);
                break;
            // Each testcase value gets its own grouped hourly query and map, and each map becomes
            // one bar. The chart therefore holds two bars even when one group has no rows.
            case CHART_BY_HOUR_OF_DAY:
                final StatisticChartType chartByHour = new StatisticChartType();
                // For each testcase, count the salary declarations per hour.
                final List<Object[]> resultsByHourProd = this.salarydeclarationStatisticRepository.countByHourTestcase(0, from, until);
                // getEntriesInteger converts the prod Object[] rows into an hour-to-count map.
                final Map<Integer, Long> dataHourProd = getEntriesInteger(resultsByHourProd);
                // Runs the same hourly conversion for testcase 1; this map feeds the TEST bar.
                final List<Object[]> resultsByHourTest = this.salarydeclarationStatisticRepository.countByHourTestcase(1, from, until);
                final Map<Integer, Long> dataHourTest = getEntriesInteger(resultsByHourTest);
                // Build bar.
                chartByHour.getBars().add(createEntriesHoursByDay(PROD, dataHourProd));
                chartByHour.getBars().add(createEntriesHoursByDay(TEST, dataHourTest));
                // Add to statistic.
                statisticType.getCharts().add(chartByHour);
                break;
            // Day of week is counted in memory. The declarations of each testcase are loaded and
            // grouped by getReceivets().getDayOfWeek(), so days without declarations have no key
            // in that group's map.
            case CHART_BY_DAY_OF_WEEK:
                final StatisticChartType chartByDayOfWeek = new StatisticChartType();
                // For each testcase, count the salary declarations per day of week.
                final Map<DayOfWeek, Long> resultsByDayProd = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()));
                // This second load repeats the grouping for testcase 1 and is independent of the
                // prod load above.
                final Map<DayOfWeek, Long> resultsByDayTest = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()));
                // Build bar.
                chartByDayOfWeek.getBars().add(createEntriesDayOfWeek(PROD, resultsByDayProd));
                chartByDayOfWeek.getBars().add(createEntriesDayOfWeek(TEST, resultsByDayTest));
                // Add to statistic.
                statisticType.getCharts().add(chartByDayOfWeek);
                break;
            // Follows the same two-query row-to-map flow as the hourly case, with the rows coming
            // from countByDayTestcase.
            case CHART_BY_DAY_OF_MONTH:
                final StatisticChartType chartByDay = new StatisticChartType();
                // For each testcase, count the salary declarations per day of month.
                final List<Object[]> resultsByDayProdDOM = this.salarydeclarationStatisticRepository.countByDayTestcase(0, from, until);
                final Map<Integer, Long> dataDayProdDOM = getEntriesInteger(resultsByDayProdDOM);
                final List<Object[]> resultsByDayTestDOM = this.salarydeclarationStatisticRepository.countByDayTestcase(1, from, until);
                final Map<Integer, Long> dataDayTestDOM = getEntriesInteger(resultsByDayTestDOM);
                // Build bar.
                chartByDay.getBars().add(createEntriesDayOfMonth(PROD, dataDayProdDOM));
                chartByDay.getBars().add(createEntriesDayOfMonth(TEST, dataDayTestDOM));
                // Add to statistic.
                statisticType.getCharts().add(chartByDay);
                break;
            // ALIGNED_WEEK_OF_MONTH maps days 1–7 to week 1 and 8–14 to week 2. A declaration
            // received on the 10th therefore counts toward week 2, and one on the 29th–31st toward
            // week 5.
            case CHART_BY_WEEK_OF_MONTH:
                final StatisticChartType chartByWeekOfMonth = new StatisticChartType();
                // For each testcase, count the salary declarations per week of month.
                final Map<Integer, Long> resultsByWeekOfMonthProd = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()));
                // Repeats the week-of-month grouping for testcase 1 over its own loaded
                // declarations.
                final Map<Integer, Long> resultsByWeekOfMonthTest = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()));
                // Build bar.
                chartByWeekOfMonth.getBars().add(createEntriesWeekOfMonth(PROD, resultsByWeekOfMonthProd));
                chartByWeekOfMonth.getBars().add(createEntriesWeekOfMonth(TEST, resultsByWeekOfMonthTest));
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfMonth);
                break;
            // ALIGNED_WEEK_OF_YEAR counts 7-day blocks from the first day of the year. Day-of-year
            // 100 gives (100 - 1) / 7 + 1 = 15, and days 365 and 366 land in week 53.
            case CHART_BY_WEEK_OF_YEAR:
                final StatisticChartType chartByWeekOfYear = new StatisticChartType();
                // For each testcase, count the salary declarations per week of year.
                final Map<Integer, Long> resultsByWeekOfYearProd = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()));
                // Repeats the week-of-year grouping for testcase 1 over its own loaded
                // declarations.
                final Map<Integer, Long> resultsByWeekOfYearTest = this.salarydeclarationStatisticRepository.findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()));
                // Build bar.
                chartByWeekOfYear.getBars().add(createEntriesWeekOfYear(PROD, resultsByWeekOfYearProd));
                chartByWeekOfYear.getBars().add(createEntriesWeekOfYear(TEST, resultsByWeekOfYearTest));
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfYear);
                break;
            // Monthly counts follow the same two-query flow, with rows coming from
            // countByMonthTestcase.
            case CHART_BY_MONTH:
                final StatisticChartType chartByMonth = new StatisticChartType();
                // For each testcase, count the salary declarations per month.
                final List<Object[]> resultsByMonthProd = this.salarydeclarationStatisticRepository.countByMonthTestcase(0, from, until);
                // Converts the prod monthly rows with getEntriesInteger; the test rows below go
                // through the same conversion.
                final Map<Integer, Long> dataMonthProd = getEntriesInteger(resultsByMonthProd);
                final List<Object[]> resultsByMonthTest = this.salarydeclarationStatisticRepository.countByMonthTestcase(1, from, until);
                final Map<Integer, Long> dataMonthTest = getEntriesInteger(resultsByMonthTest);
                // Build bar.
                chartByMonth.getBars().add(createEntriesByMonth(PROD, dataMonthProd));
                chartByMonth.getBars().add(createEntriesByMonth(TEST, dataMonthTest));
                // Add to statistic.
                statisticType.getCharts().add(chartByMonth);
                break;
            // The year range is looked up once and shared by both bars, so PROD and TEST always
            // span the same first and last year.
            case CHART_BY_YEAR:
                final StatisticChartType chartByYear = new StatisticChartType();
                // For each testcase, count the salary declarations per year.
                final Salarydeclaration firstByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
                // Neither bound lookup filters by testcase. They return the latest declaration
                // received before until and the earliest received after from across both groups.
                final Salarydeclaration lastByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
                // If either lookup returns null, a RuntimeException without a message propagates.
                // statisticType then holds only what reset() left, with no chart added.
                if (firstByYear != null && lastByYear != null) {
                    final List<Object[]> resultsByYearProd = this.salarydeclarationStatisticRepository.countByYearTestcase(0, from, until);
                    final Map<Integer, Long> dataYearProd = getEntriesInteger(resultsByYearProd);
                    final List<Object[]> resultsByYearTest = this.salarydeclarationStatisticRepository.countByYearTestcase(1, from, until);
                    final Map<Integer, Long> dataYearTest = getEntriesInteger(resultsByYearTest);
                    // Build bar.
                    chartByYear.getBars().add(createEntriesByYear(PROD, dataYearProd, firstByYear.getReceivets().getYear(), lastByYear.getReceivets().getYear()));
                    // Reuses the bounds of the PROD bar, so both bars are built from the same
                    // first and last year.
                    chartByYear.getBars().add(createEntriesByYear(TEST, dataYearTest, firstByYear.getReceivets().getYear(), lastByYear.getReceivets().getYear()));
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
     * Returns the identifier resolved from ElmStatistic.DECLARATIONS_TESTCASE when the class was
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
