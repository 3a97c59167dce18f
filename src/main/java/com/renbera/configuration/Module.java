/*
 * Each constructor call reads one JSON object's strings through HomeInfo.text and builds its
 * sub-modules by calling itself on each element of sub_modules. The tree's depth therefore matches
 * the JSON's nesting. ConfigRepository walks this tree to find a module by id.
 */
package com.renbera.configuration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A module of the app's configuration, with its sub-modules.
 */
public class Module {
    private final String id;
    private final String title;
    private final String moduleType;
    private final String videoHtml;
    private final List<Module> subModules = new ArrayList<>();

    Module(JSONObject json) {
        id = HomeInfo.text(json, "id");
        title = HomeInfo.text(json, "title");
        moduleType = HomeInfo.text(json, "type");
        videoHtml = HomeInfo.text(json, "video_html");
        JSONArray subs = json.optJSONArray("sub_modules");
        // With no sub_modules array, the list stays empty rather than null.
        for (int i = 0; subs != null && i < subs.length(); i++) {
            subModules.add(new Module(subs.optJSONObject(i)));
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getVideoHtml() {
        return videoHtml;
    }

    public List<Module> getSubModules() {
        return subModules;
    }
}
