/*
 * Boot screen that works out which app configuration to load, collects the user profile, the
 * notification state and an auth token, and then opens a home screen. Each stage hands off to the
 * next through a callback or an AsyncTask onPostExecute. Version and push setup lead to the
 * loading screen. App lookup then uses the package, an IP-based graph query or the stored app.
 * Next comes either a listing fetch or a configuration fetch with status and version checks, then
 * profile, notifications and token, and finally loadHomePage. Fields carry state between stages,
 * including homeInfo, ipAddress, the push extras and two flags that stop duplicate profile or
 * notification requests.
 */
package com.renbera.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.renbera.configuration.ConfigurationFetchCompletion;
import com.renbera.configuration.ConfigurationManager;
import com.renbera.configuration.HomeInfo;
import com.renbera.general.api.Url;
import com.renbera.general.api.model.EndUser;
import com.renbera.general.home.HomeActivity;
import com.renbera.general.home.HomeHorizontalActivity;
import com.renbera.general.home.ShowHomeScreenEvent;
import com.renbera.helpers.DotVersion;
import com.renbera.helpers.EncryptionUtility;
import com.renbera.helpers.ForegroundBackgroundListener;
import com.renbera.helpers.SharedPreferences.SharedPrefsHelperImpl;
import com.renbera.helpers.messaging.MessageService;
import com.renbera.modules.appsearch.AppObject;
import com.renbera.modules.appsearch.AppSearchActivity;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.listing.ListingHomeActivity;
import com.renbera.modules.listing.model.ListingFeature;
import com.renbera.modules.listing.model.ListingInfo;
import com.renbera.modules.notifications.api.model.Notification;
import com.renbera.modules.onboarding.OnboardingActivity;
import com.renbera.modules.profile.api.ProfileApiService;
import com.renbera.tasks.AuthTokenRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import dagger.Lazy;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the AuthTokenRetriever handler so that both token outcomes resume startup in
 * completeLoadingHomePageWithAuthToken. It also exposes the Dagger fragment injector through
 * HasSupportFragmentInjector.
 */
public class Main extends Activity implements AuthTokenRetriever.AuthTokenRetrieverHandler, HasSupportFragmentInjector {
    public static final String TAG = Main.class.getSimpleName();

    /**
     * Assigned in onCreate only after the Play Services check passes. Every later stage reads the
     * current app, listing and profile through it, so none of them may run before that assignment.
     */
    private Aware3Application aware3Application;
    private ConfigurationManager configurationManager;
    /**
     * Built by setupConfigurationManager. Both of its outcomes go to checkAppStatus, so a failed
     * fetch still moves on and is caught there as a null HomeInfo.
     */
    private ConfigurationFetchCompletion configurationFetchCompletion;

    /**
     * Both are filled from PackageInfo in setVersionCodes. VERSION_NAME is public and static, so
     * other classes keep seeing the last value read, even after this activity is gone.
     */
    private static Integer VERSION_CODE;
    public static String VERSION_NAME;

    // Dialogs
    public static final int DIALOG_INTERNET_LOADING = 314;
    /**
     * Ids passed to showDialog and matched in onCreateDialog. Each differs from the others, so the
     * switch picks exactly one case per id.
     */
    private static final int DIALOG_INTERNET_ERROR = 561;
    private static final int APP_STATUS_TRIGGERED = 1;
    private static final int APP_UPDATE_NEEDED = 2;

    /**
     * Holds the current app id once retrieveProfile has run. It becomes the device id of the
     * placeholder profile stored when no real profile comes back.
     */
    private String identifier = null;
    /**
     * Key in this activity's own preferences file, from getPreferences, that marks onboarding as
     * already launched once.
     */
    private static final String PREF_KEY_ONBOARDING_SHOWN = "pref_key_onboarding";

    /**
     * Null until setVersionCodes runs. checkForLoadedApp and checkVersionNumber call contains on
     * it, and both are reached only through a setVersionCodes callback, which sets it first.
     */
    private String packageName;

    /**
     * Filled by AndroidInjection.inject in onCreate, as are the two Lazy services below. Lazy
     * delays building each service until its first get().
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentAndroidInjector;

    @Inject
    Lazy<MessageService> messageService;

    @Inject
    Lazy<ProfileApiService> profileApiService;

    /**
     * Lets fragments hosted here have their members injected from the same component that injected
     * this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentAndroidInjector;
    }

    /**
     * didAppUpgrade is also written to default preferences under DidAppUpgrade. Each retrieving
     * flag is set when its request starts and cleared when it ends, so a call made while one is
     * running is skipped.
     */
    private boolean didAppUpgrade = false;
    private boolean isRetrievingProfile = false;
    private boolean isRetrievingNotifications = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds a new observer to the process lifecycle each time onCreate runs. The observer
        // belongs to the process owner, not to this activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundBackgroundListener());
        // Must run before any injected field is read, because messageService and profileApiService
        // are used later in the startup chain.
        AndroidInjection.inject(this);
        Log.d(TAG, "Main.onCreate()");

        // Notification extras are kept in fields so loadHomePage can forward them. A missing extra
        // leaves its field null.
        Intent startIntent = getIntent();
        if (startIntent.hasExtra("notification_id")) {
            push_message_id = startIntent.getStringExtra("notification_id");
        }
        if (startIntent.hasExtra("notification_message")) {
            push_message_text = startIntent.getStringExtra("notification_message");
        }
        if(startIntent.hasExtra("notification_module_id")) {
            initial_module_id = startIntent.getStringExtra("notification_module_id");
        }

