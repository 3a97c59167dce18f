/*
 * Keeps one eager, process-wide instance that holds the last successfully fetched HomeInfo and an
 * unread-notifications flag. fetchConfiguration reads the current app on the caller's thread,
 * builds the request on a new thread, parses the answer into a fresh HomeInfo and only then swaps
 * it in. It then posts exactly one callback to the main thread. ConfigRepository reads the held
 * configuration through getHomeInfo.
 */
package com.renbera.configuration;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.renbera.general.Aware3Application;
import com.renbera.general.CommonUtilities;
import com.renbera.modules.appsearch.AppObject;

/**
 * Holds the current app's configuration, fetched from the platform, and whether the user has
 * unread notifications.
 */
public class ConfigurationManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ConfigurationManager instance = new ConfigurationManager();

    /**
     * Written by the fetch thread and read from others; volatile makes readers see the newest
     * assigned object.
     */
    private volatile HomeInfo homeInfo;
    private boolean hasUnreadNotifications;

    public static ConfigurationManager getInstance() {
        return instance;
    }

    /**
     * Fetches the current app's configuration off the main thread, then tells the completion on
     * the main thread. A failed fetch keeps the configuration held before.
     */
    public void fetchConfiguration(final ConfigurationFetchCompletion completion) {
        // Read on the calling thread before the worker starts. If it is null, the call inside the
        // try throws, and the fetch ends as a failure.
        final AppObject currentApp = Aware3Application.getInstance().getCurrentApp();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean fetched = false;
                try {
                    // Uri.encode escapes both values, so a character such as '/' or '&' stays
                    // inside its own segment or parameter; for example, "a/b" becomes "a%2Fb".
                    String url = "https://platform.example/api/v1/configuration/" + Uri.encode(currentApp.getAppId())
                            + "?api_key=" + Uri.encode(currentApp.getApiKey());
                    // Assigned only after the request and parse both succeed, so any exception
                    // leaves the previous HomeInfo in place.
                    homeInfo = HomeInfo.fromJson(CommonUtilities.getJson(url).getJSONObject("configuration"));
                    fetched = true;
                } catch (Exception e) {
                    CommonUtilities.logException(e);
                }
                // Copied to a final local so the posted Runnable can read it.
                final boolean successful = fetched;
                // Posting to the main looper moves the callback off the worker thread onto the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (successful) {
                            completion.configurationFetchSuccessful();
                        } else {
                            completion.configurationFetchFailed();
                        }
                    }
                });
            }
        }).start();
    }

    public HomeInfo getHomeInfo() {
        return homeInfo;
    }

    public boolean hasUnreadNotifications() {
        return hasUnreadNotifications;
    }

    public void setHasUnreadNotifications(boolean hasUnreadNotifications) {
        this.hasUnreadNotifications = hasUnreadNotifications;
    }
}
