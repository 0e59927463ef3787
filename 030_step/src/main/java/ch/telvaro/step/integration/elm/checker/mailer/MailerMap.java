/*
 * Maps each DomainType to a MailService bean whose name comes from a mailer configuration
 * property, so each domain's mail implementation is picked by configuration. The static map is
 * filled once in build after injection and read through get.
 */
package ch.telvaro.step.integration.elm.checker.mailer;

import ch.telvaro.step.integration.elm.bi.MailService;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class MailerMap {
    /**
     * Static, so every instance of this component shares it. Repeated build calls overwrite the
     * same eleven entries.
     */
    private static final Map<DomainType, MailService> map = new HashMap<>();

    /**
     * The bean name is resolved from the property mailer.ahv.impl, and each field below uses its
     * own domain key the same way.
     */
    @Resource(name = "${mailer.ahv.impl}")
    private MailService ahv;
    @Resource(name = "${mailer.bfs.impl}")
    private MailService bfs;
    @Resource(name = "${mailer.bvg.impl}")
    private MailService bvg;
    @Resource(name = "${mailer.fak.impl}")
    private MailService fak;
    @Resource(name = "${mailer.ktg.impl}")
    private MailService ktg;
    @Resource(name = "${mailer.tac.impl}")
    private MailService tac;
    @Resource(name = "${mailer.tas.impl}")
    private MailService tas;
    @Resource(name = "${mailer.tax.impl}")
    private MailService tax;
    @Resource(name = "${mailer.tuc.impl}")
    private MailService tuc;
    @Resource(name = "${mailer.uvg.impl}")
    private MailService uvg;
    @Resource(name = "${mailer.uvgz.impl}")
    private MailService uvgz;

    /**
     * Called after injection, so every field is set before it is put.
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

    public MailService get(DomainType domain) {
        // Returns null for a domain without an entry.
        return map.get(domain);
    }
}
