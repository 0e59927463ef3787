/*
 * Session-scoped statistic controller whose behaviour lives in the shared statistic base class. It
 * only supplies the ELM statistic service.
 */
package ch.telvaro.step.console.elm.controller;

import ch.telvaro.step.console.controller.AbstractStatisticController;
import ch.telvaro.step.console.controller.StatisticController;
import ch.telvaro.step.shared.elm.bi.ElmStatisticService;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class ElmStatisticController extends AbstractStatisticController implements StatisticController {

    @Resource
    private ElmStatisticService elmStatisticService;


    /**
     * Runs after injection, so the injected service is available when it is passed to the base
     * class.
     */
    @PostConstruct
    public void init() {
        setStatisticService(elmStatisticService);
    }
}
