/*
 * Settings screen that restores the push-notification toggle from the private "default"
 * preferences, builds the layout with the app version, and wires a feedback form. onCreate must
 * read the preference before setupWindow so the switch reflects it, and setupWindow must set the
 * content view before setupDiagnosticMessage looks up the form's views. Toggling push runs on a
 * worker thread that registers or unregisters with the message service and stores the new state
 * under the same key. Sending checks the optional email, passes message and email to the
 * diagnostics logging call, and shows a confirmation whose Ok clears both fields.
 */
package com.renbera.modules.system;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.renbera.general.Log;
import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.helpers.DotVersion;
import com.renbera.helpers.messaging.FirebaseMessageService;
import com.renbera.helpers.messaging.MessageService;
import com.renbera.modules.appsearch.AppSearchActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemSettings extends Activity {
    public static final String TAG = SystemSettings.class.getSimpleName();

    /**
     * Holds the push toggle state; it is overwritten from preferences in onCreate and rewritten by
     * the worker thread on each toggle.
     */
    private boolean isPushEnabled = true;
    private EditText message;
    private EditText email;
    private Button sendButton;

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("default", Context.MODE_PRIVATE);
        // With no stored key this defaults to true, so a first launch shows the switch on.
        isPushEnabled = prefs.getBoolean("IsPushSettingEnabled", true);
        setupWindow();
        setupDiagnosticMessage();
    }

    public void onPushNotificationSettingClick(View view) {
        // Registration work runs off the UI thread, and the switch state is read when the thread
        // runs rather than at the click.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MessageService messageService = FirebaseMessageService.getInstance();
                Switch pushSetting = findViewById(R.id.setting_push_notifications);

                //if the setting is on register
                if (pushSetting.isChecked()) {
                    messageService.register(getApplicationContext());
                    isPushEnabled = true;
                }
                //else unsubscribe
                else {
                    messageService.unRegister(getApplicationContext());
                    isPushEnabled = false;
                }

                //saving the current state of the setting into preferences so it can be restored on restart
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("default", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IsPushSettingEnabled", isPushEnabled);
                // commit writes synchronously, which blocks only this worker thread.
                editor.commit();
            }
        }).start();
    }

    public void onSystemDetailsClick(View view) {
        Intent creditsIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the viewer for the credits URI open in its own task.
        creditsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        creditsIntent.setData(Uri.parse(getString(R.string.settingsCreditUri)));
        startActivity(creditsIntent);
    }

    public void onBackToSearchClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AppSearchActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this screen and everything under it, so Back
        // from search does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setupWindow() {
        this.setTitle(R.string.systemSettingsTitle);
        this.setContentView(R.layout.system_settings);

        // The app-switching row is kept only when the package name contains this substring;
        // otherwise it is hidden.
        if (!this.getApplicationContext().getPackageName().contains("com.aware3.universal")) {
            LinearLayout switchApps = this.findViewById(R.id.settingsRowSwitchApps);
            switchApps.setVisibility(View.GONE);
        }

        String rawVersion;
        try {
            rawVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves a null version name, which is passed to DotVersion as is.
            rawVersion = null;
        }
        DotVersion version = new DotVersion(rawVersion);
        TextView versionText = this.findViewById(R.id.settingsSystemVersion);
        versionText.setText(version.getVersion());

        //Set the switch to match the current setting
        MessageService messageService = FirebaseMessageService.getInstance();
        Switch pushSetting = this.findViewById(R.id.setting_push_notifications);
        // setChecked does not raise a click, so restoring the saved state does not register or
        // unregister again.
        pushSetting.setChecked(isPushEnabled);

        // The messaging status is only logged, not shown.
        String pushStatus = messageService.getMessagingStatus(this.getApplicationContext());
        Log.d(TAG, "PUSH REGISTRATION STATUS: " + pushStatus);
    }


    private void setupDiagnosticMessage() {
        message = findViewById(R.id.editIssueText);
        email = findViewById(R.id.editEmailText);
        sendButton = findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailaddress = email.getText().toString();
                String msg = message.getText().toString();

                // An empty email counts as acceptable, so feedback may be sent without one; the
                // message text itself is not checked.
                if(emailaddress.isEmpty() || validateEmail(emailaddress)) {
                    LogUtils.logDiagnosticsToInsightOps(msg, emailaddress);
                    showMessageSentDialog();
                } else {
                    showErrorMessageForEmail();
                }
            }
        });
    }

    private boolean validateEmail(String emailAddress) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailAddress);
        // Because the pattern is anchored, find here behaves like a full match.
        return matcher.find();
    }

    private void showErrorMessageForEmail() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Invalid Email Address");
        alertDialog.setMessage("Please enter a valid email address.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showMessageSentDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog can only be closed with Ok, which is the path that clears
        // the form.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Message Sent!");
        alertDialog.setMessage("Thank you for your input.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                message.setText("");
                email.setText("");
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
