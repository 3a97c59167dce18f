/*
 * Holds a listing's organization details as plain strings and flags, filled through setters.
 * Nothing is checked or derived, so every field stays null or false until set. Addresses come in
 * two separate forms, and features holds the listing's ListingFeature entries.
 */
package com.renbera.modules.listing.model;

import java.util.ArrayList;

/**
 * The organization behind a listing-only app, as the listing home shows it.
 */
public class ListingInfo {
    private String name;
    private String description;
    private String infoTabName;
    private String infoTabIcon;
    /**
     * Starts false and stays false unless setListingClaimed is called.
     */
    private boolean listingClaimed;
    /**
     * Stored as given; nothing here links it to listingClaimed.
     */
    private String claimUrl;
    private String phone;
    private String email;
    private String logo;
    private String background;
    /**
     * This image and the Wide one below are kept separately, and neither falls back to the other.
     */
    private String notificationHeaderImage;
    private String notificationHeaderImageWide;
    /**
     * This and formattedAddress are set independently; neither is derived from the other.
     */
    private String displayAddress;
    private String formattedAddress;
    /**
     * Stored and returned by reference, so changing the list from getFeatures changes this
     * object's features.
     */
    private ArrayList<ListingFeature> features;
    /**
     * Kept as a string rather than a parsed colour, so any parsing happens where it is read.
     */
    private String accentColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInfoTabName() {
        return infoTabName;
    }

    public void setInfoTabName(String infoTabName) {
        this.infoTabName = infoTabName;
    }

    public void setInfoTabIcon(String infoTabIcon) {
        this.infoTabIcon = infoTabIcon;
    }

    public boolean isListingClaimed() {
        return listingClaimed;
    }

    public void setListingClaimed(boolean listingClaimed) {
        this.listingClaimed = listingClaimed;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setNotificationHeaderImage(String notificationHeaderImage) {
        this.notificationHeaderImage = notificationHeaderImage;
    }

    public void setNotificationHeaderImageWide(String notificationHeaderImageWide) {
        this.notificationHeaderImageWide = notificationHeaderImageWide;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public void setDisplayAddress(String displayAddress) {
        this.displayAddress = displayAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public ArrayList<ListingFeature> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<ListingFeature> features) {
        this.features = features;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }
}
