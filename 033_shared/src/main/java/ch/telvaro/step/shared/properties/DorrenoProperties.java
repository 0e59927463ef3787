/*
 * Spring binds steprx.dorreno.* through these setters; a property left unset keeps its field null.
 */
package ch.telvaro.step.shared.properties;

import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Dorreno standards served (steprx.dorreno.standards, e.g. elm) and the domains per standard
 * (steprx.dorreno.domains.elm, e.g. ahv,fak,uvg).
 */
@Component
@ConfigurationProperties("steprx.dorreno")
public class DorrenoProperties {

    private List<String> standards;
    /**
     * Keys are standard names; nothing here checks that they match the standards list.
     */
    private Map<String, List<String>> domains;

    public List<String> getStandards() {
        return standards;
    }

    public void setStandards(final List<String> standards) {
        this.standards = standards;
    }

    public Map<String, List<String>> getDomains() {
        return domains;
    }

    public void setDomains(final Map<String, List<String>> domains) {
        this.domains = domains;
    }
}
