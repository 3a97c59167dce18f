/*
 * Drives Main through full boots of app 101 and checks which screens open, what state is left on
 * the application, and which dialog appears when boot stops. Each test edits server.data()
 * (configuration, profiles, notification lists) or local preferences before calling launchMain. It
 * then reads the outcome through screensOpened, startedActivities or latestDialogTitle, which pump
 * the main looper until something shows up or 20 s pass. AppTestCase tears down the activities and
 * server, and resets the Play Services status, after each test.
 */
package com.renbera.general;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.renbera.configuration.ConfigurationManager;
import com.renbera.general.home.HomeActivity;
import com.renbera.general.home.HomeHorizontalActivity;
import com.renbera.general.home.ShowHomeScreenEvent;
import com.renbera.modules.onboarding.OnboardingActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boot sequence of a branded app (package com.renbera.general, app 101 on the platform).
 */
public class MainBootTest extends AppTestCase {

    /**
     * This is the configuration the platform returns for app 101; edits made before launchMain
     * take effect on that boot.
     */
    private JSONObject configuration() throws Exception {
        return server.data().getJSONObject("configurations").getJSONObject("101");
    }

    @Test
    public void brandedBootShowsFooterOpensHomeAndOnboardingOnce() throws Exception {
        Main main = launchMain(new Intent());
        // The order is the order in which the activities were started: the home screen first, then
        // onboarding on top.
        assertEquals(screens(HomeActivity.class, OnboardingActivity.class), screensOpened());
        assertEquals("Powered by the platform  \u2022 39.8.0",
                ((TextView) main.findViewById(R.id.poweredByVersion)).getText().toString());
        assertEquals("101", app.getCurrentApp().getAppId());
        // The installed version is stored as the previous version. This is why the second launch
        // below opens only the home screen and skips onboarding.
        assertEquals("39.8.0", PreferenceManager.getDefaultSharedPreferences(app).getString("A3PreviousVersion", null));

        launchMain(new Intent());
        assertEquals(screens(HomeActivity.class), screensOpened());
    }

    @Test
    public void knownUserGetsAuthTokenUnreadFlagAndHorizontalHome() throws Exception {
        // A layout_style of "list" selects HomeHorizontalActivity instead of HomeActivity.
        configuration().put("layout_style", "list");
        // A profile without a Firebase uid, so this boot fetches the auth token but has no chat
        // uid to sign in with.
        addProfile("9001", null);
        launchMain(new Intent());
        assertEquals(screens(HomeHorizontalActivity.class), screensOpened());
        assertEquals("9001", app.getProfile().getEndUserId());
        // Only the token's length is checked, because its content is chosen by the platform.
        assertEquals(64, app.getCurrentApp().getAuthToken().length());
        assertTrue(ConfigurationManager.getInstance().hasUnreadNotifications());
    }

