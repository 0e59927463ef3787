/*
 * Maps each DomainType to a DialogCheckerService bean whose name is read from a configuration
 * property, so the checker for each domain, for example BvgDialogChecker or the no-op
 * NoDialogChecker, is chosen by configuration. The map is filled once in build after injection,
 * and get reads it.
 */
package ch.telvaro.step.integration.elm.checker.dialog;

import ch.telvaro.step.integration.elm.bi.DialogCheckerService;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class DialogCheckerMap {
    /**
     * Static, so every instance of this component shares one map. Each build call overwrites the
     * same eleven entries.
     */
    private static final Map<DomainType, DialogCheckerService> map = new HashMap<>();

    /**
     * The bean name is resolved from the property dialogchecker.ahv.impl, and each field below
     * follows the same pattern with its own domain key.
     */
    @Resource(name = "${dialogchecker.ahv.impl}")
    private DialogCheckerService ahv;
    @Resource(name = "${dialogchecker.bfs.impl}")
    private DialogCheckerService bfs;
    @Resource(name = "${dialogchecker.bvg.impl}")
    private DialogCheckerService bvg;
    @Resource(name = "${dialogchecker.fak.impl}")
    private DialogCheckerService fak;
    @Resource(name = "${dialogchecker.ktg.impl}")
    private DialogCheckerService ktg;
    @Resource(name = "${dialogchecker.tac.impl}")
    private DialogCheckerService tac;
    @Resource(name = "${dialogchecker.tas.impl}")
    private DialogCheckerService tas;
    @Resource(name = "${dialogchecker.tax.impl}")
    private DialogCheckerService tax;
    @Resource(name = "${dialogchecker.tuc.impl}")
    private DialogCheckerService tuc;
    @Resource(name = "${dialogchecker.uvg.impl}")
    private DialogCheckerService uvg;
    @Resource(name = "${dialogchecker.uvgz.impl}")
    private DialogCheckerService uvgz;

    /**
     * Runs after all eleven fields are injected, so each put stores a resolved bean.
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

    public DialogCheckerService get(DomainType domain) {
        // Returns null for a domain that build did not put.
        return map.get(domain);
    }
}
