package com.renbera.modules.notifications.api.model;

import org.json.JSONObject;

/**
 * A push notification as the platform lists it.
 */
public class Notification {
    private String notificationId;

    public void buildFromJson(JSONObject json) {
        notificationId = json.optString("id");
    }

    public String getNotificationId() {
        return notificationId;
    }
}