    @Test
    public void unreadFlagFollowsReadAndDeletedNotifications() throws Exception {
        // Collects the ids of app 101's notifications whose user_id is null; these are the ones
        // the unread check counts in this test.
        Set<String> ids = new HashSet<>();
        JSONArray items = server.data().getJSONObject("notifications").getJSONArray("101");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).isNull("user_id")) {
                ids.add(items.getJSONObject(i).getString("id"));
            }
        }
        // With every collected id marked read, the boot must find nothing unread.
        app.getSharedPreferences(Aware3Application.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putStringSet(Aware3Application.NOTIFICATION_READ_MESSAGES, ids).commit();
        launchMain(new Intent());
        startedActivities();
        assertFalse(ConfigurationManager.getInstance().hasUnreadNotifications());

        // With only deleted ids, the counts decide: fewer deleted than retrieved means unread.
        app.getSharedPreferences(Aware3Application.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE).edit().clear().commit();
        // Suppose three ids were collected: two go into the deleted set, one retrieved
        // notification is left uncovered, and the flag turns on.
        ids.remove(ids.iterator().next());
        app.getSharedPreferences(Aware3Application.NOTIFICATION_DELETED_PREF, Context.MODE_PRIVATE).edit()
                .putStringSet(Aware3Application.NOTIFICATION_DELETED_MESSAGES, ids).commit();
        launchMain(new Intent());
        startedActivities();
        assertTrue(ConfigurationManager.getInstance().hasUnreadNotifications());
    }

    @Test
    public void optedOutUserStillBootsAfterAnUpgrade() throws Exception {
        // The stored messaging status is opted_out, yet the boot takes the normal first-launch
        // path of home then onboarding.
        app.getSharedPreferences(app.getString(R.string.shared_preferences_key), Context.MODE_PRIVATE).edit()
                .putString("fcm_status", "opted_out").commit();
        launchMain(new Intent());
        assertEquals(screens(HomeActivity.class, OnboardingActivity.class), screensOpened());
    }

    @Test
    public void loadAppSetsUpTheCurrentAppDirectly() throws Exception {
        useApp101();
        // With a current app already set and load_app true, Main skips the branded boot screen:
        // the footer view is never inflated.
        Main main = launchMain(new Intent().putExtra("load_app", true));
        assertEquals(screens(HomeActivity.class, OnboardingActivity.class), screensOpened());
        assertNull(main.findViewById(R.id.poweredByVersion));
    }

    @Test
    public void pushExtrasReachTheHomeScreen() throws Exception {
        // The three push extras are copied onto the home intent under different keys, checked just
        // below.
        launchMain(new Intent().putExtra("notification_id", "77").putExtra("notification_message", "Hello")
                .putExtra("notification_module_id", "301"));
        Intent home = startedActivities().get(0);
        assertEquals("77", home.getStringExtra("com.renbera.push_message_id"));
        assertEquals("Hello", home.getStringExtra("com.renbera.push_message_text"));
        assertEquals("301", home.getStringExtra("moduleID"));
    }

    @Test
    public void showHomeScreenEventOpensTheHomeScreen() throws Exception {
        launchMain(new Intent());
        startedActivities();
        // After the boot has finished, posting this event on the default bus starts the home
        // screen again.
        EventBus.getDefault().post(new ShowHomeScreenEvent());
        assertEquals(screens(HomeActivity.class), screensOpened());
    }

    @Test
    public void disabledAppShowsAppDisabled() throws Exception {
        // A non-empty app_status makes Main show the App Disabled dialog, and no activity is
        // started.
        configuration().put("app_status", "Closed for maintenance");
        launchMain(new Intent());
        waitFor(() -> "App Disabled".equals(latestDialogTitle()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerSupportedVersionShowsUpdateNeeded() throws Exception {
        // 40.0.0 compares above the installed 39.8.0 (see DotVersionTest), so the boot stops at
        // Update Needed.
        configuration().put("supported_version", "40.0.0");
        launchMain(new Intent());
        waitFor(() -> "Update Needed".equals(latestDialogTitle()));
    }

    @Test
    public void failedConfigurationFetchShowsConnectionError() throws Exception {
        // A fresh process holds no configuration from before.
        Field held = ConfigurationManager.class.getDeclaredField("homeInfo");
        held.setAccessible(true);
        held.set(ConfigurationManager.getInstance(), null);
        server.data().getJSONObject("configurations").remove("101");
        launchMain(new Intent());
        waitFor(() -> "Connection Error".equals(latestDialogTitle()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingPlayServicesShowsGooglesDialog() throws Exception {
        // AppTestCase.stopPlatform puts this back to SUCCESS after the test.
        FakeGoogleApiAvailability.status = ConnectionResult.SERVICE_MISSING;
        Main main = launchMain(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertNull(main.findViewById(R.id.poweredByVersion));
        // The activity stays open behind Play Services' own dialog instead of finishing, and the
        // footer is never shown.
        assertFalse(main.isFinishing());
    }
}
