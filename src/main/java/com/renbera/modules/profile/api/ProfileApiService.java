/*
 * Fetches one device's profile in the current app. getProfile takes the current app when it is
 * called, then runs the request and JSON parsing on RxJava's io scheduler. It delivers the
 * resulting EndUser to the observer through an Executor that posts to the main looper.
 */
package com.renbera.modules.profile.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.renbera.general.Aware3Application;
import com.renbera.general.CommonUtilities;
import com.renbera.general.api.model.EndUser;
import com.renbera.modules.appsearch.AppObject;

import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches this device's profile in the current app from the platform.
 */
public class ProfileApiService {
    /**
     * Posts each task to the main looper, so Schedulers.from turns this into a main-thread
     * scheduler.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Inject
    public ProfileApiService() {
    }

    /**
     * Delivers the profile on the main thread: one without an end-user id when the platform has
     * none for this device.
     */
    public void getProfile(final String deviceId, Observer<EndUser> observer) {
        // Read before subscribing, so the request uses the app that is current when getProfile is
        // called, even if that changes before the background call runs.
        final AppObject currentApp = Aware3Application.getInstance().getCurrentApp();
        Observable.fromCallable(new Callable<EndUser>() {
            @Override
            public EndUser call() throws Exception {
                // Both values are URL-encoded; with no current app, the app_id parameter is sent
                // empty.
                String url = "https://platform.example/api/v1/profile/" + Uri.encode(deviceId)
                        + "?app_id=" + Uri.encode(currentApp == null ? "" : currentApp.getAppId());
                // A response without a profile object gives an EndUser with no fields set, not an
                // error; an exception from fetching or parsing reaches the observer's onError.
                JSONObject json = CommonUtilities.getJson(url).optJSONObject("profile");
                EndUser profile = new EndUser();
                if (json != null) {
                    // A null fallback leaves absent keys null in the EndUser instead of empty
                    // strings.
                    profile.setEndUserId(json.optString("end_user_id", null));
                    profile.setFirstName(json.optString("first_name", null));
                    profile.setLastName(json.optString("last_name", null));
                    profile.setProfilePhotoUrl(json.optString("profile_photo", null));
                    profile.setFirebaseToken(json.optString("firebase_token", null));
                }
                return profile;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MAIN_THREAD)).subscribe(observer);
    }
}
