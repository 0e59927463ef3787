/*
 * Holds housekeeping settings as one string map per Housekeeping category and reads retention days
 * and the dry-run and xml-only flags from them. getDays and the flag readers dispatch through the
 * private getInteger and getBoolean helpers, which pick the category's map with a switch and parse
 * the entry. getMaximum loops getDays over every category to find the longest retention. Values
 * are expected as Strings, and any lookup or parse failure comes out as IllegalArgumentException.
 * The maps are filled only through the setters shown.
 */
package ch.telvaro.step.integration.properties;

import java.util.Map;

public abstract class AbstractHousekeepingProperties {

    /**
     * Keys looked up inside each category map: days and minimum hold integer strings, dryrun and
     * xmlonly hold boolean strings.
     */
    private static final String DAYS = "days";
    private static final String MINIMUM = "minimum";
    private static final String DRYRUN = "dryrun";
    private static final String XMLONLY = "xmlonly";

    /**
     * Only stored and returned here; getDays, getMaximum and the flag readers do not consult it.
     */
    private boolean enabled;
    /**
     * One settings map per Housekeeping constant, selected by the switch in getInteger and
     * getBoolean; values are cast to String, so a non-string entry fails the read.
     */
    private Map<String,Object> ping;
    private Map<String,Object> unknown;
    private Map<String,Object> prodcase;
    private Map<String,Object> testcase;
    private Map<String,Object> rejected;
    private Map<String,Object> removed;
    private Map<String,Object> expired;
    private Map<String,Object> complete;
    private Map<String,Object> inactive;
    private Map<String,Object> pending;
    private Map<String,Object> aborted;
    private Map<String,Object> lost;

    /**
     * Returns the largest effective retention over all categories and skips any category whose
     * days or minimum cannot be read; if none can be read the result stays 0. Example: PING gives
     * 5, LOST gives 30 and the rest throw, so the result is 30.
     */
    public Integer getMaximum() {
        int maximum = 0;
        for ( Housekeeping element : Housekeeping.values() ) {
            try {
                // A category that throws on this first call jumps to the catch before maximum can
                // change.
                if ( getDays(element) > maximum ) {
                    maximum = getDays(element);
                }
            } catch (Exception e) {
                continue;
            }
        }
        return maximum;
    }

    /**
     * Effective retention is the larger of days and minimum: days 3 with minimum 7 yields 7, and
     * days 10 with minimum 7 yields 10. Throws IllegalArgumentException when either key is missing
     * or not a parsable number.
     */
    public Integer getDays(Housekeeping housekeeping) {
        Integer days = getInteger(housekeeping, DAYS);
        Integer minimum = getInteger(housekeeping, MINIMUM);
        if ( days < minimum ) {
            return minimum;
        } else {
            return days;
        }
    }

    /**
     * A missing dryrun key reads as false because Boolean.parseBoolean(null) is false; only a
     * missing category map or a non-string value throws.
     */
    public boolean isDryrun(Housekeeping housekeeping) {
        return getBoolean(housekeeping, DRYRUN);
    }
    /**
     * Same lookup as isDryrun on the xmlonly key; "true" in any letter case enables it.
     */
    public boolean isXmlOnly(Housekeeping housekeeping) {
        return getBoolean(housekeeping, XMLONLY);
    }

