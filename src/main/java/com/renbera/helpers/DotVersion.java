package com.renbera.helpers;

/**
 * A dotted version such as 39.8.0, compared number by number; a missing number counts as 0.
 */
public class DotVersion implements Comparable<DotVersion> {
    private final String version;

    public DotVersion(String version) {
        this.version = version == null ? "" : version.trim();
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns exactly 1, 0 or -1. Example: 40.0.0 against 39.8.0 gives 1, and 39.8 against 39.8.0
     * gives 0.
     */
    @Override
    public int compareTo(DotVersion other) {
        String[] mine = version.split("\\.");
        String[] theirs = other.version.split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            int difference = Long.compare(part(mine, i), part(theirs, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
