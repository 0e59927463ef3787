/*
 * Binds the per-domain duplicate-handling flags under step.integration.elm.duplicate and answers,
 * for a given DomainType, whether duplicates are ignored. Each of the ten domains has its own
 * String-to-Boolean map, which Spring fills through the setters. ignoreDuplicate selects that map
 * through getProperty and reads its ignore entry. When the entry is missing, it falls back to
 * true.
 */
package ch.telvaro.step.integration.elm.properties;

import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.duplicate")
public class DuplicateProperties {
    /**
     * Key looked up in each domain map by ignoreDuplicate.
     */
    public static final String IGNORE = "ignore";

    private Map<String, Boolean> ahv;
    private Map<String, Boolean> fak;

    private Map<String, Boolean> uvg;
    private Map<String, Boolean> uvgz;
    private Map<String, Boolean> ktg;
    private Map<String, Boolean> bvg;

    private Map<String, Boolean> tax;
    private Map<String, Boolean> tas;
    private Map<String, Boolean> tac;
    private Map<String, Boolean> tuc;

    /**
     * Precondition: the map for the requested domain must be bound, because a null map makes
     * containsKey throw a NullPointerException. Example: uvg={ignore=false} returns false, uvg={}
     * returns true, and uvg={ignore=true} returns true.
     */
    public boolean ignoreDuplicate(DomainType domain) {
        Map<String, Boolean> property = getProperty(domain);
        if (property.containsKey(IGNORE)) {
            // The Boolean is auto-unboxed here, so a key that is present but holds null would fail
            // with a NullPointerException.
            return property.get(IGNORE);
        }
        return true;
    }

    private Map<String, Boolean> getProperty(DomainType domain) {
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
            // Reached for any DomainType constant not listed above, so a domain without a case
            // here cannot be queried.
            default -> throw new IllegalStateException("Unexpected value: " + domain);
        };
    }

    public Map<String, Boolean> getAhv() {
        return ahv;
    }

    public Map<String, Boolean> getFak() {
        return fak;
    }

    public Map<String, Boolean> getUvg() {
        return uvg;
    }

    public Map<String, Boolean> getUvgz() {
        return uvgz;
    }

    public Map<String, Boolean> getKtg() {
        return ktg;
    }

    public Map<String, Boolean> getBvg() {
        return bvg;
    }

    public Map<String, Boolean> getTax() {
        return tax;
    }

    public Map<String, Boolean> getTas() {
        return tas;
    }

    public Map<String, Boolean> getTac() {
        return tac;
    }

    public Map<String, Boolean> getTuc() {
        return tuc;
    }

    public void setAhv(final Map<String, Boolean> ahv) {
        this.ahv = ahv;
    }

    public void setFak(final Map<String, Boolean> fak) {
        this.fak = fak;
    }

    public void setUvg(final Map<String, Boolean> uvg) {
        this.uvg = uvg;
    }

    public void setUvgz(final Map<String, Boolean> uvgz) {
        this.uvgz = uvgz;
    }

    public void setKtg(final Map<String, Boolean> ktg) {
        this.ktg = ktg;
    }

    public void setBvg(final Map<String, Boolean> bvg) {
        this.bvg = bvg;
    }

    public void setTax(final Map<String, Boolean> tax) {
        this.tax = tax;
    }

    public void setTas(final Map<String, Boolean> tas) {
        this.tas = tas;
    }

    public void setTac(final Map<String, Boolean> tac) {
        this.tac = tac;
    }

    public void setTuc(final Map<String, Boolean> tuc) {
        this.tuc = tuc;
    }
}
