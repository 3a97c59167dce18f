/*
 * A mutable holder of profile fields: each is a String that stays null until its setter runs, and
 * no setter checks or changes the value. Aware3Application keeps one instance through setProfile
 * and getProfile.
 */
package com.renbera.general.api.model;

/**
 * The profile of this device's user in the current app. A new user has no end-user id.
 */
public class EndUser {
    /**
     * Stays null for a new user until setEndUserId runs.
     */
    private String endUserId;
    private String deviceId;
    private String firstName;
    private String lastName;
    private String profilePhotoUrl;
    /**
     * firebaseToken and fireBaseUser are separate fields with separate accessors; their names
     * differ in capitalisation.
     */
    private String firebaseToken;
    private String fireBaseUser;

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getFireBaseUser() {
        return fireBaseUser;
    }

    public void setFireBaseUser(String fireBaseUser) {
        this.fireBaseUser = fireBaseUser;
    }
}
