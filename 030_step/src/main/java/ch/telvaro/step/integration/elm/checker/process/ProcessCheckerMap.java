/*
 * Maps each DomainType to a ProcessCheckerService bean whose name is read from a processchecker
 * configuration property, so each domain's implementation, for example AhvFakProcessChecker,
 * LifeProcessChecker or NonLifeProcessChecker, is chosen by configuration. The static map is
 * filled once in build after injection and read through get.
 */
package ch.telvaro.step.integration.elm.checker.process;

import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ProcessCheckerMap {
    /**
     * Static, so it is shared by every instance. Each build call rewrites the same eleven entries.
     */
    private static final Map<DomainType, ProcessCheckerService> map = new HashMap<>();

    /**
     * The bean name comes from the property processchecker.ahv.impl, and each field below uses its
     * own domain key the same way.
     */
    @Resource(name = "${processchecker.ahv.impl}")
    private ProcessCheckerService ahv;
    @Resource(name = "${processchecker.bfs.impl}")
    private ProcessCheckerService bfs;
    @Resource(name = "${processchecker.bvg.impl}")
    private ProcessCheckerService bvg;
    @Resource(name = "${processchecker.fak.impl}")
    private ProcessCheckerService fak;
    @Resource(name = "${processchecker.ktg.impl}")
    private ProcessCheckerService ktg;
    @Resource(name = "${processchecker.tac.impl}")
    private ProcessCheckerService tac;
    @Resource(name = "${processchecker.tas.impl}")
    private ProcessCheckerService tas;
    @Resource(name = "${processchecker.tax.impl}")
    private ProcessCheckerService tax;
    @Resource(name = "${processchecker.tuc.impl}")
    private ProcessCheckerService tuc;
    @Resource(name = "${processchecker.uvg.impl}")
    private ProcessCheckerService uvg;
    @Resource(name = "${processchecker.uvgz.impl}")
    private ProcessCheckerService uvgz;

    /**
     * Runs after all fields are injected, so no put stores an unset field.
     */
    @PostConstruct
    public void build() {
        map.put(DomainType.AHV, ahv);
        map.put(DomainType.BFS, bfs);
        map.put(DomainType.BVG, bvg);
        map.put(DomainType.FAK, fak);
        map.put(DomainType.KTG, ktg);
        map.put(DomainType.TAS, tas);
        map.put(DomainType.TAX, tax);
        map.put(DomainType.TUC, tuc);
        map.put(DomainType.TAC, tac);
        map.put(DomainType.UVG, uvg);
        map.put(DomainType.UVGZ, uvgz);
    }

    public ProcessCheckerService get(DomainType domain) {
        // Returns null for a domain that build did not put.
        return map.get(domain);
    }
}
