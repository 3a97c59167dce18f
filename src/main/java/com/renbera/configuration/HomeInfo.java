/*
 * fromJson copies one configuration object into a new HomeInfo, reading strings through text and
 * building one Module per element of modules, each of which nests further. Nothing here changes an
 * instance after fromJson returns. ConfigurationManager replaces the whole object on each
 * successful fetch.
 */
package com.renbera.configuration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The current app's configuration as the platform gives it.
 */
public class HomeInfo {
    private String prefAppStatus;
    private String prefSupportedVersion;
    private String prefLayoutStyle;
    private boolean chat_enabled;
    private String dark_accent_color;
    private final List<Module> modules = new ArrayList<>();

    public static HomeInfo fromJson(JSONObject configuration) {
        HomeInfo homeInfo = new HomeInfo();
        homeInfo.prefAppStatus = text(configuration, "app_status");
        homeInfo.prefSupportedVersion = text(configuration, "supported_version");
        homeInfo.prefLayoutStyle = text(configuration, "layout_style");
        // An absent key gives false.
        homeInfo.chat_enabled = configuration.optBoolean("chat_enabled");
        JSONObject colors = configuration.optJSONObject("colors");
        // Without a colors object, the dark accent stays null.
        if (colors != null) {
            homeInfo.dark_accent_color = text(colors, "accent_dark");
        }
        JSONArray modules = configuration.optJSONArray("modules");
        // An absent modules array leaves the list empty; the list keeps the array's order.
        for (int i = 0; modules != null && i < modules.length(); i++) {
            homeInfo.modules.add(new Module(modules.optJSONObject(i)));
        }
        return homeInfo;
    }

    /**
     * The text under the key, or null when it is absent or JSON null.
     */
    static String text(JSONObject json, String key) {
        // For a present value, optString gives its text, so a number 2 comes back as "2". Module
        // also reads all its strings through this method.
        return json.isNull(key) ? null : json.optString(key);
    }

    public String getPrefAppStatus() {
        return prefAppStatus;
    }

    public String getPrefSupportedVersion() {
        return prefSupportedVersion;
    }

    public String getPrefLayoutStyle() {
        return prefLayoutStyle;
    }

    public boolean isChat_enabled() {
        return chat_enabled;
    }

    public String getDark_accent_color() {
        return dark_accent_color;
    }

    public List<Module> getModules() {
        return modules;
    }
}
