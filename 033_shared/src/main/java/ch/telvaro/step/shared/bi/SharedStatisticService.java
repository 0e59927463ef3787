package ch.telvaro.step.shared.bi;

import javax.jws.WebService;

/**
 * The Shared Statistic Service.
 */
@WebService(name = "SharedStatisticService", targetNamespace = "http://www.telvaro.ch/step/core/service")
public interface SharedStatisticService extends StatisticService {

}
