/*
 * One shared manager keeps the current app's chat channels in a single list. refreshChannels reads
 * the channels node once from the Firebase Realtime Database. When the answer arrives, it clears
 * the list and refills it sorted by key. getChannels hands out that same list, so callers holding
 * it see each refill in place.
 */
package com.renbera.modules.chat;

import androidx.annotation.NonNull;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renbera.general.Aware3Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The current app's chat channels, read from the database node apps/<appId>/channels. */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    public static class Channel {
        public final String id;
        public final String name;

        Channel(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Stays empty until the first read answers; it is cleared and refilled, never replaced.
     */
    private final List<Channel> channels = new ArrayList<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void refreshChannels() {
        // Reads the app id at call time, so a refresh after the current app changes reads the new
        // app's node.
        String appId = Aware3Application.getInstance().getCurrentApp().getAppId();
        // A single-value listener reads once and detaches, so later database changes show up only
        // after another refresh.
        FirebaseDatabase.getInstance().getReference("apps/" + appId + "/channels").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared first, so a missing node leaves the list empty instead of keeping the
                // previous channels.
                channels.clear();
                if (snapshot.exists()) {
                    // Ordered by channel id.
                    for (Map.Entry<String, Object> entry : new TreeMap<>((Map<String, Object>) snapshot.getValue()).entrySet()) {
                        // Each child must be a map with a name entry. For example, children c2
                        // {name: B} and c1 {name: A} become [c1/A, c2/B]. A child without a name
                        // gives a channel whose name is null.
                        channels.add(new Channel(entry.getKey(), (String) ((Map<String, Object>) entry.getValue()).get("name")));
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
