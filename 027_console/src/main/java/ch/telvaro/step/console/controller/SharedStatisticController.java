/*
 * Session-scoped statistic controller that plugs the shared statistic service into the common
 * statistic logic of its base class.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.shared.bi.SharedStatisticService;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class SharedStatisticController extends AbstractStatisticController implements StatisticController {
    @Resource
    private SharedStatisticService sharedStatisticService;

    /**
     * Runs after injection, so the base class receives the injected sharedStatisticService.
     */
    @PostConstruct
    public void init() {
        setStatisticService(sharedStatisticService);
    }
}
