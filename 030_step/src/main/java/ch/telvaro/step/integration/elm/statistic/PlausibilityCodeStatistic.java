/*
 * Counts ELM producer notifications per plausibility code inside a from–until window and shapes
 * the counts as the requested interval asks. buildStatistic resets the statistic, reads interval
 * and bounds through the inherited helpers, and fetches the codes in the window. For each code it
 * then either counts rows (grid, pie), maps aggregate rows from the repository through
 * getEntriesInteger (hour, day of month, month, year), or loads the notifications and groups them
 * in memory (day of week, aligned week). Each listed interval appends one grid, donut or chart. An
 * unlisted interval instead marks the statistic unavailable, and every query is limited to
 * ProcessType.ELM.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.repository.ProducernotificationStatisticRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticGridType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.math.BigInteger;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PlausibilityCodeStatistic extends AbstractElmStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(PlausibilityCodeStatistic.class);

    private static final String IDENTIFIER = ElmStatistic.PLAUSIBILITY_CODES.getIdentifier();
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.PIE;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * Assigned once at class load, so getSupportedIntervals returns this same list object on every
     * call.
     */
    private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

    @Resource
    private ProducernotificationStatisticRepository producernotificationStatisticRepository;

    public PlausibilityCodeStatistic() {

    }

    @Override
    public void buildStatistic(StatisticType statisticType) {
        // reset runs before the interval and bounds are read and before any grid, donut or chart
        // is appended.
        reset(statisticType);

        StatisticInterval interval = getInterval(statisticType);
        LocalDateTime from = getFrom(statisticType.getDefinition());
        LocalDateTime until = getUntil(statisticType.getDefinition());

        // Codes are fetched once and every branch loops over them. With no codes, the grid, donut
        // or chart is added empty; CHART_BY_YEAR also needs the first and last notifications and
        // adds an empty chart when either is missing.
        List<BigInteger> codes = producernotificationStatisticRepository.getCodes(from, until,
                ProcessType.ELM.value());
        // A null interval makes this switch throw NullPointerException, and an interval without a
        // case reaches default.
        switch (interval) {
        case GRID: {
            StatisticGridType statisticGridType = new StatisticGridType();
            for (BigInteger code : codes) {
                // Spring Data derives IsAfter and IsBefore as strict comparisons, so a
                // notification received exactly at from or at until is not counted.
                int rows = producernotificationStatisticRepository.countAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(
                        code, ProcessType.ELM.value(), from, until);
                // One grid line per code, keyed by its decimal text: code 1234 with 7 matching
                // notifications gives the line "1234" → 7.
                statisticGridType.getLine().add(createKeyValue(String.valueOf(code), rows));
            }
            statisticType.getGrids().add(statisticGridType);
            break;
        }
        case PIE: {
            StatisticDonutType statisticDonutType = new StatisticDonutType();
            for (BigInteger code : codes) {
                int rows = producernotificationStatisticRepository.countAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(
                        code, ProcessType.ELM.value(), from, until);
                // Same per-code counts as the grid, stored as float parts so the donut can size
                // its slices.
                statisticDonutType.getPart().add(createKeyFloat(String.valueOf(code), rows));
            }
            statisticType.getDonuts().add(statisticDonutType);
            break;
        }
        case CHART_BY_HOUR_OF_DAY: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                // countByHour returns raw Object[] rows, which getEntriesInteger converts before
                // createEntriesHoursByDay builds the bar labelled with the code.
                List<Object[]> integers = producernotificationStatisticRepository
                        .countByHour(code, ProcessType.ELM.value(), from, until);
                statisticChartType.getBars()
                        .add(createEntriesHoursByDay(String.valueOf(code), getEntriesInteger(integers)));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_DAY_OF_WEEK: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                // Loads every matching notification and groups by the weekday of its request's
                // receive timestamp, so days without notifications are absent: two Monday and one
                // Friday notification give {MONDAY=2, FRIDAY=1}.
                Map<DayOfWeek, Long> map = producernotificationStatisticRepository
                        .findAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(code,
                                ProcessType.ELM.value(), from, until)
                        .stream()
                        .collect(Collectors.groupingBy(e -> e.getRequest().getReceivets().getDayOfWeek(),
                                Collectors.counting()));
                statisticChartType.getBars().add(createEntriesDayOfWeek(String.valueOf(code), map));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_DAY_OF_MONTH: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                // Aggregated per day by the repository query and converted the same way as the
                // hourly rows.
                List<Object[]> integers = producernotificationStatisticRepository.countByDay(code,
                        ProcessType.ELM.value(), from, until);
                statisticChartType.getBars()
                        .add(createEntriesDayOfMonth(String.valueOf(code), getEntriesInteger(integers)));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_WEEK_OF_MONTH: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                Map<Integer, Long> map = producernotificationStatisticRepository
                        .findAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(code,
                                ProcessType.ELM.value(), from, until)
                        .stream()
                        .collect(Collectors.groupingBy(
                                e -> e.getRequest().getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH),
                                Collectors.counting()));
                statisticChartType.getBars().add(createEntriesWeekOfMonth(String.valueOf(code), map));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_WEEK_OF_YEAR: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                Map<Integer, Long> map = producernotificationStatisticRepository
                        .findAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(code,
                                ProcessType.ELM.value(), from, until)
                        .stream()
                        .collect(Collectors.groupingBy(
                                e -> e.getRequest().getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR),
                                Collectors.counting()));
                statisticChartType.getBars().add(createEntriesWeekOfYear(String.valueOf(code), map));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_MONTH: {
            StatisticChartType statisticChartType = new StatisticChartType();
            for (BigInteger code : codes) {
                // Monthly aggregation comes from the repository query, and the rows are converted
                // by getEntriesInteger as in the other aggregate cases.
                List<Object[]> integers = producernotificationStatisticRepository.countByMonth(code,
                        ProcessType.ELM.value(), from, until);
                statisticChartType.getBars().add(createEntriesByMonth(String.valueOf(code), getEntriesInteger(integers)));
            }
            statisticType.getCharts().add(statisticChartType);
            break;
        }
        case CHART_BY_YEAR: {
            StatisticChartType statisticChartType = new StatisticChartType();
            // The year span for the bars comes from the earliest ELM notification after from and
            // the latest before until, regardless of code: receive times in 2019 and 2022 pass
            // 2019 and 2022 to every bar.
            Producernotification first = producernotificationStatisticRepository
                    .findFirstByRequest_ProcessAndRequest_ReceivetsIsAfterOrderByRequest_Receivets(
                            ProcessType.ELM.value(),
                            from);
            Producernotification last = producernotificationStatisticRepository
                    .findFirstByRequest_ProcessAndRequest_ReceivetsIsBeforeOrderByRequest_ReceivetsDesc(
                            ProcessType.ELM.value(), until);
            // If no ELM notification falls in the window, either bound is null and an empty chart
            // is added.
            if (first != null && last != null) {
                for (BigInteger code : codes) {
                    List<Object[]> integers = producernotificationStatisticRepository.countByYear(code,
                            ProcessType.ELM.value(), from, until);
                    statisticChartType.getBars().add(createEntriesByYear(String.valueOf(code),
                            getEntriesInteger(integers), first.getRequest().getReceivets().getYear(),
                            last.getRequest().getReceivets().getYear()));
                }
                statisticType.getCharts().add(statisticChartType);
            } else {
                statisticType.getCharts().add(statisticChartType);
            }
            break;
        }
        default:
            // No grid, donut or chart is added; the statistic only carries the unavailable marker.
            statisticType.setUnavailable(new EmptyType());
        }
    }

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

    public ProducernotificationStatisticRepository getProducernotificationStatisticRepository() {
        return producernotificationStatisticRepository;
    }
}
