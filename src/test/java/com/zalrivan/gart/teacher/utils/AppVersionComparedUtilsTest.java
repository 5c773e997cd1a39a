/*
 * Checks compareVersion(local, server), which is true only when the second version is newer. Parts
 * separated by dots are compared as numbers, so 1.2.10 beats 1.2.9. A missing part counts as zero,
 * so 1.2.0 and 1.2 are equal and 1.2.1 beats 1.2. A null or empty server version never offers an
 * update.
 */
package com.zalrivan.gart.teacher.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppVersionComparedUtilsTest {
    private final AppVersionComparedUtils utils = AppVersionComparedUtils.getInstance();

    @Test
    public void newerServerVersionOffersUpdate() {
        assertTrue(utils.compareVersion("1.2.3", "1.2.4"));
        assertTrue(utils.compareVersion("1.2.9", "1.2.10"));
        assertTrue(utils.compareVersion("1.9", "2.0"));
        assertTrue(utils.compareVersion("1.2", "1.2.1"));
    }

    @Test
    public void sameOrOlderServerVersionDoesNot() {
        assertFalse(utils.compareVersion("1.2.3", "1.2.3"));
        assertFalse(utils.compareVersion("1.2.0", "1.2"));
        assertFalse(utils.compareVersion("1.2.10", "1.2.9"));
        assertFalse(utils.compareVersion("2.0", "1.9.9"));
    }

    @Test
    public void missingServerVersionDoesNot() {
        assertFalse(utils.compareVersion("1.0.0", null));
        assertFalse(utils.compareVersion("1.0.0", ""));
    }
}
