/*
 * Declares the statistic operation without a WebService annotation; SharedStatisticService
 * inherits it and publishes it.
 */
package ch.telvaro.step.shared.bi;

import ch.telvaro.step.shared.bi.integration.StatisticType;

import javax.jws.WebMethod;
import javax.jws.WebResult;

/**
 * The Statistic Service.
 */
public interface StatisticService {

	@WebMethod(operationName = "getStatistic")
	@WebResult(name = "StatisticType")
	StatisticType getStatistic(StatisticType statisticType);

}