    /**
     * Any failure inside the switch is rethrown as an IllegalArgumentException without the cause:
     * a null map (NullPointerException), a missing key (parseInt of null), a non-string value or
     * non-numeric text.
     */
    private Integer getInteger(Housekeeping housekeeping, String element) {
        try {
            switch ( housekeeping ) {
                case PING:
                    return Integer.parseInt((String) getPing().get(element));
                case UNKNOWN:
                    return Integer.parseInt((String) getUnknown().get(element));
                case PRODCASE:
                    return Integer.parseInt((String) getProdcase().get(element));
                case TESTCASE:
                    return Integer.parseInt((String) getTestcase().get(element));
                case EXPIRED:
                    return Integer.parseInt((String) getExpired().get(element));
                case REJECTED:
                    return Integer.parseInt((String) getRejected().get(element));
                case REMOVED:
                    return Integer.parseInt((String) getRemoved().get(element));
                case COMPLETE:
                    return Integer.parseInt((String) getComplete().get(element));
                case INACTIVE:
                    return Integer.parseInt((String) getInactive().get(element));
                case PENDING:
                    return Integer.parseInt((String) getPending().get(element));
                case ABORTED:
                    return Integer.parseInt((String) getAborted().get(element));
                case LOST:
                    return Integer.parseInt((String) getLost().get(element));
                // IncompatibleClassChangeError is an Error, not an Exception, so it escapes the
                // catch below; it is reached only if a Housekeeping constant has no case.
                default:
                    throw new IncompatibleClassChangeError();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Mirrors getInteger but parses booleans, where any text other than "true" in any letter case
     * gives false instead of failing.
     */
    private Boolean getBoolean(Housekeeping housekeeping, String element) {
        try {
            switch ( housekeeping ) {
                case PING:
                    return Boolean.parseBoolean((String) getPing().get(element));
                case UNKNOWN:
                    return Boolean.parseBoolean((String) getUnknown().get(element));
                case PRODCASE:
                    return Boolean.parseBoolean((String) getProdcase().get(element));
                case TESTCASE:
                    return Boolean.parseBoolean((String) getTestcase().get(element));
                case EXPIRED:
                    return Boolean.parseBoolean((String) getExpired().get(element));
                case REJECTED:
                    return Boolean.parseBoolean((String) getRejected().get(element));
                case REMOVED:
                    return Boolean.parseBoolean((String) getRemoved().get(element));
                case COMPLETE:
                    return Boolean.parseBoolean((String) getComplete().get(element));
                case INACTIVE:
                    return Boolean.parseBoolean((String) getInactive().get(element));
                case PENDING:
                    return Boolean.parseBoolean((String) getPending().get(element));
                case ABORTED:
                    return Boolean.parseBoolean((String) getAborted().get(element));
                case LOST:
                    return Boolean.parseBoolean((String) getLost().get(element));
                default:
                    throw new IncompatibleClassChangeError();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The getters return the stored map itself and are what the switch helpers read, so a category
     * that is queried needs a non-null map.
     */
    public Map<String, Object> getPing() {
        return ping;
    }

    public Map<String, Object> getUnknown() {
        return unknown;
    }

    public Map<String, Object> getProdcase() {
        return prodcase;
    }

    public Map<String, Object> getTestcase() {
        return testcase;
    }

    public Map<String, Object> getRejected() {
        return rejected;
    }

    public Map<String, Object> getRemoved() {
        return removed;
    }

    public Map<String, Object> getExpired() {
        return expired;
    }

    public Map<String, Object> getComplete() {
        return complete;
    }

    public Map<String, Object> getInactive() {
        return inactive;
    }

    public Map<String, Object> getPending() {
        return pending;
    }

    public Map<String, Object> getAborted() {
        return aborted;
    }

    public Map<String, Object> getLost() {
        return lost;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setPing(final Map<String, Object> ping) {
        this.ping = ping;
    }

    public void setUnknown(final Map<String, Object> unknown) {
        this.unknown = unknown;
    }

    public void setProdcase(final Map<String, Object> prodcase) {
        this.prodcase = prodcase;
    }

    public void setTestcase(final Map<String, Object> testcase) {
        this.testcase = testcase;
    }

    public void setRejected(final Map<String, Object> rejected) {
        this.rejected = rejected;
    }

    public void setRemoved(final Map<String, Object> removed) {
        this.removed = removed;
    }

    public void setExpired(final Map<String, Object> expired) {
        this.expired = expired;
    }

    public void setComplete(final Map<String, Object> complete) {
        this.complete = complete;
    }

    public void setInactive(final Map<String, Object> inactive) {
        this.inactive = inactive;
    }

    public void setPending(final Map<String, Object> pending) {
        this.pending = pending;
    }

    public void setAborted(final Map<String, Object> aborted) {
        this.aborted = aborted;
    }

    public void setLost(final Map<String, Object> lost) {
        this.lost = lost;
    }
}
