/*
 * Turns a locale string into a Locale: exactly one underscore splits it into language and country,
 * a bare de, fr or it gets country CH, en gets GB, and anything else throws ApplicationException.
 */
package ch.telvaro.step.shared.util;

import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.Locale;

import org.springframework.util.StringUtils;

public final class LocaleUtils {
    private static final String SEPERATOR = "_";

    private LocaleUtils() {
    }

    public static Locale getLocale(final String locale) {
        if (1 == StringUtils.countOccurrencesOf(locale, SEPERATOR)) {
            // Limit -1 keeps an empty trailing part, so "de_" yields language "de" with an empty
            // country.
            return new Locale(locale.split("_", -1)[0], locale.split("_", -1)[1]);
        } else if (locale.equalsIgnoreCase(Locale.GERMAN.getLanguage())) {
            return new Locale(locale, "CH");
        } else if (locale.equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
            return new Locale(locale, "CH");
        } else if (locale.equalsIgnoreCase(Locale.ITALIAN.getLanguage())) {
            return new Locale(locale, "CH");
        } else if (locale.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
            return new Locale(locale, "GB");
        }
        throw new ApplicationException("Unknown locale:" + locale);
    }
}
