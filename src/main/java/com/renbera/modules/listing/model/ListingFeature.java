/*
 * Mutable description of one listing feature, filled through setters; ListingInfo keeps a list of
 * these.
 */
package com.renbera.modules.listing.model;

import com.renbera.general.api.Url;

import java.util.ArrayList;

/**
 * One feature of a listing, such as a page of links or a chat.
 */
public class ListingFeature {
    /**
     * Stored as given; nothing here restricts its values or ties it to the other fields.
     */
    private String featureType;
    private String featureTitle;
    private String featureIcon;
    private String chatTagId;
    private String contentOnlyConfig;
    /**
     * The list is stored and returned by reference, so changes made through getPageUrls show up in
     * this object.
     */
    private ArrayList<Url> pageUrls;

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    public void setFeatureIcon(String featureIcon) {
        this.featureIcon = featureIcon;
    }

    public void setChatTagId(String chatTagId) {
        this.chatTagId = chatTagId;
    }

    public void setContentOnlyConfig(String contentOnlyConfig) {
        this.contentOnlyConfig = contentOnlyConfig;
    }

    public ArrayList<Url> getPageUrls() {
        return pageUrls;
    }

    public void setPageUrls(ArrayList<Url> pageUrls) {
        this.pageUrls = pageUrls;
    }
}
