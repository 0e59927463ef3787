/*
 * Exposes the inherited StatisticService operations as a web service in the elm namespace, adding
 * none.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.StatisticService;

import javax.jws.WebService;

@WebService(name = "ElmStatisticService", targetNamespace = "http://www.vendor.example/step/elm")
public interface ElmStatisticService extends StatisticService {
    
}
