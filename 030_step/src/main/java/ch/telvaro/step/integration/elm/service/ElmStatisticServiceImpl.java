/*
 * Fills a requested statistic in place: the registry entry for its definition identifier builds
 * into the same object. Any exception, from lookup or building, marks it unavailable with an empty
 * marker, and the same object is always returned.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.statistic.AbstractElmStatistic;
import ch.telvaro.step.integration.elm.statistic.ElmStatisticRegistry;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.bi.ElmStatisticService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElmStatisticServiceImpl implements ElmStatisticService {

    @Resource
    private ElmStatisticRegistry elmStatisticRegistry;

    public StatisticType getStatistic(StatisticType statisticType) {
        try{
            AbstractElmStatistic statistic = elmStatisticRegistry.getStatistic(statisticType.getDefinition().getIdentifier());
            statistic.buildStatistic(statisticType);
        }catch (Exception e){
            // Fields that buildStatistic set before throwing are not cleared.
            statisticType.setUnavailable(new EmptyType());
        }
        return statisticType;
    }
}
