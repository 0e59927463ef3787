/*
 * Serves as the base for statistics that fill a StatisticType result: subclasses supply the
 * identifier, default interval, supported intervals, period marker and build step, and the helpers
 * here do the shared work. A build is expected to call reset first, then resolve the interval and
 * the period bounds from the definition. Query rows of key and count become a map through
 * getEntriesInteger, and the createEntries methods turn such maps into bar charts with one bar per
 * fixed slot, filling slots without data with zero.
 */
package ch.telvaro.step.integration.statistic;

import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.KeyFloatType;
import ch.telvaro.step.shared.bi.integration.KeyIntegerType;
import ch.telvaro.step.shared.bi.integration.KeyValueType;
import ch.telvaro.step.shared.bi.integration.StatisticChartBarType;
import ch.telvaro.step.shared.bi.integration.StatisticDefinitionType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class to calculate a statistic.
 * <p/>
 * Subclasses of this class are only accessible from the {@link SharedStatisticRegistry}
 * if they extend {@link AbstractSharedStatistic} and are Spring managed.
 */
public abstract class AbstractStatistic {

    /**
     * This method will be called in {@link AbstractSharedStatistic#register()} in the method that has
     * the {@link PostConstruct} annotation.
     *
     * @return Identifier of the {@link AbstractSharedStatistic} subclass
     */
    public abstract String getIdentifier();

    /**
     * Get the default {@link StatisticInterval} which will be used when none is used in the {@link StatisticType}
     * definition queried.
     *
     * @return default Interval
     */
    public abstract StatisticInterval getDefaultInterval();

    /**
     * Return the supported list of {@link StatisticInterval} which can be queried with the {@link StatisticType} definition.
     *
     * @return supported intervals
     */
    public abstract List<String> getSupportedIntervals();

    /**
     * Marker set as supported period on the statistic definition.
     */
    public abstract EmptyType getSupportsPeriod();

    /**
     * Build the statistic with the queried interval  in the statistic definition.
     */
    public abstract void buildStatistic(StatisticType statistic);

    /**
     * Set the supported period and intervals on the definition and remove all grids, charts, donuts
     * and the unavailable marker.
     */
    public void reset(final StatisticType statistic) {
        // Mutates the passed StatisticType in place; the supported intervals are cleared before
        // being added so that repeated builds on the same object do not pile up duplicates.
        statistic
                .getDefinition()
                .setSupportedPeriod(getSupportsPeriod());
        statistic
                .getDefinition()
                .getSupportedIntervals().clear();
        statistic
                .getDefinition()
                .getSupportedIntervals().addAll(getSupportedIntervals());
        // Clearing every result list and the unavailable flag lets the same object be rebuilt
        // without leftovers from a previous run.
        statistic.getGrids().clear();
        statistic.getCharts().clear();
        statistic.getDonuts().clear();
        statistic.setUnavailable(null);
    }

    /**
     * Get the interval on the query definition or the default if none is provided.
     */
    public StatisticInterval getInterval(final StatisticType statistic) {
        // An interval named in the query wins and is looked up by name through StatisticInterval;
        // only a missing one falls back to the subclass default.
        if (statistic.getDefinition().getInterval() != null) {
            return StatisticInterval.getStatisticInterval(statistic.getDefinition().getInterval());
        }
        return getDefaultInterval();
    }

    protected LocalDateTime getFrom(final StatisticDefinitionType definitionType) {
        // The from value is used only when the definition is flagged as a period and carries it; a
        // non-period definition gets the fixed early bound below even if from is set.
        if (definitionType.isPeriod() && definitionType.getFrom() != null) {
            return XMLUtils.getLocalDateTime(definitionType.getFrom());
        }
        return LocalDateTime.of(2000, 1, 1, 0, 0);
    }

