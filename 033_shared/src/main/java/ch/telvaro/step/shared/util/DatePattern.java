package ch.telvaro.step.shared.util;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;

/**
 * Date and time formats used for display, export file names and stored period codes.
 */
public final class DatePattern {

    /**
     * Date as shown to users, e.g. 31.01.2024.
     */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /**
     * Date as stored in codes such as "code;from;until", e.g. 2024-01-31.
     */
    public static final DateTimeFormatter DATE_DB = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Date and time, seconds optional when parsing.
     */
    public static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm[:ss]");
    public static final DateTimeFormatter DATETIME_WITH_S = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    public static final DateTimeFormatter DATETIME_WITH_COLON_S = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    /**
     * Date and time usable in a file name, e.g. 20240131_235959.
     */
    public static final DateTimeFormatter DATETIME_AS_STRING = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
    /**
     * Month and year, e.g. 01.2024; parsing gives the first day of the month.
     */
    public static final DateTimeFormatter MONTH_YEAR = new DateTimeFormatterBuilder()
            .appendPattern("MM.yyyy")
            .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
            .toFormatter();

    private DatePattern() {
    }
}
