// Stand-in for the database's disconnect hooks (the server can't be had here).
package com.google.firebase.database;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Removes the node when the connection drops (FirebaseDatabase.goOffline). */
    public void removeValue() {
        database.removeOnDisconnect.add(path);
    }
}