        // Startup goes on only when Play Services reports SUCCESS. A problem the user can fix
        // shows the platform's resolution dialog and the chain stops here. Any other problem
        // finishes the activity.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(status)) {
                api.getErrorDialog(this, status, 9000).show();
            } else {
                Log.i("Google Play Services", "This device is not supported.");
                finish();
            }
        } else {
            aware3Application = (Aware3Application) getApplicationContext();

            // The load_app extra means the current app is already chosen, so version setup and the
            // boot screen are skipped. The configuration completion is created first because
            // fullSetupCall passes it to fetchConfiguration.
            if (startIntent.hasExtra("load_app")) {
                setupConfigurationManager();
                retrieveSetup(aware3Application.getCurrentApp());
            } else {
                // The normal path: record the version numbers, cycle push registration if needed,
                // and then show the boot screen through messageServiceCallback.
                setVersionCodes(messageServiceCallback);
            }
        }
    }

    /**
     * Reads the installed version, compares it with the one stored on the last run, and stores the
     * new one. For example, stored 39.7.0 and installed 39.8.0 give didAppUpgrade true. On a first
     * install the stored value is null, and equals(null) is false, so that also counts as an
     * upgrade. An upgrade cycles push before the callback proceeds; otherwise onComplete fires at
     * once. If the package manager is null or the lookup throws, the callback is never called and
     * the chain stops.
     */
    private void setVersionCodes(MessageService.MessageServiceCallback callback) {
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

                VERSION_CODE = packageInfo.versionCode;
                Main.VERSION_NAME = packageInfo.versionName;

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String previousVersion = sharedPreferences.getString("A3PreviousVersion", null);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Compares versionName, not versionCode, so a build with a new code but the same
                // name does not count as an upgrade.
                didAppUpgrade = !packageInfo.versionName.equals(previousVersion);
                editor.putBoolean("DidAppUpgrade", didAppUpgrade);
                editor.putString("A3PreviousVersion", packageInfo.versionName);
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the new values. A second call in the same run therefore reads the current
                // version back and sees no upgrade.
                editor.apply();

                // Set before the callback runs, because checkForLoadedApp and checkVersionNumber
                // read it later in the callback chain.
                packageName = getPackageName();

                if(didAppUpgrade) {
                    togglePushEnabledOffOn(callback);
                } else {
                    callback.onComplete();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.general");
        }
    }

    /**
     * Callback for the first setVersionCodes call. Without an upgrade, onComplete shows the
     * loading screen. With an upgrade, the unregister finishes, onUnregisterComplete registers
     * again with this same callback, and its onRegisterComplete then shows the loading screen.
     */
    MessageService.MessageServiceCallback messageServiceCallback = new MessageService.MessageServiceCallback() {
        @Override
        public void onRegisterComplete() {
            showLoadingScreen();
        }

        @Override
        public void onUnregisterComplete() {
            // Here this is the callback object, not the activity, so registration reports back to
            // onRegisterComplete above.
            messageService.get().register(this, getApplicationContext());
        }

        @Override
        public void onComplete() {
            showLoadingScreen();
        }
    };

    /**
     * Unregisters with the opted_out status only when not already opted out. The callback's
     * onUnregisterComplete then registers again, which turns push off and back on after an
     * upgrade. An opted-out user stays opted out, and the callback hears onComplete at once.
     */
    private void togglePushEnabledOffOn(MessageService.MessageServiceCallback callback) {
        // The status is compared by calling equals on it, so getMessagingStatus must not return
        // null here.
        String status = messageService.get().getMessagingStatus(getBaseContext());
        if(!status.equals("opted_out")) {
            messageService.get().unRegister(callback, "opted_out", getApplicationContext());
        } else {
            callback.onComplete();
        }
    }

    /**
     * runOnUiThread lets this be called from any thread. setContentView must come first because
     * setVersionFooter looks up a view inside that layout.
     */
    private void showLoadingScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.bootscreen_layout);
                setVersionFooter();
                showDevelopmentBannerIfDev();
                checkForLoadedApp();
            }
        });
    }

    private void setVersionFooter() {
        try {
            // The same build string appears again in checkVersionNumber. Both must change
            // together, or the footer and the supported-version check will disagree.
            String myBuild = "39.8.0";
            DotVersion thisVersion = new DotVersion(myBuild);
            TextView versText = findViewById(R.id.poweredByVersion);

            // An empty parsed version shows only the powered-by text. Otherwise two spaces, a
            // bullet, a space and the version follow, ending in 39.8.0 here. Any exception, such
            // as a missing view, is logged and the footer is left as it was.
            if (thisVersion.getVersion().equals("")) {
                versText.setText(getString(R.string.poweredByAware3NoVersion));
            } else {
                versText.setText(getString(R.string.poweredByAware3NoVersion) + "  " + "\u2022" + " " + thisVersion.getVersion());
            }
        } catch (Exception e) {
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.general");
        }
    }

    /**
     * Decides how to find the app to load. If the package name contains the universal marker, the
     * stored current app is used, or, when there is none, the device IP is looked up for the graph
     * query. Any other package searches for the app that matches its own package name.
     */
    private void checkForLoadedApp() {
        // Created again here because this path does not go through onCreate's load_app branch, and
        // fullSetupCall needs the completion.
        setupConfigurationManager();

        Log.d(TAG, "Main.checkForLoadedApp()");

        if (packageName.contains("com.aware3.universal")) {
            if (aware3Application.getCurrentApp() != null) {
                AppObject currentApp = aware3Application.getCurrentApp();
                retrieveSetup(currentApp);
            } else {
                retrieveIpAddress();
            }
        } else {
            new AppSearchRetriever(packageName, this).execute();
        }
    }

    /**
     * ConfigurationManager is a shared singleton, so checkAppStatus reads the fetched HomeInfo
     * back from it instead of receiving it through the completion.
     */
    private void setupConfigurationManager() {
        configurationManager = ConfigurationManager.getInstance();
        configurationFetchCompletion = new ConfigurationFetchCompletion() {
            @Override
            public void configurationFetchSuccessful() {
                checkAppStatus();
            }

            @Override
            public void configurationFetchFailed() {
                checkAppStatus();
            }
        };
    }

    /**
     * Waits 3000 ms on a Timer background thread, then opens app search as a new, cleared task.
     * Used whenever neither the IP lookup nor the graph query yields an app.
     */
    private void showAppSearch() {
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                Intent appSearchActivity = new Intent(Main.this, AppSearchActivity.class);
                appSearchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(appSearchActivity);
            }
        }, 3000);
    }

    /**
     * Listing-only apps skip the configuration, status and version checks and go straight to the
     * organization fetch. Other apps fetch configuration first.
     */
    private void retrieveSetup(AppObject selectedApp) {
        if (selectedApp.isListingOnly()) {
            listingOnlySetup(selectedApp);
        } else {
            fullSetupCall(selectedApp);
        }
    }

    private void listingOnlySetup(AppObject selectedApp) {
        Log.d(TAG, "Main.listingOnlySetup()");
        new OrganizationRetriever(selectedApp.getAppId(), this).execute();
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on a closing window and
     * no fetch starts. The loading dialog is a managed dialog built in onCreateDialog.
     */
    private void fullSetupCall(AppObject selectedApp) {
        if (!isFinishing()) {
            showDialog(DIALOG_INTERNET_LOADING);
            Log.d(TAG, "Main.fullSetupCall()");
            configurationManager.fetchConfiguration(configurationFetchCompletion);
        }
    }

    /**
     * checkAppStatus refreshes homeInfo from ConfigurationManager, and checkVersionNumber,
     * loadHomePage and the profile step read it later. IpAddressRetriever writes ipAddress, and a
     * GraphRetriever reads it when it is constructed.
     */
    private HomeInfo homeInfo;
    private String ipAddress;

    /**
     * Runs after the configuration fetch, whether it worked or not. A status text that is present,
     * non-empty and not the word Empty shows the disabled dialog; an empty string or Empty lets
     * startup continue. Continuing calls setVersionCodes again. If the first call already stored
     * this version, no upgrade is seen and onComplete goes straight to checkVersionNumber. On the
     * load_app path this is the first call, so an upgrade still cycles push first.
     */
    private void checkAppStatus() {
        homeInfo = ConfigurationManager.getInstance().getHomeInfo();
        String statusTrigger = null;

        if (homeInfo != null && homeInfo.getPrefAppStatus() != null) {
            statusTrigger = homeInfo.getPrefAppStatus();
        }

        if (statusTrigger != null && !statusTrigger.isEmpty() && !statusTrigger.contentEquals("Empty")) {
            showDialog(APP_STATUS_TRIGGERED);
        } else {
            setVersionCodes(new MessageService.MessageServiceCallback() {
                @Override
                public void onRegisterComplete() {
                    checkVersionNumber();
                }

                @Override
                public void onUnregisterComplete() {
                    // Registers again with this inner callback, so its onRegisterComplete goes on
                    // to the version check.
                    messageService.get().register(this, getApplicationContext());
                }

                @Override
                public void onComplete() {
                    checkVersionNumber();
                }
            });
        }
    }

    /**
     * Only branded packages enforce the minimum version; the universal package always continues.
     * DotVersion.compareTo must return exactly 1 when the supported version is higher. Supported
     * 40.0.0 against 39.8.0 asks for an update, while 39.8.0 or lower continues. With no HomeInfo,
     * the connection error shows.
     */
    private void checkVersionNumber() {
        if (homeInfo != null) {
            DotVersion supportedVersion = new DotVersion(homeInfo.getPrefSupportedVersion());
            DotVersion thisVersion = new DotVersion("39.8.0");
            if (!packageName.contains("com.aware3.universal")) {
                if (supportedVersion.compareTo(thisVersion) == 1) {
                    if (!isFinishing()) {
                        // showDialog with a null Bundle still reaches onCreateDialog(int) through
                        // Activity's default onCreateDialog(int, Bundle).
                        showDialog(APP_UPDATE_NEEDED, null);
                    }
                } else {
                    retrieveProfile();
                }
            } else {
                retrieveProfile();
            }
        } else if (!isFinishing()) {
            showDialog(DIALOG_INTERNET_ERROR);
        }
    }

    /**
     * ShowHomeScreenEvent is received only between onStart and onStop. A non-sticky event posted
     * while the activity is stopped never reaches it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets other code open the home screen directly, skipping the token step. It needs
     * aware3Application set, and a non-null homeInfo when no listing is stored.
     */
    @Subscribe
    public void onShowHomeScreenEvent(ShowHomeScreenEvent showHomeScreenEvent) {
        loadHomePage();
    }

    /**
     * Chooses and starts the home activity, then starts onboarding if needed. Onboarding shows
     * only when this preferences file has never marked it shown, and the stored profile exists but
     * has a null or empty end-user id. The placeholder profile stored by retrieveProfile is such a
     * case.
     */
    protected void loadHomePage() {

        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean onboardingShown = preferences.getBoolean(PREF_KEY_ONBOARDING_SHOWN, false);
        EndUser profile = aware3Application.getProfile();
        boolean showOnboarding = !onboardingShown
                && profile != null
                && (profile.getEndUserId() == null || profile.getEndUserId().length() == 0);

        Intent homePageIntent;
        // A stored listing takes priority over the layout style, and push extras are not forwarded
        // in this branch.
        if (shouldShowListingHomeActivity()) {
            Log.d(TAG, "Main - SHOWING ListingHomeActivity");
            homePageIntent = new Intent(this, ListingHomeActivity.class);
            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            if (showOnboarding) {
                // Turns off the home screen's opening animation when onboarding is about to start
                // on top of it.
                homePageIntent.setFlags(homePageIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }

        } else {

            Class homePageClass = HomeHorizontalActivity.class;
            String prefLayoutStyle = homeInfo.getPrefLayoutStyle();
            // tile and tile-full open HomeActivity, and any other style opens
            // HomeHorizontalActivity. A null style throws here, because equals is called on it.
            if (prefLayoutStyle.equals("tile") || prefLayoutStyle.equals("tile-full")) {
                homePageClass = HomeActivity.class;
            }

            homePageIntent = new Intent(this, homePageClass);
            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            if (showOnboarding) {
                homePageIntent.setFlags(homePageIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }

            // Push extras are forwarded only as a pair. The module id is added only when both id
            // and text exist; on its own it is dropped.
            if(push_message_id != null && push_message_text != null) {
                homePageIntent.putExtra("com.renbera.push_message_id", push_message_id);
                homePageIntent.putExtra("com.renbera.push_message_text", push_message_text);

                if(initial_module_id != null) {
                    homePageIntent.putExtra("moduleID", initial_module_id);
                }
            }

            Log.d(TAG, "Main - SHOWING HomeActivity");
        }
        startActivity(homePageIntent);

        // Started after the home intent so onboarding sits on top of it. commit writes
        // synchronously, so the flag is saved before onboarding opens.
        if (showOnboarding) {
            Intent onboardingIntent = new Intent(this, OnboardingActivity.class);
            onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            preferences.edit().putBoolean(PREF_KEY_ONBOARDING_SHOWN, true).commit();
            startActivity(onboardingIntent);
        }
    }

    /**
     * In this class a listing is stored only by OrganizationRetriever, so this becomes true for a
     * listing-only app once that fetch succeeds.
     */
    private boolean shouldShowListingHomeActivity() {
        return aware3Application.getCurrentListing() != null;
    }

    /**
     * The IP lookup's onPostExecute calls checkDeepLinking. GraphRetriever reads ipAddress in its
     * constructor, so it must not be built before the lookup finishes.
     */
    private void retrieveIpAddress() {
        new IpAddressRetriever(this).execute();
    }

    private void checkDeepLinking() {
        new GraphRetriever(this).execute();
    }

    /**
     * Builds managed dialogs by id, and an unknown id returns null. The framework keeps the
     * created dialog for each id and reuses it on later showDialog calls.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        switch (id) {
            case DIALOG_INTERNET_LOADING: {
                // Built through MyProgressDialog with an empty title and message. fullSetupCall
                // shows it before fetching configuration.
                return MyProgressDialog.show(this, "", "", false, false);
            }
            // Both the OK button and cancelling finish the activity.
            case DIALOG_INTERNET_ERROR:
                builder.setTitle("Connection Error");
                builder.setMessage("Please check your network connection and try again.");
                builder.setNegativeButton(R.string.error_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        finish();
                    }
                });
                builder.setCancelable(true);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });

                return builder.create();

            // Cannot be cancelled. Its only button ends the process with System.exit, so no later
            // startup step runs.
            case APP_STATUS_TRIGGERED:
                builder.setMessage("This app has been disabled. Please check back soon!");
                builder.setTitle("App Disabled");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.exit(0);
                    }
                });

                return builder.create();

            // Cancel exits the process. Update opens this package's store page through a market
            // URI and then exits as well.
            case APP_UPDATE_NEEDED:
                builder.setMessage("This app is out of date. Please update it in the Marketplace.");
                builder.setTitle("Update Needed");
                builder.setCancelable(false);
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.exit(0);
                    }
                });
                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);
                        dialog.dismiss();
                        System.exit(0);
                    }
                });

                return builder.create();

            default:
                return null;
        }
    }

    /**
     * Filled from the launch intent in onCreate and forwarded to the home screen in loadHomePage.
     */
    private String initial_module_id;
    private String push_message_id;
    private String push_message_text;

    /**
     * Fetches the profile for the stored device identifier. A profile with an end-user id gets the
     * device id set and is stored. It then starts notifications, and starts Firebase sign-in when
     * chat is enabled and a token is present. An error stores a placeholder profile that uses the
     * app id as device id and still goes on to notifications, so startup continues without a real
     * profile.
     */
    private void retrieveProfile() {
        // Returns at once while a request is running. The flag is cleared by onError, by
        // onComplete and by a successful onNext.
        if (isRetrievingProfile) {
            return;
        }
        isRetrievingProfile = true;
        final String deviceId = new SharedPrefsHelperImpl(getApplicationContext()).getDeviceIdentifier();
        AppObject currentApp = aware3Application.getCurrentApp();

        // Without a current app id, identifier keeps its earlier value, which is null on the first
        // call.
        if (currentApp != null && currentApp.getAppId() != null) {
            identifier = currentApp.getAppId();
        }

        profileApiService.get().getProfile(deviceId, new Observer<EndUser>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EndUser returnedProfile) {
                if (returnedProfile != null && returnedProfile.getEndUserId() != null) {
                    returnedProfile.setDeviceId(deviceId);
                    aware3Application.setProfile(returnedProfile);
                    // The notifications flag keeps onNext and the following onComplete from both
                    // starting a fetch while one is still running.
                    if (!isRetrievingNotifications) {
                        retrieveNotifications();
                    }

                    // Chat sync needs a Firebase token, a loaded HomeInfo and chat enabled in it.
                    // The listing-only path never sets homeInfo in this activity, so it skips
                    // chat.
                    if (returnedProfile != null && returnedProfile.getFirebaseToken() != null && homeInfo != null && homeInfo.isChat_enabled()) {
                        buildFirebaseData(returnedProfile.getFirebaseToken());
                    }
                    isRetrievingProfile = false;
                } else {
                    // Without an end-user id a profile with only the identifier is stored.
                    // loadHomePage then treats it as a new user and may show onboarding.
                    EndUser profile = new EndUser();
                    profile.setDeviceId(identifier);
                    aware3Application.setProfile(profile);
                }
            }

            @Override
            public void onError(Throwable e) {
                EndUser profile = new EndUser();
                profile.setDeviceId(identifier);
                aware3Application.setProfile(profile);

                if (!isRetrievingNotifications) {
                    retrieveNotifications();
                }
                isRetrievingProfile = false;
            }

            // Runs when the stream ends after onNext. It starts notifications if onNext did not,
            // such as when no end-user id came back, and clears the profile flag.
            @Override
            public void onComplete() {
                if (!isRetrievingNotifications) {
                    retrieveNotifications();
                }
                isRetrievingProfile = false;
            }
        });
    }

    /**
     * Signs in to Firebase with the server-issued custom token, then syncs this user's record. The
     * listener is tied to this activity, so nothing is written if the activity stops before
     * sign-in finishes. A failed sign-in is ignored, and exceptions thrown while starting sign-in
     * are logged.
     */
    private void buildFirebaseData(String fireBaseToken) {
        if (fireBaseToken != null) {

            final EndUser profile = aware3Application.getProfile();

            try {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.signInWithCustomToken(fireBaseToken).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // The Firebase uid is stored on the shared profile object, which is
                            // the same object saved back below.
                            String uid = task.getResult().getUser().getUid();
                            profile.setFireBaseUser(uid);
                            final FirebaseDatabase database = FirebaseDatabase.getInstance();
                            final DatabaseReference userRef = database.getReference("users/" + uid);
                            final AppObject currentApp = aware3Application.getCurrentApp();

                            // Reads users/uid once to learn whether the user exists, then rewrites
                            // the whole node. setValue replaces it, so only the keys put in
                            // userMap remain. joined keeps its earlier value, or becomes the
                            // server time for a new user; last_seen always becomes the server
                            // time.
                            userRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    Map<String, Object> userMap = new HashMap<>();
                                    // The app id must parse as an integer, because it is stored as
                                    // a number.
                                    userMap.put("app_id", Integer.valueOf(currentApp.getAppId()));

                                    if (profile.getProfilePhotoUrl() != null && !profile.getProfilePhotoUrl().equalsIgnoreCase("")) {
                                        // The avatar is added only for a non-empty photo path,
                                        // which is appended to the image endpoint's path.
                                        userMap.put("avatar", "https://platform.example/api/image/" + profile.getProfilePhotoUrl());
                                    }
                                    userMap.put("first_name", profile.getFirstName());
                                    userMap.put("last_name", profile.getLastName());
                                    userMap.put("last_seen", ServerValue.TIMESTAMP);
                                    if (!dataSnapshot.exists()) {
                                        userMap.put("joined", ServerValue.TIMESTAMP);
                                    } else {
                                        // Reads the existing node as a map and copies its joined
                                        // value as it is. That value is null if the node has no
                                        // joined key.
                                        HashMap<String, Object> valueMap = (HashMap<String, Object>)dataSnapshot.getValue();
                                        userMap.put("joined", valueMap.get("joined"));
                                    }

                                    userRef.setValue(userMap);

                                    final String onlineNode = "apps/" + currentApp.getAppId() + "/online/" + uid;
                                    final DatabaseReference userOnlineRef = database.getReference(onlineNode);
                                    // Server-side removal on disconnect is registered before
                                    // online_since is written, so the presence entry disappears
                                    // whenever the connection drops.
                                    userOnlineRef.onDisconnect().removeValue();
                                    userOnlineRef.child("online_since").setValue(ServerValue.TIMESTAMP);

                                    final String userHistoryNode = "user_history/" + uid;
                                    final DatabaseReference userHistory = database.getReference(userHistoryNode);
                                    userHistory.child("last_seen").setValue(ServerValue.TIMESTAMP);
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });
                            // Runs right after sign-in succeeds, before the user read above
                            // completes. It then refreshes the chat channels.
                            aware3Application.setProfile(profile);
                            ChatManager.getInstance().refreshChannels();
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
            }
        }
    }

    /**
     * The flag is set before the task starts, so profile callbacks do not start a second fetch. A
     * null end-user id fetches app-wide notifications, without the user segment.
     */
    private void retrieveNotifications() {
        isRetrievingNotifications = true;
        EndUser profile = aware3Application.getProfile();
        String endUserId = null;
        if (profile != null) {
            endUserId = profile.getEndUserId();
        }

        new NotificationRetriever(endUserId, this).execute();
    }

    /**
     * A profile with an end-user id requests a token for user, app and device. Otherwise the home
     * screen loads with an empty token. Both handler methods below feed the same completion.
     */
    private void retrieveAuthToken() {
        AppObject currentApp = aware3Application.getCurrentApp();
        EndUser profile = aware3Application.getProfile();
        if (profile != null && profile.getEndUserId() != null) {
            AuthTokenRetriever authTokenRetriever = new AuthTokenRetriever(profile.getEndUserId(), currentApp.getAppId(), profile.getDeviceId());
            authTokenRetriever.setListener(this);
            authTokenRetriever.execute();

        } else {
            completeLoadingHomePageWithAuthToken("");
        }
    }

    @Override
    public void didFailToRetrieveAuthToken(AuthTokenRetriever authTokenRetriever) {
        completeLoadingHomePageWithAuthToken("");
    }

    @Override
    public void didRetrieveAuthToken(AuthTokenRetriever authTokenRetriever, String authToken) {
        completeLoadingHomePageWithAuthToken(authToken);
    }

    /**
     * Stores the token on the current app. Any exception, such as a null current app, is logged,
     * and the finally block still calls loadHomePage, so startup does not stall at this step.
     */
    private void completeLoadingHomePageWithAuthToken(String authToken) {
        try {
            AppObject currentApp = aware3Application.getCurrentApp();
            currentApp.setAuthToken(authToken);
        } catch (Exception e) {
            LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general.Main");
        } finally {
            loadHomePage();
        }
    }

    private void showDevelopmentBannerIfDev() {
    }

    /**
     * Fetches the app's push notifications in the background. On the main thread it then decides
     * whether any are unread before moving on to the auth token.
     */
    private class NotificationRetriever extends AsyncTask<String, Void, String> {
        Context context;
        URL url;
        ArrayList<Notification> retrievedNotifications;

        /**
         * Builds the URL from the current app id plus an optional user segment, so app 12 and user
         * 34 end in retrieve/12/34. Without an app id, url stays null. The open call in
         * doInBackground then throws, the error is caught and logged, and the task ends with no
         * notifications.
         */
        NotificationRetriever(String userId, Context context) {
            this.context = context;

            AppObject currentApp = aware3Application.getCurrentApp();
            if (currentApp != null && currentApp.getAppId() != null) {
                try {
                    String urlString = "https://platform.example/api/push/retrieve/" + currentApp.getAppId();

                    if (userId != null) {
                        urlString = urlString + "/" + userId;
                    }

                    url = new URL(urlString);
                } catch (MalformedURLException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }
        }

        /**
         * Network and read failures are logged and give a null result. A JSON error keeps the
         * items parsed before it, because the parsed list is assigned after the catch.
         */
        @Override
        protected String doInBackground(String... params) {
            InputStream dataStream = null;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                dataStream = new BufferedInputStream(connection.getInputStream());
            } catch (Exception e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
            }

            String result = null;

            if (dataStream != null) {
                try {
                    // Lines are joined back together with newlines before JSON parsing.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();

                } catch (IOException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }

            if (result != null) {
                // A readable body always yields a non-null list, which is empty when there is no
                // items key.
                retrievedNotifications = new ArrayList<>();
                ArrayList<Notification> parsedNotifications = new ArrayList<>();

                try {
                    JSONObject jobj = new JSONObject(result);
                    if (jobj.has("items")) {
                        JSONArray jarray = jobj.getJSONArray("items");

                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject notificationObj = jarray.getJSONObject(i);
                            Notification notification = new Notification();
                            notification.buildFromJson(notificationObj);
                            parsedNotifications.add(notification);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }

                retrievedNotifications = parsedNotifications;
                return result;
            }

            return null;
        }

        /**
         * Runs on the main thread. Read ids and deleted ids come from two preference files. With a
         * read set, any notification found in neither set is unread: read {a,b}, deleted {c} and
         * fetched a,b,c,d give unread because of d. With only a deleted set, the counts are
         * compared, so 3 fetched against 2 deleted means unread. With neither set, any fetched
         * notification counts as unread.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            SharedPreferences deletedPref = getSharedPreferences(Aware3Application.NOTIFICATION_DELETED_PREF, Context.MODE_PRIVATE);
            SharedPreferences readPref = getSharedPreferences(Aware3Application.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE);
            Set<String> messageReadSet = readPref.getStringSet(Aware3Application.NOTIFICATION_READ_MESSAGES, null);
            Set<String> msgDeletedSet = deletedPref.getStringSet(Aware3Application.NOTIFICATION_DELETED_MESSAGES, null);

            boolean hasUnreadItems = false;

            if (retrievedNotifications != null) {
                if (messageReadSet != null) {
                    for (Notification retrievedMessage : retrievedNotifications) {
                        boolean foundMessage = false;

                        if (msgDeletedSet != null) {
                            if (msgDeletedSet.contains(retrievedMessage.getNotificationId())) {
                                foundMessage = true;
                            }
                        }

                        if (!foundMessage && messageReadSet.contains(retrievedMessage.getNotificationId())) {
                            foundMessage = true;
                        }

                        if (!foundMessage) {
                            hasUnreadItems = true;
                            break;
                        }
                    }
                } else if (msgDeletedSet != null) {
                    if (retrievedNotifications.size() > 0) {
                        if (retrievedNotifications.size() > msgDeletedSet.size()) {
                            hasUnreadItems = true;
                        }
                    }
                } else if (retrievedNotifications.size() > 0) {
                    hasUnreadItems = true;
                }
            }

            // The flag is stored on the ConfigurationManager singleton for other screens to read.
            ConfigurationManager.getInstance()
                    .setHasUnreadNotifications(hasUnreadItems);

            // The token step starts before the flag is cleared, and it ends by loading the home
            // screen.
            retrieveAuthToken();
            isRetrievingNotifications = false;
        }
    }

    /**
     * Posts the app id as an encrypted multipart text field to the organization endpoint, then
     * turns the returned organization JSON into a ListingInfo.
     */
    private class OrganizationRetriever extends AsyncTask<String, Void, String> {
        Context context;
        String url;
        String searchAppId;
        ListingInfo listing;

        OrganizationRetriever(String appId, Context context) {
            this.context = context;
            this.url = "https://platform.example/api/v1/organization";
            this.searchAppId = appId;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", searchAppId);

                EncryptionUtility encryptionUtility = EncryptionUtility.getInstance();
                String encryptedPayload = encryptionUtility.encryptData(jsonObject.toString());
                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                multipartEntityBuilder.addTextBody("encrypted_payload", encryptedPayload);

                HttpEntity multipartEntity = multipartEntityBuilder.build();
                httpPost.setEntity(multipartEntity);

                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity resEntity = httpResponse.getEntity();

                // listing stays null on any failure, and onPostExecute treats that as a connection
                // error.
                listing = null;

                if (resEntity != null) {
                    long contentLength = resEntity.getContentLength();

                    // Only a positive content length is read. An unknown length is reported as a
                    // negative value and leaves listing null.
                    if (contentLength > 0l) {
                        StringBuilder organizationResponse = new StringBuilder();
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(resEntity.getContent()), 65728);
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                organizationResponse.append(line);
                            }

                            JSONObject jobj = new JSONObject(organizationResponse.toString());
                            if (jobj.has("organization") && !jobj.isNull("organization")) {
                                listing = new ListingInfo();

                                JSONObject organizationObj = jobj.getJSONObject("organization");
                                if (organizationObj.has("name") && !organizationObj.isNull("name")) {
                                    listing.setName(organizationObj.getString("name"));
                                }

                                if (organizationObj.has("description") && !organizationObj.isNull("description")) {
                                    listing.setDescription(organizationObj.getString("description"));
                                }

                                // When the server leaves these fields out or sets them to null,
                                // the info tab is named Home and the listing counts as claimed.
                                if (organizationObj.has("listing_home_title") && !organizationObj.isNull("listing_home_title")) {
                                    listing.setInfoTabName(organizationObj.getString("listing_home_title"));
                                } else {
                                    listing.setInfoTabName("Home");
                                }

                                if (organizationObj.has("listing_home_icon") && !organizationObj.isNull("listing_home_icon")) {
                                    listing.setInfoTabIcon(organizationObj.getString("listing_home_icon"));
                                }

                                if (organizationObj.has("listing_claimed") && !organizationObj.isNull("listing_claimed")) {
                                    listing.setListingClaimed(organizationObj.getBoolean("listing_claimed"));
                                } else {
                                    listing.setListingClaimed(true);
                                }

                                if (organizationObj.has("listing_claim_url") && !organizationObj.isNull("listing_claim_url")) {
                                    listing.setClaimUrl(organizationObj.getString("listing_claim_url"));
                                }

                                if (organizationObj.has("contact") && !organizationObj.isNull("contact")) {
                                    JSONObject contactObj = organizationObj.getJSONObject("contact");
                                    if (contactObj.has("phone") && !contactObj.isNull("phone")) {
                                        listing.setPhone(contactObj.getString("phone"));
                                    }

                                    if (contactObj.has("email") && !contactObj.isNull("email")) {
                                        listing.setEmail(contactObj.getString("email"));
                                    }
                                }

                                if (organizationObj.has("images") && !organizationObj.isNull("images")) {
                                    JSONObject imagesObj = organizationObj.getJSONObject("images");
                                    if (imagesObj.has("icon-x1024") && !imagesObj.isNull("icon-x1024")) {
                                        listing.setLogo(imagesObj.getString("icon-x1024"));
                                    }

                                    if (imagesObj.has("listing-header") && !imagesObj.isNull("listing-header")) {
                                        listing.setBackground(imagesObj.getString("listing-header"));
                                    }

                                    if (imagesObj.has("notification_header_image") && !imagesObj.isNull("notification_header_image")) {
                                        listing.setNotificationHeaderImage(imagesObj.getString("notification_header_image"));
                                    }

                                    if (imagesObj.has("notification_header_image_wide") && !imagesObj.isNull("notification_header_image_wide")) {
                                        listing.setNotificationHeaderImageWide(imagesObj.getString("notification_header_image_wide"));
                                    }
                                }

                                if (organizationObj.has("address") && !organizationObj.isNull("address")) {
                                    JSONObject addressObj = organizationObj.getJSONObject("address");
                                    if (addressObj.has("display") && !addressObj.isNull("display")) {
                                        JSONArray addressList = addressObj.getJSONArray("display");
                                        // isNull is also true past the end of the array, so an
                                        // empty array, or one whose first two entries are null,
                                        // sets no address. Entries are joined two ways: for
                                        // entries Line A and Line B, the formatted text puts a
                                        // comma and space between them and the display text puts a
                                        // newline.
                                        if (addressList.isNull(0) == false || addressList.isNull(1) == false) {
                                            String formattedAddress = "";
                                            String displayAddress = "";
                                            boolean firstElement = true;
                                            for (int idx = 0; idx < addressList.length(); idx++) {
                                                String addressElement = addressList.getString(idx);
                                                if (firstElement == true) {
                                                    firstElement = false;
                                                } else {
                                                    formattedAddress = formattedAddress + ", ";
                                                    displayAddress = displayAddress + "\n";
                                                }
                                                formattedAddress = formattedAddress + addressElement;
                                                displayAddress = displayAddress + addressElement;
                                            }
                                            listing.setDisplayAddress(displayAddress);
                                            listing.setFormattedAddress(formattedAddress);
                                        }

                                    }
                                }

                                // Each feature copies only the keys that are present and non-null.
                                // page_urls becomes a list of title and link pairs in the server's
                                // order.
                                if (organizationObj.has("features") && !organizationObj.isNull("features")) {
                                    JSONArray features = organizationObj.getJSONArray("features");
                                    ArrayList<ListingFeature> listingFeatures = new ArrayList();

                                    for (int fIdx = 0; fIdx < features.length(); fIdx++) {
                                        JSONObject featureRow = (JSONObject)features.get(fIdx);
                                        ListingFeature feature = new ListingFeature();

                                        if (featureRow.has("type") && !featureRow.isNull("type")) {
                                            feature.setFeatureType(featureRow.getString("type"));
                                        }

                                        if (featureRow.has("title") && !featureRow.isNull("title")) {
                                            feature.setFeatureTitle(featureRow.getString("title"));
                                        }

                                        if (featureRow.has("icon_url") && !featureRow.isNull("icon_url")) {
                                            feature.setFeatureIcon(featureRow.getString("icon_url"));
                                        }

                                        if (featureRow.has("chat_tag_id") && !featureRow.isNull("chat_tag_id")) {
                                            feature.setChatTagId(featureRow.getString("chat_tag_id"));
                                        }

                                        if (featureRow.has("content_only_config") && !featureRow.isNull("content_only_config")) {
                                            feature.setContentOnlyConfig(featureRow.getString("content_only_config"));
                                        }

                                        if (featureRow.has("page_urls") && !featureRow.isNull("page_urls")) {
                                            ArrayList<Url> pageUrls = new ArrayList();
                                            JSONArray pageUrlItems = featureRow.getJSONArray("page_urls");
                                            for (int pageIdx = 0; pageIdx < pageUrlItems.length(); pageIdx++) {
                                                JSONObject pageUrlItem = (JSONObject)pageUrlItems.get(pageIdx);
                                                Url url = new Url();

                                                if (pageUrlItem.has("title") && !pageUrlItem.isNull("title")) {
                                                    url.setUrlTitle( pageUrlItem.getString("title"));
                                                }

                                                if (pageUrlItem.has("url") && !pageUrlItem.isNull("url")) {
                                                    url.setUrlLink(pageUrlItem.getString("url"));
                                                }

                                                pageUrls.add(url);
                                            }
                                            feature.setPageUrls(pageUrls);
                                        }

                                        listingFeatures.add(feature);
                                    }

                                    listing.setFeatures(listingFeatures);
                                }

                                if (organizationObj.has("colors") && !organizationObj.isNull("colors")) {
                                    JSONObject colorsObj = organizationObj.getJSONObject("colors");
                                    if (colorsObj.has("accent_dark") && !colorsObj.isNull("accent_dark")) {
                                        listing.setAccentColor(colorsObj.getString("accent_dark"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                        }

                        // Releases the response content. After the body has been handled, the
                        // client's connection manager is shut down.
                        resEntity.consumeContent();
                    }
                }

                httpClient.getConnectionManager().shutdown();

            } catch (SocketTimeoutException e) {
                LogUtils.logExceptionToInsightOps( e, this);
            } catch (IOException | JSONException e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Without a listing there is no home screen to open, so the connection error shows.
            if (listing != null) {
                aware3Application.setCurrentListing(listing);
                // A stored listing makes shouldShowListingHomeActivity true, so loadHomePage later
                // opens the listing home.
                retrieveProfile();
            } else if (!isFinishing()) {
                showDialog(DIALOG_INTERNET_ERROR);
            }
        }
    }

    /**
     * Asks the graph endpoint which app belongs to this device, sending the IP found earlier, the
     * OS release and the time-zone offset.
     */
    private class GraphRetriever extends AsyncTask<String, Void, String> {
        Context context;
        String url;
        AppObject linkedApp;

        GraphRetriever(Context context) {
            this.context = context;
            GregorianCalendar cal = new GregorianCalendar();
            // getRawOffset is in milliseconds and ignores daylight saving. Dividing by 1000 and
            // then by 60 gives minutes: UTC+5:30 is 19800000 ms, or 330, and UTC-5 gives -300.
            int offsetMinutes = cal.getTimeZone().getRawOffset() / 1000 / 60;
            url = "https://platform.example/api/v1/system/graph?ip=" + ipAddress + "&os=Android&osv=" + Build.VERSION.RELEASE + "&offset=" + offsetMinutes;
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream dataStream = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                dataStream = new BufferedInputStream(connection.getInputStream());
            } catch (IOException e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
            }

            String result = null;

            if (dataStream != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (IOException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }

            // A missing app_id, api_key or title throws JSONException, which is logged and leaves
            // linkedApp null. listing_only defaults to false when it is absent or null.
            if (result != null) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    if (jobj.has("payload") && !jobj.isNull("payload")) {

                        JSONObject appJobj = jobj.getJSONObject("payload");
                        AppObject newApp = new AppObject();
                        newApp.setAppId(appJobj.getString("app_id"));
                        newApp.setApiKey(appJobj.getString("api_key"));
                        newApp.setAppName(appJobj.getString("title"));

                        if (appJobj.has("subtitle") && !appJobj.isNull("subtitle")) {
                            newApp.setAppSubtitle(appJobj.getString("subtitle"));
                        }

                        if (appJobj.has("icon") && !appJobj.isNull("icon")) {
                            newApp.setAppImage(appJobj.getString("icon"));
                        }

                        if (appJobj.has("standalone")) {
                            JSONObject standaloneObj = appJobj.getJSONObject("standalone");
                            newApp.setPackageId(standaloneObj.getString("package_name"));
                        }

                        if (appJobj.has("listing_only") && !appJobj.isNull("listing_only")) {
                            newApp.setListingOnly(appJobj.getBoolean("listing_only"));
                        } else {
                            newApp.setListingOnly(false);
                        }

                        linkedApp = newApp;
                    }
                } catch (JSONException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }

            return null;
        }

        /**
         * A found app becomes the current app and goes through the same setup as a stored one.
         * Otherwise app search opens after the delay.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (linkedApp != null) {
                aware3Application.setCurrentApp(linkedApp);
                retrieveSetup(linkedApp);

            } else {
                showAppSearch();
            }
        }
    }

    /**
     * Looks up the device's public IP from a JSON service and stores it in ipAddress. The graph
     * request starts only if an ip was found.
     */
    private class IpAddressRetriever extends AsyncTask<String, Void, String> {
        Context context;
        String url;

        IpAddressRetriever(Context context) {
            this.context = context;
            url = "https://ip-lookup.example/ip/?json";
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream dataStream = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                dataStream = new BufferedInputStream(connection.getInputStream());
            } catch (IOException e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
            }

            String result = null;

            if (dataStream != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (IOException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }

            if (result != null) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // ipAddress is written on the background thread and read in onPostExecute,
                    // which AsyncTask runs after doInBackground has returned.
                    if (jobj.has("ip") && !jobj.isNull("ip")) {
                        ipAddress = jobj.getString("ip");
                    }
                } catch (JSONException e) {
                    LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (ipAddress != null) {
                checkDeepLinking();
            } else {
                showAppSearch();
            }
        }
    }

    /**
     * Searches with an empty query and this package name, sent as an encrypted multipart field,
     * then picks the result whose standalone package matches.
     */
    private class AppSearchRetriever extends AsyncTask<String, Void, String> {
        String packageName;
        Context context;
        String url;
        ArrayList<AppObject> searchResults;

        AppSearchRetriever(String packageName, Context context) {
            this.context = context;
            this.url = "https://platform.example/api/v1/system/setup";
            this.packageName = packageName;
            // Starts as an empty list, so onPostExecute does not see null even if doInBackground
            // throws before its own reset.
            this.searchResults = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("query", "");
                jsonObject.put("package_name", packageName);

                EncryptionUtility encryptionUtility = EncryptionUtility.getInstance();
                String encryptedPayload = encryptionUtility.encryptData(jsonObject.toString());
                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                multipartEntityBuilder.addTextBody("encrypted_payload", encryptedPayload);

                HttpEntity multipartEntity = multipartEntityBuilder.build();
                httpPost.setEntity(multipartEntity);

                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity resEntity = httpResponse.getEntity();

                // Reset before reading, so a failed or empty response ends with an empty list.
                searchResults = new ArrayList<>();

                if (resEntity != null) {
                    long contentLength = resEntity.getContentLength();

                    if (contentLength > 0l) {
                        StringBuilder appSearchResponse = new StringBuilder();
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(resEntity.getContent()), 65728);
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                appSearchResponse.append(line);
                            }

                            ArrayList<AppObject> parsedResults = new ArrayList<>();
                            JSONObject jobj = new JSONObject(appSearchResponse.toString());
                            if (jobj.has("results")) {
                                JSONArray jarray = jobj.getJSONArray("results");

                                for (int i = 0; i < jarray.length(); i++) {
                                    JSONObject appJobj = (JSONObject) jarray.get(i);
                                    AppObject newApp = new AppObject();
                                    newApp.setAppId(appJobj.getString("app_id"));
                                    newApp.setApiKey(appJobj.getString("api_key"));
                                    newApp.setAppName(appJobj.getString("title"));

                                    // subtitle and icon are skipped when the server sends the
                                    // literal text null. listing_only is not read from these
                                    // results, so retrieveSetup sees the AppObject default.
                                    if (appJobj.has("subtitle") && !appJobj.getString("subtitle").equalsIgnoreCase("null")) {
                                        newApp.setAppSubtitle(appJobj.getString("subtitle"));
                                    }

                                    if (appJobj.has("icon") && !appJobj.getString("icon").equalsIgnoreCase("null")) {
                                        newApp.setAppImage(appJobj.getString("icon"));
                                    }

                                    if (appJobj.has("standalone")) {
                                        JSONObject standaloneObj = appJobj.getJSONObject("standalone");
                                        newApp.setPackageId(standaloneObj.getString("package_name"));
                                    }

                                    parsedResults.add(newApp);
                                }
                                searchResults = parsedResults;
                            }
                        } catch (Exception e) {
                            LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
                        }

                        resEntity.consumeContent();
                    }
                }

                httpClient.getConnectionManager().shutdown();

            } catch (SocketTimeoutException e) {
                // A timeout is logged through CommonUtilities, and other IO or JSON errors through
                // LogUtils. Either way, searchResults keeps its empty list or the results parsed
                // so far.
                CommonUtilities.logException(e);
            } catch (IOException | JSONException e) {
                LogUtils.logExceptionToLocalAndInsightOps( e, "com.renbera.general");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Package ids are matched ignoring case, and the first match wins. With no results or
            // no match, no further step starts and the boot screen stays up.
            if (searchResults != null && searchResults.size() > 0) {

                AppObject selectedApp = null;
                for (AppObject appRecord : searchResults) {
                    if (appRecord.getPackageId().equalsIgnoreCase(packageName)) {
                        selectedApp = appRecord;
                        break;
                    }
                }

                if (selectedApp != null) {
                    aware3Application.setCurrentApp(selectedApp);
                    retrieveSetup(selectedApp);
                }
            }
        }
    }
}
