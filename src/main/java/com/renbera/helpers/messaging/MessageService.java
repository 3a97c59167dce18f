package com.renbera.helpers.messaging;

import android.content.Context;

/**
 * Registers this device for push messages with the push host, and unregisters it.
 */
public interface MessageService {
    void register(Context context);

    void register(MessageServiceCallback callback, Context context);

    void unRegister(String successStatusToSet, Context context);

    void unRegister(Context context);

    void unRegister(MessageServiceCallback callback, String successStatusToSet, Context context);

    String getMessagingStatus(Context context);

    interface MessageServiceCallback {
        void onRegisterComplete();

        void onUnregisterComplete();

        void onComplete();
    }
}
