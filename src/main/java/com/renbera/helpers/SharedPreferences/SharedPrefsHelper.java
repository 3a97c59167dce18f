package com.renbera.helpers.SharedPreferences;

public interface SharedPrefsHelper {
    /**
     * A stable identifier of this device, the same on every call.
     */
    String getDeviceIdentifier();
}
