/*
 * Builds an ELM statistic whose only output is a donut with no parts. buildStatistic resets the
 * given statistic, reads its interval and its from and until bounds through the inherited helpers,
 * then appends one empty StatisticDonutType. The identifier, default interval, period marker and
 * interval list are fixed static values shared by every instance.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class NumberOfVersionDonut extends AbstractElmStatistic {

    private static final Logger LOG = LoggerFactory.getLogger(NumberOfVersionDonut.class);

    private static final String IDENTIFIER = ElmStatistic.VERSIONS_DONUT.getIdentifier();
    private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.PIE;
    private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
    /**
     * Starts empty and nothing here adds to it, so getSupportedIntervals returns an empty list,
     * and every call returns this same mutable instance.
     */
    private static final List<String> SUPPORTED_INTERVALS = new ArrayList<>();

    @Resource
    private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

    public NumberOfVersionDonut() {

    }

    @Override
    public void buildStatistic(StatisticType statisticType) {
        // The reset inherited from AbstractElmStatistic runs before anything is added, and the
        // donut is appended only after it.
        reset(statisticType);

        getInterval(statisticType);
        getFrom(statisticType.getDefinition());
        getUntil(statisticType.getDefinition());

        // The donut gets no parts, so callers see a donut entry with nothing to plot.
        StatisticDonutType statisticDonutType = new StatisticDonutType();
        statisticType.getDonuts().add(statisticDonutType);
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

    public SalarydeclarationStatisticRepository getSalarydeclarationStatisticRepository() {
        return salarydeclarationStatisticRepository;
    }
}