    protected LocalDateTime getUntil(final StatisticDefinitionType definitionType) {
        // Mirrors getFrom: until is honoured only for period queries, otherwise the fixed late
        // bound below is returned.
        if (definitionType.isPeriod() && definitionType.getUntil() != null) {
            return XMLUtils.getLocalDateTime(definitionType.getUntil());
        }
        return LocalDateTime.of(2099, 12, 31, 23, 59);
    }

    /**
     * Each row must hold an Integer key at index 0 and a Long count at index 1, or the casts throw
     * ClassCastException; when two rows share a key the later count replaces the earlier, and an
     * empty list gives an empty map.
     */
    protected Map<Integer, Long> getEntriesInteger(final List<Object[]> entries) {
        final Map<Integer, Long> map = new HashMap<>();
        List<Object[]> counts = entries;
        for (Object[] count : counts) {
            final Integer hour = (Integer) count[0];
            final Long countValue = (Long) count[1];

            map.put(hour, countValue);
        }
        return map;
    }

    protected StatisticChartBarType createEntriesHoursByDay(final String title, final Map<Integer, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Always emits 24 bars named 0 to 23 in order; missing hours become 0, keys outside that
        // range are ignored, and Math.toIntExact throws ArithmeticException for a count beyond the
        // int range. For example entries {9=4} give bar 9 with 4 and the other 23 bars at 0.
        for (int i = 0; i < 24; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(i), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesDayOfMonth(final String title, final Map<Integer, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Bars 1 to 31 are emitted whatever the month length.
        for (int i = 1; i <= 31; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(i), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesDayOfWeek(final String title, final Map<DayOfWeek, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Follows DayOfWeek declaration order, MONDAY to SUNDAY, naming each bar by the
        // lower-cased enum name such as monday; the map is keyed by DayOfWeek rather than a
        // number.
        for (DayOfWeek day : DayOfWeek.values()) {
            bar.getBar()
                    .add(createKeyInteger(day.name().toLowerCase(), Math.toIntExact(entries.containsKey(day) ? entries.get(day) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesWeekOfMonth(final String title, final Map<Integer, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Only week numbers 1 to 5 get bars, so a count stored under 0 or 6 is dropped.
        for (int i = 1; i <= 5; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(i), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesWeekOfYear(final String title, final Map<Integer, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        for (int i = 1; i <= 53; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(i), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesByMonth(final String title, final Map<Integer, Long> entries) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Map keys are month numbers 1 to 12 while bar names come from Month.of, so key 3 becomes
        // a bar named march.
        for (int i = 1; i <= 12; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(Month.of(i)).toLowerCase(), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    protected StatisticChartBarType createEntriesByYear(final String title, final Map<Integer, Long> entries, final int from, final int until) {
        final StatisticChartBarType bar = new StatisticChartBarType();
        bar.setKey(title);
        // Both bounds are inclusive, so from 5 until 7 gives bars 5, 6 and 7; when from exceeds
        // until no bars are added.
        for (int i = from; i <= until; i++) {
            bar
                    .getBar()
                    .add(createKeyInteger(String.valueOf(i), Math.toIntExact(entries.containsKey(i) ? entries.get(i) : 0)));
        }
        return bar;
    }

    /**
     * Stores the int as its decimal string, unlike createKeyInteger which keeps it numeric.
     */
    protected KeyValueType createKeyValue(final String key, final int value) {
        final KeyValueType keyValueType = new KeyValueType();
        keyValueType.setName(key);
        keyValueType.setValue(String.valueOf(value));
        return keyValueType;
    }

    protected KeyIntegerType createKeyInteger(final String key, final int value) {
        final KeyIntegerType keyIntegerType = new KeyIntegerType();
        keyIntegerType.setName(key);
        keyIntegerType.setValue(value);
        return keyIntegerType;
    }

    protected KeyFloatType createKeyFloat(final String key, final float value) {
        final KeyFloatType keyFloatType = new KeyFloatType();
        keyFloatType.setName(key);
        keyFloatType.setValue(value);
        return keyFloatType;
    }
}
