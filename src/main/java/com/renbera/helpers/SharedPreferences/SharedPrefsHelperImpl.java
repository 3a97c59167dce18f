package com.renbera.helpers.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SharedPrefsHelperImpl implements SharedPrefsHelper {
    private static final String PREFS_NAME = "device";
    private static final String KEY_DEVICE_IDENTIFIER = "device_identifier";

    private final SharedPreferences preferences;

    public SharedPrefsHelperImpl(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Made once, on the first call, and kept in preferences from then on.
     */
    @Override
    public synchronized String getDeviceIdentifier() {
        String identifier = preferences.getString(KEY_DEVICE_IDENTIFIER, null);
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_IDENTIFIER, identifier).commit();
        }
        return identifier;
    }
}
