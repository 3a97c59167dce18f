/*
 * Mutable holder of one app's identifiers, credentials and display data. Every field starts null
 * or false and is set through its setter without checks.
 */
package com.renbera.modules.appsearch;

/**
 * An app of the platform: the one this launch loads.
 */
public class AppObject {
    /**
     * ChatManager uses it in the database path and ProfileApiService sends it as the app_id
     * parameter.
     */
    private String appId;
    private String apiKey;
    private String appName;
    private String appSubtitle;
    private String appImage;
    private String packageId;
    /**
     * Defaults to false until setListingOnly is called.
     */
    private boolean listingOnly;
    private String authToken;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSubtitle(String appSubtitle) {
        this.appSubtitle = appSubtitle;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isListingOnly() {
        return listingOnly;
    }

    public void setListingOnly(boolean listingOnly) {
        this.listingOnly = listingOnly;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
