/*
 * Checks the SystemSettings activity of a branded app: the version line, the hidden switch-apps
 * row and the push switch's default. Turning push off and on with a stored FCM token records an
 * opt-out status and a choice that a newly built screen shows. The details row opens the credits
 * URI, and back-to-search opens AppSearchActivity in a fresh task. The diagnostics form is sent
 * with a valid or empty email and refused with a malformed one. open() builds a new resumed
 * activity each time, and pushChoice reads the saved flag.
 */
package com.renbera.modules.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.renbera.general.AppTestCase;
import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.modules.appsearch.AppSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen of a branded app.
 */
public class SystemSettingsTest extends AppTestCase {

    /**
     * Each call gives a new activity, so a second call shows only what was saved, not the earlier
     * instance's view state.
     */
    private SystemSettings open() {
        return Robolectric.buildActivity(SystemSettings.class).setup().get();
    }

    private boolean pushChoice() {
        // The flag lives in the "default" preference file; when it is missing it reads as true,
        // which matches the switch being checked on a fresh screen.
        return app.getSharedPreferences("default", Context.MODE_PRIVATE).getBoolean("IsPushSettingEnabled", true);
    }

    @Test
    public void showsVersionAndHidesSwitchAppsInABrandedApp() {
        SystemSettings settings = open();
        assertEquals("39.8.0", ((TextView) settings.findViewById(R.id.settingsSystemVersion)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.settingsRowSwitchApps).getVisibility());
        assertTrue(((Switch) settings.findViewById(R.id.setting_push_notifications)).isChecked());
    }

    @Test
    public void pushSwitchUnregistersRegistersAndKeepsTheChoice() throws Exception {
        useApp101();
        // commit() writes synchronously, so the token is stored before the screen opens and the
        // switch has a token to act on.
        app.getSharedPreferences(app.getString(R.string.shared_preferences_key), Context.MODE_PRIVATE).edit()
                .putString("fcm_token", "token-4").commit();
        open().findViewById(R.id.setting_push_notifications).performClick();
        // The saved flag is polled with waitFor rather than checked at once.
        waitFor(() -> !pushChoice());
        // The status goes to the key-named preference file, not to "default", where the push flag
        // lives.
        assertEquals("opted_out", app.getSharedPreferences(app.getString(R.string.shared_preferences_key),
                Context.MODE_PRIVATE).getString("fcm_status", null));

        // The new screen shows the saved choice, off; clicking it again must bring the flag back
        // to true.
        Switch restarted = open().findViewById(R.id.setting_push_notifications);
        assertFalse(restarted.isChecked());
        restarted.performClick();
        waitFor(this::pushChoice);
    }

    @Test
    public void detailsAndBackToSearchOpenTheirScreens() {
        SystemSettings settings = open();
        settings.findViewById(R.id.settingsRowSystemDetails).performClick();
        Intent credits = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, credits.getAction());
        assertEquals(app.getString(R.string.settingsCreditUri), credits.getDataString());
        // The handler is called directly with a null view rather than through a click.
        settings.onBackToSearchClick(null);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(AppSearchActivity.class.getName(), search.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, search.getFlags());
    }

    @Test
    public void diagnosticsAreSentWithAnEmptyOrValidEmailOnly() {
        SystemSettings settings = open();
        EditText message = settings.findViewById(R.id.editIssueText);
        EditText email = settings.findViewById(R.id.editEmailText);
        View send = settings.findViewById(R.id.send_button);

        message.setText("Screen froze");
        email.setText("not-an-address");
        send.performClick();
        assertEquals("Invalid Email Address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A refused send leaves the malformed address in the field.
        assertEquals("not-an-address", email.getText().toString());

        email.setText("ada@example.org");
        send.performClick();
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message Sent!", shadowOf(sent).getTitle());
        assertTrue(ShadowLog.getLogsForTag(LogUtils.INSIGHT_OPS_TAG).stream()
                .anyMatch(log -> log.msg.contains("Screen froze") && log.msg.contains("ada@example.org")));
        // Pressing OK and then idling the main looper must clear both fields.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The concatenation is empty only when both fields are empty.
        assertEquals("", message.getText().toString() + email.getText());

        // The email field is empty after the reset, and an empty address is still sent.
        message.setText("No email");
        send.performClick();
        assertEquals("Message Sent!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
