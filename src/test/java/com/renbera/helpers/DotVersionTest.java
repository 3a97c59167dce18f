/*
 * Checks DotVersion ordering: compareTo compares the dot-separated parts as numbers from left to
 * right, so 39.10.0 is above 39.8.0. A shorter version is padded with zeros. Null becomes an empty
 * version that sorts below any real version.
 */
package com.renbera.helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DotVersionTest {
    private static int compare(String supported, String installed) {
        return new DotVersion(supported).compareTo(new DotVersion(installed));
    }

    @Test
    public void comparesNumberByNumber() {
        assertEquals(1, compare("40.0.0", "39.8.0"));
        assertEquals(1, compare("39.10.0", "39.8.0"));
        assertEquals(-1, compare("39.7.9", "39.8.0"));
        assertEquals(0, compare("39.8.0", "39.8.0"));
    }

    @Test
    public void missingNumbersCountAsZero() {
        assertEquals(0, compare("39.8", "39.8.0"));
        // A fourth part that is not zero makes the longer version the newer one.
        assertEquals(1, compare("39.8.0.1", "39.8.0"));
        assertEquals(-1, compare(null, "39.8.0"));
        assertEquals("", new DotVersion(null).getVersion());
    }
}
