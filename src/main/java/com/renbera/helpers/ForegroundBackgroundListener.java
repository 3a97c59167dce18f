package com.renbera.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.renbera.general.LogUtils;

/**
 * Logs when the app's process comes to the foreground and goes to the background.
 */
public class ForegroundBackgroundListener implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        LogUtils.logToInsightOps("App in foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        LogUtils.logToInsightOps("App in background");
    }
}
