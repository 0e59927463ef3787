/*
 * Holds statistic settings bound through the setters of subclasses such as
 * SharedStatisticsProperties under steprx.console.shared.statistics. statistics lists the names,
 * and statistic maps each title to a small map whose type and interval entries the read methods
 * return.
 */
package ch.telvaro.step.console.properties;

import java.util.List;
import java.util.Map;

public abstract class AbstractStatisticsProperties {

    private static final String TYPE = "type";
    private static final String INTERVAL = "interval";

    /**
     * This list contains all available <code>statistic</code> names.
     */
    protected List<String> statistics;

    /**
     * Maps a statistic title to its <code>type</code> and <code>interval</code>.
     */
    protected Map<String, Map<String, String>> statistic;

    /**
     * title must be a key of statistic; otherwise the outer get returns null and the inner get
     * throws a NullPointerException.
     */
    public String readType(String title) {
        return statistic.get(title).get(TYPE);
    }

    public String readInterval(String title) {
        return statistic.get(title).get(INTERVAL);
    }

    public List<String> getStatistics() {
        return statistics;
    }

    public Map<String, Map<String, String>> getStatistic() {
        return statistic;
    }

    public void setStatistics(final List<String> statistics) {
        this.statistics = statistics;
    }

    public void setStatistic(final Map<String, Map<String, String>> statistic) {
        this.statistic = statistic;
    }
}
