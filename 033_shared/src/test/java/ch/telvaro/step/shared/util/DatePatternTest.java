package ch.telvaro.step.shared.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class DatePatternTest {

    @Test
    void parsesTheDisplayedAndStoredForms() {
        assertEquals(LocalDate.of(2024, 1, 31), LocalDate.parse("31.01.2024", DatePattern.DATE));
        assertEquals(LocalDate.of(2024, 1, 31), LocalDate.from(DatePattern.DATE_DB.parse("2024-01-31")));
        // month values get the first day of the month
        assertEquals(LocalDate.of(2024, 3, 1), LocalDate.parse("03.2024", DatePattern.MONTH_YEAR));
        // a date time rendered with seconds is read back by DATETIME, which also takes it without
        LocalDateTime time = LocalDateTime.of(2024, 1, 31, 23, 59, 58);
        assertEquals(time, LocalDateTime.parse(DatePattern.DATETIME_WITH_S.format(time), DatePattern.DATETIME));
        assertEquals(time.withSecond(0), LocalDateTime.parse("31.01.2024 23:59", DatePattern.DATETIME));
        // the export file name part has no characters a file name cannot hold
        assertFalse(DatePattern.DATETIME_AS_STRING.format(time).matches(".*[:/\\\\ .].*"));
        assertNotEquals(DatePattern.DATE.format(time), DatePattern.DATE_DB.format(time));
    }
}
