/*
 * Exercises FirebaseMessageService's push-token handling against the platform's registration
 * endpoint. It covers storing a new token, registering and unregistering the stored token, and the
 * messaging status kept in the app's shared preferences. The callback appends each completion to
 * heard, so tests wait on that list for asynchronous results. server.registeredTokens() holds
 * registrations keyed as built by key(), so asserts can read back exactly what was posted.
 */
package com.renbera.helpers.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbera.general.AppTestCase;
import com.renbera.general.R;
import com.renbera.helpers.SharedPreferences.SharedPrefsHelperImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Push registration with the push host's stand-in.
 */
public class FirebaseMessageServiceTest extends AppTestCase {
    /**
     * Callback names in the order they arrived, so a test can assert both which callbacks ran and
     * how often.
     */
    private final List<String> heard = new ArrayList<>();
    private final MessageService.MessageServiceCallback callback = new MessageService.MessageServiceCallback() {
        @Override
        public void onRegisterComplete() {
            heard.add("register");
        }

        @Override
        public void onUnregisterComplete() {
            heard.add("unregister");
        }

        @Override
        public void onComplete() {
            heard.add("complete");
        }
    };

    private SharedPreferences pushPrefs() {
        return app.getSharedPreferences(app.getString(R.string.shared_preferences_key), Context.MODE_PRIVATE);
    }

    /**
     * Registrations are keyed by app id and device identifier, for example "101/" followed by this
     * device's id.
     */
    private String key() {
        return "101/" + new SharedPrefsHelperImpl(app).getDeviceIdentifier();
    }

    @Test
    public void newTokenIsStoredAndRegistered() throws Exception {
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);
        MessageService messageService = FirebaseMessageService.getInstance();
        // Before any token has been handled, the status reads "not_set".
        assertEquals("not_set", messageService.getMessagingStatus(app));
        useApp101();
        service.onNewToken("token-1");
        assertEquals("token-1", pushPrefs().getString("fcm_token", null));
        assertEquals("registered", messageService.getMessagingStatus(app));
        // The registration carries the token, the package name, the app id and the GCM_SANDBOX
        // platform.
        JSONObject registered = server.registeredTokens().getJSONObject(key());
        assertEquals("token-1", registered.getString("token"));
        assertEquals("com.renbera.general", registered.getString("package_name"));
        assertEquals("101", registered.getString("app_id"));
        assertEquals("GCM_SANDBOX", registered.getString("platform"));
    }

    @Test
    public void newTokenWithoutCurrentAppIsNotSet() {
        // With no current app the token cannot be registered, so the status stays not_set and the
        // server holds nothing.
        Robolectric.setupService(FirebaseMessageService.class).onNewToken("token-2");
        assertEquals("not_set", FirebaseMessageService.getInstance().getMessagingStatus(app));
        assertEquals(0, server.registeredTokens().length());
    }

    @Test
    public void registerPostsTheStoredTokenAndUnRegisterDeletesIt() throws Exception {
        useApp101();
        pushPrefs().edit().putString("fcm_token", "token-3").commit();
        MessageService messageService = FirebaseMessageService.getInstance();
        // register posts the token already stored under fcm_token, and the callback hears
        // "register" exactly once.
        messageService.register(callback, app);
        waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("register"), heard);
        assertEquals("token-3", server.registeredTokens().getJSONObject(key()).getString("token"));

        // unRegister deletes the server's registration, records the given reason as the status,
        // and removes the stored token.
        messageService.unRegister(callback, "opted_out", app);
        waitFor(() -> heard.contains("unregister"));
        assertFalse(server.registeredTokens().has(key()));
        assertEquals("opted_out", messageService.getMessagingStatus(app));
        assertFalse(pushPrefs().contains("fcm_token"));
    }

    @Test
    public void failedRegistrationIsNotRecordedAsRegistered() throws Exception {
        useApp101();
        pushPrefs().edit().putString("fcm_token", "token-4").commit();
        MessageService messageService = FirebaseMessageService.getInstance();
        // The push host can't read a payload under another key and answers a server error.
        server.data().put("payload_key", "AAAAAAAAAAAAAAAAAAAAAA==");
        messageService.register(callback, app);
        assertEquals("not_set", messageService.getMessagingStatus(app));
        messageService.unRegister(callback, "opted_out", app);
        assertEquals("not_set", messageService.getMessagingStatus(app));
        waitFor(() -> heard.contains("unregister"));

        // With the push host gone, the request throws.
        server.stop();
        pushPrefs().edit().putString("fcm_token", "token-4").commit();
        messageService.register(callback, app);
        assertEquals("not_set", messageService.getMessagingStatus(app));
    }

    @Test
    public void registerWithoutTokenAsksFirebase() throws Exception {
        useApp101();
        // With no stored token, register asks Firebase for one; only "complete" is heard and
        // nothing is registered.
        FirebaseMessageService.getInstance().register(callback, app);
        waitFor(() -> heard.contains("complete"));
        assertTrue(heard.size() == 1 && server.registeredTokens().length() == 0);

        // Firebase gives no token here; once a fetch has failed, the next register asks again.
        int asked = timesAsked();
        // Calls register repeatedly until the log shows at least two more fetch attempts, which
        // shows that a failed fetch does not stop later registers from asking again.
        MessageService service = Robolectric.setupService(FirebaseMessageService.class);
        waitFor(() -> {
            service.register(app);
            return timesAsked() >= asked + 2;
        });
    }

    /**
     * Counts the fetch attempts by the "Retrieving existing token" lines logged under the
     * MessageService tag.
     */
    private static int timesAsked() {
        int asked = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MessageService")) {
            asked += item.msg.equals("Retrieving existing token") ? 1 : 0;
        }
        return asked;
    }
}
