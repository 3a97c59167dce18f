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
     * Made once, on the first call, and kept in preferences from then on. The lock is the class's,
     * not the instance's: callers each make their own helper over the same preferences, so two
     * first calls at once on different threads would otherwise each make and store an identifier.
     */
    @Override
    public String getDeviceIdentifier() {
        synchronized (SharedPrefsHelperImpl.class) {
            String identifier = preferences.getString(KEY_DEVICE_IDENTIFIER, null);
            if (identifier == null) {
                identifier = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_DEVICE_IDENTIFIER, identifier).commit();
            }
            return identifier;
        }
    }
}
