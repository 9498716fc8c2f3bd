/*
 * Read-only banner with getters only: thumbUrl is the image and openType picks how openUrl is
 * opened. Values absent from the data stay 0 or null, because nothing here sets them.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 广告
 */
public class BannerEntity extends Entity {

    private int id;
    /**
     * 1: open in the app, 2: open in the browser
     */
    private int openType;
    private String openUrl;
    private String thumbUrl;
    private String title;

    public int getId() {
        return id;
    }

    public int getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }
}
