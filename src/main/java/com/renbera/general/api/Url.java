/*
 * A plain holder of a link's title and address, set and read through accessors that check nothing.
 */
package com.renbera.general.api;

/**
 * A titled link.
 */
public class Url {
    private String urlTitle;
    private String urlLink;

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }
}
