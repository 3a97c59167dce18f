// Stand-in for a location in the in-memory database (the server can't be had here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Replaces the node; null removes it. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    /** Reads the node now and delivers it on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(database.read(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }
}
