// Stand-in for the realtime database server (none can be had here): one in-memory tree per process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /** Holds the root node under the key "". */
    private final Map<String, Object> top = new HashMap<>();
    final List<String> removeOnDisconnect = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The connection drops: the registered onDisconnect operations run. */
    public void goOffline() {
        // The removals run at once on the local tree, whereas the real server runs them when it
        // sees the client leave.
        for (String path : removeOnDisconnect) {
            write(path, null);
        }
        removeOnDisconnect.clear();
    }

    Object read(String path) {
        Object node = top;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node, 0);
    }

    void write(String path, Object value) {
        put(top, keys(path), 0, copy(value, System.currentTimeMillis()));
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> node, List<String> keys, int i, Object value) {
        String key = keys.get(i);
        if (i == keys.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        if (!(node.get(key) instanceof Map)) {
            if (value == null) {
                return;
            }
            node.put(key, new HashMap<String, Object>());
        }
        Map<String, Object> child = (Map<String, Object>) node.get(key);
        put(child, keys, i + 1, value);
        if (child.isEmpty()) {
            node.remove(key);
        }
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        keys.add("");
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Deep copy; TIMESTAMP becomes now, and a node left without children is no node. */
    private static Object copy(Object value, long now) {
        // TIMESTAMP takes this JVM's clock at write(), whereas the real database fills it in with
        // the server's time.
        if (ServerValue.TIMESTAMP.equals(value)) {
            return now;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue(), now);
            if (child != null) {
                map.put(String.valueOf(entry.getKey()), child);
            }
        }
        return map.isEmpty() ? null : map;
    }
}
