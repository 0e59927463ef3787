/*
 * Counts received requests per configured standard within the queried period and returns them as a
 * single donut whose parts are named after the standards. It is a Spring component registered
 * under the operations-by-standards identifier, defaults to the grid interval and advertises
 * period support with an empty list of supported intervals.
 */
package ch.telvaro.step.integration.statistic;

import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.SharedStatistic;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.properties.DorrenoProperties;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Statistic to get the total number of received operations by standard in a given period.
 */
@Component
public class OperationStatistic extends AbstractSharedStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(OperationStatistic.class);

    private static final String IDENTIFIER = SharedStatistic.OPERATIONS_BY_STANDARDS.getIdentifier();

    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;

    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();

    private static final List<String> SUPPORTED_INTERVALS = new ArrayList<>();

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private DorrenoProperties dorrenoProperties;

    @Override
    public void buildStatistic(final StatisticType statistic) {
        // Reset first so the definition reflects this statistic's capabilities and no donut from
        // an earlier build remains before the new one is added.
        reset(statistic);

        getInterval(statistic);
        final LocalDateTime from = getFrom(statistic.getDefinition());
        final LocalDateTime until = getUntil(statistic.getDefinition());

        final StatisticDonutType statisticDonut = new StatisticDonutType();
        // One repository count per standard between the resolved from and until bounds; the
        // standard is upper-cased to find its ProcessType, while the part keeps the configured
        // spelling as its name and carries the count as a float.
        for (String standard : dorrenoProperties.getStandards()) {
            final ProcessType process = ProcessType.fromValue(standard.toUpperCase());
            statisticDonut
                    .getPart()
                    .add(createKeyFloat(standard
                            , requestRepository.countAllByProcessAndReceivetsIsAfterAndReceivetsIsBefore(process.value(), from, until)));
        }
        // Exactly one donut is added, even when no standards are configured, in which case it has
        // no parts.
        statistic.getDonuts().add(statisticDonut);

    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public StatisticInterval getDefaultInterval() {
        return DEFAULT_INTERVAL;
    }

    @Override
    public EmptyType getSupportsPeriod() {
        return SUPPORTS_PERIOD;
    }

    @Override
    public List<String> getSupportedIntervals() {
        return SUPPORTED_INTERVALS;
    }

    public RequestRepository getRequestRepository() {
        return requestRepository;
    }

    public DorrenoProperties getDorrenoProperties() {
        return dorrenoProperties;
    }
}
