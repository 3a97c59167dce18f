// Stand-in for a value read from the in-memory database (the server can't be had here).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A node as a HashMap, a leaf as its value, null when absent. */
    public Object getValue() {
        return value;
    }
}
