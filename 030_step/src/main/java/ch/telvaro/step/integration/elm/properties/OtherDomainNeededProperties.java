/*
 * Binds per-domain rules about which other domains are needed, from steprx.integration.elm.other,
 * and turns them into lookups keyed by DomainType. Every public query first goes through
 * getProperty to pick the domain's String-to-Object map. checkComplete reads that map's check
 * entry. requiredYearly and requiredEma read a comma-separated domain list and hand it to map,
 * which builds one NeedOtherDomainType per entry. The separate enforce flag is only stored and
 * exposed.
 */
package ch.telvaro.step.integration.elm.properties;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
@ConfigurationProperties("steprx.integration.elm.other")
public class OtherDomainNeededProperties {
    /**
     * Entry names looked up in each domain map: a check flag, plus two comma-separated lists of
     * domain names.
     */
    public static final String CHECK = "check";
    public static final String REQUIRED_YEARLY = "yearly";
    public static final String REQUIRED_EMA = "ema";

    /**
     * The values are Object rather than Boolean because one map mixes a flag with list strings.
     * Each list entry is cast to String when it is read, so a nested or non-string value there
     * would throw a ClassCastException.
     */
    private Map<String, Object> uvg;
    private Map<String, Object> uvgz;
    private Map<String, Object> ktg;
    private Map<String, Object> ahv;
    private Map<String, Object> fak;
    private Map<String, Object> bvg;

    private Map<String, Object> tax;
    private Map<String, Object> tas;
    private Map<String, Object> tac;
    private Map<String, Object> tuc;

    /**
     * Primitive, so it is false unless configured.
     */
    private boolean enforce;

    /**
     * The map for the domain must be bound, because a null map fails on containsKey. The call
     * returns false when check is absent.
     */
    public boolean checkComplete(DomainType domain) {
        Map<String, Object> property = getProperty(domain);
        if (property.containsKey(CHECK)) {
            // Compares against the string "true" case-sensitively. "true" matches, but "TRUE", or
            // a Boolean object stored in the map, does not.
            return property.get(CHECK).equals(Boolean.TRUE.toString());
        }
        return false;
    }

    /**
     * Returns an empty list when the yearly entry is missing, empty or whitespace only. That
     * happens because values starts empty and map then produces nothing.
     */
    public List<NeedOtherDomainType> requiredYearly(DomainType domain) {
        List<String> values = new ArrayList<>();
        Map<String, Object> property = getProperty(domain);
        if (property.containsKey(REQUIRED_YEARLY) && StringUtils.hasText((String) property.get(REQUIRED_YEARLY))) {
            // The split does no trimming. Example: "ahv,fak" becomes ["ahv","fak"], but "ahv, fak"
            // keeps a leading space on " fak".
            values = List.of(((String) property.get(REQUIRED_YEARLY)).split(","));
        }
        return map(values);
    }

    /**
     * Works the same way as requiredYearly, but reads the ema entry instead of the yearly one.
     */
    public List<NeedOtherDomainType> requiredEma(DomainType domain) {
        List<String> values = new ArrayList<>();
        Map<String, Object> property = getProperty(domain);
        if (property.containsKey(REQUIRED_EMA) && StringUtils.hasText((String) property.get(REQUIRED_EMA))) {
            values = List.of(((String) property.get(REQUIRED_EMA)).split(","));
        }
        return map(values);
    }

    /**
     * Builds a fresh list in input order, so duplicates in the configured string produce duplicate
     * entries.
     */
    private List<NeedOtherDomainType> map(List<String> values) {
        List<NeedOtherDomainType> needOtherDomains = new ArrayList<>();
        for (String value : values) {
            NeedOtherDomainType needOtherDomainType = new NeedOtherDomainType();
            // Upper-cases each name before the lookup. For example, "fak" becomes "FAK" and is
            // passed to DomainType.fromValue.
            needOtherDomainType.setDomain(DomainType.fromValue(value.toUpperCase()));
            needOtherDomains.add(needOtherDomainType);
        }
        return needOtherDomains;
    }

    private Map<String, Object> getProperty(DomainType domain) {
        return switch (domain) {
            case UVG -> uvg;
            case UVGZ -> uvgz;
            case KTG -> ktg;
            case AHV -> ahv;
            case FAK -> fak;
            case BVG -> bvg;
            case TAX -> tax;
            case TAS -> tas;
            case TAC -> tac;
            case TUC -> tuc;
            // Reached for any DomainType constant without a case above, so checkComplete and the
            // required lists cannot serve such a domain.
            default -> throw new IllegalStateException("Unexpected value: " + domain);
        };
    }

    public Map<String, Object> getUvg() {
        return uvg;
    }

    public Map<String, Object> getUvgz() {
        return uvgz;
    }

    public Map<String, Object> getKtg() {
        return ktg;
    }

    public Map<String, Object> getAhv() {
        return ahv;
    }

    public Map<String, Object> getFak() {
        return fak;
    }

    public Map<String, Object> getBvg() {
        return bvg;
    }

    public Map<String, Object> getTax() {
        return tax;
    }

    public Map<String, Object> getTas() {
        return tas;
    }

    public Map<String, Object> getTac() {
        return tac;
    }

    public Map<String, Object> getTuc() {
        return tuc;
    }

    public boolean isEnforce() {
        return enforce;
    }

    public void setUvg(final Map<String, Object> uvg) {
        this.uvg = uvg;
    }

    public void setUvgz(final Map<String, Object> uvgz) {
        this.uvgz = uvgz;
    }

    public void setKtg(final Map<String, Object> ktg) {
        this.ktg = ktg;
    }

    public void setAhv(final Map<String, Object> ahv) {
        this.ahv = ahv;
    }

    public void setFak(final Map<String, Object> fak) {
        this.fak = fak;
    }

    public void setBvg(final Map<String, Object> bvg) {
        this.bvg = bvg;
    }

    public void setTax(final Map<String, Object> tax) {
        this.tax = tax;
    }

    public void setTas(final Map<String, Object> tas) {
        this.tas = tas;
    }

    public void setTac(final Map<String, Object> tac) {
        this.tac = tac;
    }

    public void setTuc(final Map<String, Object> tuc) {
        this.tuc = tuc;
    }

    public void setEnforce(final boolean enforce) {
        this.enforce = enforce;
    }
}
