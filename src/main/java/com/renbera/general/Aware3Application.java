/*
 * onCreate stores the instance for getInstance, starts Firebase, then builds the Dagger component
 * that fills androidInjector. androidInjector() hands that injector to dagger-android when
 * activities such as FeatureActivity call AndroidInjection.inject. The current app, profile and
 * listing are plain fields that stay null until their setters run. Other classes read them, as
 * ConfigurationManager reads the current app before each fetch.
 */
package com.renbera.general;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.renbera.general.api.model.EndUser;
import com.renbera.general.di.DaggerAppComponent;
import com.renbera.modules.appsearch.AppObject;
import com.renbera.modules.listing.model.ListingInfo;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Holds the app this launch loads, the user's profile and the current listing, and injects the
 * activities. Firebase starts here from the app's own settings.
 */
public class Aware3Application extends Application implements HasAndroidInjector {
    public static final String NOTIFICATION_SHARED_PREF = "notification_prefs";
    public static final String NOTIFICATION_READ_MESSAGES = "notification_read_messages";
    public static final String NOTIFICATION_DELETED_PREF = "notification_deleted_prefs";
    public static final String NOTIFICATION_DELETED_MESSAGES = "notification_deleted_messages";

    private static Aware3Application instance;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private AppObject currentApp;
    private EndUser profile;
    private ListingInfo currentListing;

    public static Aware3Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Firebase and Dagger start, so getInstance already answers while they run;
        // before onCreate it returns null.
        instance = this;
        FirebaseApp.initializeApp(this);
        // Runs in Application.onCreate, before any activity is created, so androidInjector is
        // filled by the time activities inject themselves.
        DaggerAppComponent.factory().create(this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Holds whatever setCurrentApp last stored, with no copying or checks.
     */
    public AppObject getCurrentApp() {
        return currentApp;
    }

    public void setCurrentApp(AppObject currentApp) {
        this.currentApp = currentApp;
    }

    public EndUser getProfile() {
        return profile;
    }

    public void setProfile(EndUser profile) {
        this.profile = profile;
    }

    public ListingInfo getCurrentListing() {
        return currentListing;
    }

    public void setCurrentListing(ListingInfo currentListing) {
        this.currentListing = currentListing;
    }
}
