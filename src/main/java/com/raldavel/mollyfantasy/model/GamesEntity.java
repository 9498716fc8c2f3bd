/*
 * Read-only game entry, with displayName as the label, imageUrl as the picture and url as the
 * address it points to.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 游戏入口
 */
public class GamesEntity extends Entity {

    private String displayName;
    private String url;
    private String imageUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
