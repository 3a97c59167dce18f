/*
 * Checks the chat sign-in that a boot of app 101 performs when its profile carries a Firebase uid.
 * The sign-in writes a user record, an online-presence entry and a history entry to the Firebase
 * Realtime Database, and loads the app's channels. setUp empties the database root and adds the
 * profile before each test. read() fetches a single path and pumps the main looper so the listener
 * can deliver the value before it returns.
 */
package com.renbera.modules.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.annotation.NonNull;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renbera.general.AppTestCase;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Job 8: a boot of app 101 with a profile carrying a Firebase token signs in to chat. */
public class ChatSignInTest extends AppTestCase {
    private static final String UID = "chat-uid-1";
    /**
     * The shared default instance keeps data between tests, which is why setUp clears the root.
     */
    private final FirebaseDatabase database = FirebaseDatabase.getInstance();

    @Before
    public void setUp() throws Exception {
        // Writing null at the root removes whatever earlier tests left behind.
        database.getReference("").setValue(null);
        addProfile("9001", UID);
    }

    @Test
    public void signInWritesUserPresenceAndHistory() throws Exception {
        long start = System.currentTimeMillis();
        database.getReference("apps/101/channels/c1/name").setValue("General");
        launchMain(new Intent());
        // A last_seen entry under user_history is taken as the sign that sign-in has finished
        // writing.
        waitFor(() -> read("user_history/" + UID + "/last_seen") != null);

        Map<?, ?> user = (Map<?, ?>) read("users/" + UID);
        assertEquals("Ada", user.get("first_name"));
        assertEquals("Byron", user.get("last_name"));
        // app_id is stored as the number 101, not as text.
        assertEquals(101, user.get("app_id"));
        assertTrue((Long) user.get("joined") >= start);
        assertTrue((Long) read("apps/101/online/" + UID + "/online_since") >= start);
        assertEquals("General", ChatManager.getInstance().getChannels().get(0).name);

        // After going offline the presence entry is gone, while the user record is kept.
        database.goOffline();
        assertNull(read("apps/101/online/" + UID));
        assertEquals("Ada", read("users/" + UID + "/first_name"));
    }

    @Test
    public void secondSignInKeepsJoined() throws Exception {
        // A joined value already present is kept on a later sign-in, while the profile fields are
        // written again.
        database.getReference("users/" + UID + "/joined").setValue(5L);
        launchMain(new Intent());
        waitFor(() -> read("user_history/" + UID + "/last_seen") != null);
        assertEquals(5L, read("users/" + UID + "/joined"));
        assertEquals("Ada", read("users/" + UID + "/first_name"));
    }

    @Test
    public void chatDisabledWritesNothing() throws Exception {
        // With chat disabled in the configuration, the boot writes nothing, so the whole database
        // reads back null.
        server.data().getJSONObject("configurations").getJSONObject("101").put("chat_enabled", false);
        launchMain(new Intent());
        startedActivities();
        ShadowLooper.idleMainLooper();
        assertNull(read(""));
    }

    private static Object read(String path) {
        // The one-element array lets the anonymous listener hand back its value; if the listener
        // has not run by the time the looper is idle, the result is null.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }
}
