package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.statistic.AbstractStatistic;
import ch.telvaro.step.integration.statistic.SharedStatisticRegistry;
import ch.telvaro.step.shared.bi.SharedStatisticService;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticType;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Class implements the SharedStatistic Webservice
 *
 */
@Service
public class SharedStatisticServiceImpl implements SharedStatisticService {


    @Resource
    private SharedStatisticRegistry statisticRegistry;


    /**
     * Retrieve Statistic (based on Id and Grain) from the Shared-Statistic-Store
     *
     * @param statisticType StatisticType (based on Request/Response XSD Type)
     * @return Status of Statistic
     */
    public StatisticType getStatistic(StatisticType statisticType) {
        try {
            // Any failure, including an unknown identifier or an error while building, marks the
            // statistic unavailable instead of propagating.
            AbstractStatistic statistic = this.statisticRegistry.getStatistic(statisticType.getDefinition().getIdentifier());
            statistic.buildStatistic(statisticType);
        } catch (Exception e) {
            statisticType.setUnavailable(new EmptyType());
        }

        // The same object that was passed in is always returned, filled in or marked unavailable.
        return statisticType;
    }

}
