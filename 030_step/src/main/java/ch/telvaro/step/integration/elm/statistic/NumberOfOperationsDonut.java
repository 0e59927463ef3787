/*
 * Counts ELM requests per operation over the period between from and until and shows them as a
 * single donut. The donut has three parts: ping, declareSalary and getResultFromDeclareSalary.
 * buildStatistic adds this same donut whatever interval is requested, so it never marks the
 * statistic unavailable. Each part has a fixed key string and its own repository count, filtered
 * by the ELM process and one operation value.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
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
 * Statistic regarding amount of requests per operation of {@link ProcessType#ELM}.
 */
@Component
public class NumberOfOperationsDonut extends AbstractElmStatistic
{
    private static final Logger LOG = LoggerFactory.getLogger(NumberOfOperationsDonut.class);

    private static final String IDENTIFIER = ElmStatistic.OPERATIONS_DONUT.getIdentifier();

    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * Never filled here, so getSupportedIntervals returns an empty list.
     */
    private static final List<String> SUPPORTED_INTERVALS = new ArrayList<>();

    /**
     * Counts come from requests, not from salary declarations as in the other statistics.
     */
    @Resource
    private RequestRepository requestRepository;

    @Override
    public void buildStatistic(final StatisticType statisticType)
    {
        reset(statisticType);
        getInterval(statisticType);
        final LocalDateTime from = getFrom(statisticType.getDefinition());
        final LocalDateTime until = getUntil(statisticType.getDefinition());

        final StatisticDonutType donut = new StatisticDonutType();
        // The three parts are always added in this order, even when an operation has no requests
        // in the period; each costs one separate count query.
        donut.getPart().add(createKeyFloat("operation.ping",
                requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.PING.value(), from, until)));
        donut.getPart().add(createKeyFloat("operation.declareSalary",
                requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.DECLARE_SALARY.value(), from, until)));
        donut.getPart().add(createKeyFloat("operation.getResultFromDeclareSalary",
                requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.GET_RESULT_FROM_DECLARE_SALARY.value(), from, until)));
        statisticType.getDonuts().add(donut);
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
    public RequestRepository getRequestRepository()
    {
        return requestRepository;
    }
}
