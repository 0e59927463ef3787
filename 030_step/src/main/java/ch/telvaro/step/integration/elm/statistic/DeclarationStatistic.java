/*
 * Builds the overall salary-declaration count statistic as a Spring component, always as a chart
 * with a single bar keyed by COUNT. buildStatistic resets the passed StatisticType, reads the
 * interval and the from/until window from its definition, and fills one StatisticChartType for the
 * requested chart interval. Hour, day-of-month, month and year counts come from grouped repository
 * queries whose Object[] rows getEntriesInteger turns into maps. Day-of-week and week buckets are
 * grouped in memory from the loaded declarations' receive timestamps. There are no grid or donut
 * cases here, so GRID and PIE end in the default branch.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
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
public class DeclarationStatistic extends AbstractElmStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(DeclarationStatistic.class);

    /**
     * Resolved once from the DECLARATIONS entry of ElmStatistic and returned unchanged by
     * getIdentifier.
     */
    private static final String IDENTIFIER = ElmStatistic.DECLARATIONS.getIdentifier();

    /**
     * CHART_BY_HOUR_OF_DAY is reported as the default interval and is one of the cases
     * buildStatistic handles.
     */
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.CHART_BY_HOUR_OF_DAY;

    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();

    /**
     * Computed once from StatisticInterval.singleCharts(); getSupportedIntervals returns this same
     * list on every call.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.singleCharts();

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    /**
     * The only bar key this class uses, so each chart it adds has at most one bar.
     */
    private static final String COUNT = "salarydeclarations";

    /**
     * Each handled interval adds exactly one chart, even when no declarations match. Any other
     * interval sets the unavailable marker and adds nothing.
     */
    @Override
    public void buildStatistic(StatisticType statisticType) {
        // Reset statistic type.
        reset(statisticType);

        // Read definitions.
        final StatisticInterval interval = getInterval(statisticType);
        // The window bounds are read once here and passed unchanged to every repository query in
        // the switch.
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        // Create statistic.
        switch (interval) {
            case CHART_BY_HOUR_OF_DAY:
                final StatisticChartType chartByHour = new StatisticChartType();
                // Get all declarations per hour of day.
                final List<Object[]> resultsByHour = this.salarydeclarationStatisticRepository.countByHour(from, until);
                // getEntriesInteger converts the Object[] rows from countByHour into an
                // hour-to-count map, which createEntriesHoursByDay then turns into the bar.
                final Map<Integer, Long> dataHour = getEntriesInteger(resultsByHour);
                // Build bar.
                chartByHour.getBars().add(createEntriesHoursByDay(COUNT, dataHour));
                // Add to statistic.
                statisticType.getCharts().add(chartByHour);
                break;
            // Day of week is not a grouped query here. All declarations in the window are loaded
            // and counted in memory by getReceivets().getDayOfWeek(), so days without declarations
            // have no key in the map.
            case CHART_BY_DAY_OF_WEEK:
                final StatisticChartType chartByDayOfWeek = new StatisticChartType();
                // Get all declarations per day of week.
                final Map<DayOfWeek, Long> resultsByDayOfWeek = this.salarydeclarationStatisticRepository.findAllByReceivetsIsAfterAndReceivetsIsBefore(from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()));
                // Build bar.
                chartByDayOfWeek.getBars().add(createEntriesDayOfWeek(COUNT, resultsByDayOfWeek));
                // Add to statistic.
                statisticType.getCharts().add(chartByDayOfWeek);
                break;
            case CHART_BY_DAY_OF_MONTH:
                final StatisticChartType chartByDay = new StatisticChartType();
                // Get all declarations per day.
                final List<Object[]> resultsByDay = this.salarydeclarationStatisticRepository.countByDay(from, until);
                // Follows the same row-to-map flow as the hourly case, with the rows coming from
                // countByDay.
                final Map<Integer, Long> dataDay = getEntriesInteger(resultsByDay);
                // Build bar.
                chartByDay.getBars().add(createEntriesDayOfMonth(COUNT, dataDay));
                // Add to statistic.
                statisticType.getCharts().add(chartByDay);
                break;
            // ALIGNED_WEEK_OF_MONTH maps days 1–7 to week 1 and 8–14 to week 2. A declaration
            // received on the 22nd therefore lands in week 4, and one on the 29th–31st in week 5.
            case CHART_BY_WEEK_OF_MONTH:
                final StatisticChartType chartByWeekOfMonth = new StatisticChartType();
                // Get all declarations per week of month.
                final Map<Integer, Long> resultsByWeekOfMonth = this.salarydeclarationStatisticRepository.findAllByReceivetsIsAfterAndReceivetsIsBefore(from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()));
                // Build bar.
                chartByWeekOfMonth.getBars().add(createEntriesWeekOfMonth(COUNT, resultsByWeekOfMonth));
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfMonth);
                break;
            // ALIGNED_WEEK_OF_YEAR counts 7-day blocks from the first day of the year. Day-of-year
            // 60 gives (60 - 1) / 7 + 1 = 9, and days 365 and 366 land in week 53.
            case CHART_BY_WEEK_OF_YEAR:
                final StatisticChartType chartByWeekOfYear = new StatisticChartType();
                // Get all declarations per week of year.
                final Map<Integer, Long> resultsByWeekOfYear = this.salarydeclarationStatisticRepository.findAllByReceivetsIsAfterAndReceivetsIsBefore(from, until).stream()
                        .collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()));
                // Build bar.
                chartByWeekOfYear.getBars().add(createEntriesWeekOfYear(COUNT, resultsByWeekOfYear));
                // Add to statistic.
                statisticType.getCharts().add(chartByWeekOfYear);
                break;
            case CHART_BY_MONTH:
                final StatisticChartType chartByMonth = new StatisticChartType();
                // Get all declarations per month.
                final List<Object[]> resultsByMonth = this.salarydeclarationStatisticRepository.countByMonth(from, until);
                // Gets monthly counts from countByMonth and converts them with getEntriesInteger
                // like the hourly and daily cases.
                final Map<Integer, Long> dataMonth = getEntriesInteger(resultsByMonth);
                // Build bar.
                chartByMonth.getBars().add(createEntriesByMonth(COUNT, dataMonth));
                // Add to statistic.
                statisticType.getCharts().add(chartByMonth);
                break;
            case CHART_BY_YEAR:
                final StatisticChartType chartByYear = new StatisticChartType();
                // Get all declarations per year.
                final Salarydeclaration firstByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
                // The two bounds are the earliest declaration received after from and the latest
                // received before until. Their years are the range handed to createEntriesByYear.
                final Salarydeclaration lastByYear = this.salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
                // If either bound is missing there is no year range, and an empty chart is added.
                if (firstByYear != null && lastByYear != null) {
                    // The yearly counts are only queried once both bounds exist, so the count
                    // query and the range always come from the same window.
                    final List<Object[]> resultsByYear = this.salarydeclarationStatisticRepository.countByYear(from, until);
                    final Map<Integer, Long> dataYear = getEntriesInteger(resultsByYear);
                    // Build bar.
                    chartByYear.getBars().add(createEntriesByYear(COUNT, dataYear, firstByYear.getReceivets().getYear(), lastByYear.getReceivets().getYear()));
                }
                // Add to statistic.
                statisticType.getCharts().add(chartByYear);
                break;
            // GRID, PIE and any other interval without a case above land here. They get a fresh
            // EmptyType as their unavailable marker and no chart.
            default:
                // Unsupported interval.
                statisticType.setUnavailable(new EmptyType());
                break;
        }
    }

    /**
     * Returns the identifier resolved from ElmStatistic.DECLARATIONS when the class was loaded.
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
