package com.renbera.general;

/**
 * Logs locally and to InsightOps, a remote log service. InsightOps can't be had here: its stand-in
 * writes the entries to the device log under the tag "InsightOps".
 */
public class LogUtils {
    public static final String INSIGHT_OPS_TAG = "InsightOps";

    public static void logToInsightOps(String message) {
        android.util.Log.i(INSIGHT_OPS_TAG, message);
    }

    public static void logExceptionToInsightOps(Exception e, Object source) {
        logToInsightOps(source + ": " + android.util.Log.getStackTraceString(e));
    }

    public static void logExceptionToLocalAndInsightOps(Exception e, Object source) {
        android.util.Log.e(String.valueOf(source), e.toString(), e);
        logExceptionToInsightOps(e, source);
    }

    public static void logDiagnosticsToInsightOps(String message, String email) {
        logToInsightOps("Diagnostics from " + email + ": " + message);
    }
}
