package com.renbera.general;

/**
 * The app's logging front: hands on to android.util.Log.
 */
public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
