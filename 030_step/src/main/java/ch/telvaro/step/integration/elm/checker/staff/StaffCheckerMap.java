/*
 * Holds one staff checker per declaration domain so callers can fetch the checker for a given
 * domain. Each checker bean is chosen by name through a property, so configuration alone can
 * switch a domain to another checker, for example the empty one. The lookup map is filled once,
 * after injection.
 */
package ch.telvaro.step.integration.elm.checker.staff;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.StaffCheckerService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class StaffCheckerMap {

    private Map<DomainType, StaffCheckerService> map = new HashMap<>();

    /**
     * The placeholder resolves to a bean name, and injection fails if no bean has that name.
     */
    @Resource(name = "${staffchecker.ahv.impl}")
    private StaffCheckerService ahv;

    @Resource(name = "${staffchecker.bfs.impl}")
    private StaffCheckerService bfs;

    @Resource(name = "${staffchecker.bvg.impl}")
    private StaffCheckerService bvg;

    @Resource(name = "${staffchecker.fak.impl}")
    private StaffCheckerService fak;

    @Resource(name = "${staffchecker.ktg.impl}")
    private StaffCheckerService ktg;

    @Resource(name = "${staffchecker.tac.impl}")
    private StaffCheckerService tac;

    @Resource(name = "${staffchecker.tas.impl}")
    private StaffCheckerService tas;

    @Resource(name = "${staffchecker.tax.impl}")
    private StaffCheckerService tax;

    @Resource(name = "${staffchecker.uvg.impl}")
    private StaffCheckerService uvg;

    @Resource(name = "${staffchecker.uvgz.impl}")
    private StaffCheckerService uvgz;

    @PostConstruct
    public void build() {
        map.put(DomainType.AHV, ahv);
        map.put(DomainType.BFS, bfs);
        map.put(DomainType.BVG, bvg);
        map.put(DomainType.FAK, fak);
        map.put(DomainType.KTG, ktg);
        map.put(DomainType.TAS, tas);
        map.put(DomainType.TAX, tax);
        map.put(DomainType.TAC, tac);
        map.put(DomainType.UVG, uvg);
        map.put(DomainType.UVGZ, uvgz);
    }

    public StaffCheckerService get(DomainType domain) {
        // Returns null for any domain that build did not put into the map.
        return map.get(domain);
    }
}
