/*
 * Maps each domain type to the contract checker bean named in its contractchecker.<domain>.impl
 * property, so the implementation used for a domain can be swapped through configuration. build
 * fills the map once after injection, and get looks a checker up by domain.
 */
package ch.telvaro.step.integration.elm.checker.contract;

import ch.telvaro.step.integration.elm.bi.ElmContractChecker;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ContractCheckerMap {

    /**
     * The map is static and so shared by every instance; a second instance's build would overwrite
     * the entries with its own beans.
     */
    private static final Map<DomainType, ElmContractChecker> map = new HashMap<DomainType, ElmContractChecker>();

    // --- Resolve spring properties
    // Contract checker
    @Resource(name = "${contractchecker.ahv.impl}")
    private ElmContractChecker ahv;

    @Resource(name = "${contractchecker.bfs.impl}")
    private ElmContractChecker bfs;

    @Resource(name = "${contractchecker.bvg.impl}")
    private ElmContractChecker bvg;

    @Resource(name = "${contractchecker.fak.impl}")
    private ElmContractChecker fak;

    @Resource(name = "${contractchecker.ktg.impl}")
    private ElmContractChecker ktg;

    @Resource(name = "${contractchecker.tac.impl}")
    private ElmContractChecker tac;

    @Resource(name = "${contractchecker.tas.impl}")
    private ElmContractChecker tas;

    @Resource(name = "${contractchecker.tax.impl}")
    private ElmContractChecker tax;

    @Resource(name = "${contractchecker.tuc.impl}")
    private ElmContractChecker tuc;

    @Resource(name = "${contractchecker.uvg.impl}")
    private ElmContractChecker uvg;

    @Resource(name = "${contractchecker.uvgz.impl}")
    private ElmContractChecker uvgz;

    /**
     * Runs after the resources are injected. A get call before this returns null.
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

    /**
     * Returns null for a domain that build did not register.
     */
    public ElmContractChecker get(DomainType domain) {
        return map.get(domain);
    }
}
