package com.renbera.general;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.FirebaseApp;

import com.renbera.helpers.SharedPreferences.SharedPrefsHelperImpl;
import com.renbera.modules.appsearch.AppObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import platform.PlatformServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app: the platform's stand-in serves each test afresh, and the
 * device's Play Services are present.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeGoogleApiAvailability.class)
public abstract class AppTestCase {
    protected PlatformServer server;
    protected Aware3Application app;
    private final List<ActivityController<Main>> launched = new ArrayList<>();

    @Before
    public void startPlatform() {
        server = PlatformServer.start();
        app = (Aware3Application) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopPlatform() {
        for (ActivityController<Main> main : launched) {
            main.pause().stop().destroy();
        }
        server.stop();
        FakeGoogleApiAvailability.status = ConnectionResult.SUCCESS;
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Runs the main looper, while background work goes on in real threads, until the condition
     * holds; fails after 20 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Launches Main as the launcher would, with the given extras.
     */
    protected Main launchMain(Intent intent) {
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, intent).setup();
        launched.add(main);
        return main.get();
    }

    /**
     * Makes app 101 the current app, as a launch that found it would.
     */
    protected void useApp101() throws Exception {
        AppObject current = new AppObject();
        current.setAppId("101");
        current.setApiKey(server.data().getJSONArray("apps").getJSONObject(0).getString("api_key"));
        app.setCurrentApp(current);
    }

    /**
     * Adds a profile for this device in app 101 to the platform's data.
     */
    protected void addProfile(String endUserId, String firebaseUid) throws Exception {
        server.data().getJSONArray("profiles").put(new JSONObject()
                .put("device_id", new SharedPrefsHelperImpl(app).getDeviceIdentifier()).put("app_id", "101")
                .put("end_user_id", endUserId).put("first_name", "Ada").put("last_name", "Byron")
                .put("firebase_uid", firebaseUid));
    }

    /**
     * Waits for the app to start activities, and returns them in the order they were started.
     */
    protected List<Intent> startedActivities() throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LinkedList<Intent> started = new LinkedList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.addFirst(intent);
        }
        return started;
    }

    /**
     * The class names of the activities that the app starts next.
     */
    protected List<String> screensOpened() throws Exception {
        List<String> names = new ArrayList<>();
        for (Intent intent : startedActivities()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    protected static String latestDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    protected static List<String> screens(Class<?>... classes) {
        List<String> names = new ArrayList<>();
        for (Class<?> screen : classes) {
            names.add(screen.getName());
        }
        return names;
    }
}
