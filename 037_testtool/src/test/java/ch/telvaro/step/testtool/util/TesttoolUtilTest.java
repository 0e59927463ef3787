/*
 * Checks that Domain.getDomain maps a lower-case name to its constant, here uvgz to UVGZ, and
 * throws IllegalArgumentException for a name that has no constant.
 */
package ch.telvaro.step.testtool.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import ch.telvaro.step.testtool.util.TesttoolUtil.Domain;

class TesttoolUtilTest {

    @Test
    void domainArgumentIsMatchedIgnoringCaseAndUnknownDomainIsRefused() {
        assertEquals(Domain.UVGZ, Domain.getDomain("uvgz"));
        assertThrows(IllegalArgumentException.class, () -> Domain.getDomain("XYZ"));
    }
}
