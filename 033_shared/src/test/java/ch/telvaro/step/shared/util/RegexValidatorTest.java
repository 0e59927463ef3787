/*
 * Checks validateUID against the CHE-XXX.XXX.XXX form: the dots are required, the prefix must be
 * CHE, and null gives false instead of an exception.
 */
package ch.telvaro.step.shared.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegexValidatorTest {

    @Test
    void validatesCompanyUid() {
        assertTrue(RegexValidator.validateUID("CHE-123.456.789"));
        assertFalse(RegexValidator.validateUID("CHE-123456789"));
        assertFalse(RegexValidator.validateUID("ABC-123.456.789"));
        assertFalse(RegexValidator.validateUID(null));
    }
}
