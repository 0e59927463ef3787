package ch.telvaro.step.shared.util;

import java.util.regex.Pattern;

/**
 * Format checks with regular expressions.
 */
public final class RegexValidator {

    /**
     * Company UID as CHE-XXX.XXX.XXX.
     */
    private static final Pattern UID = Pattern.compile("CHE-\\d{3}\\.\\d{3}\\.\\d{3}");

    private RegexValidator() {
    }

    public static boolean validateUID(final String uid) {
        return uid != null && UID.matcher(uid).matches();
    }
}
