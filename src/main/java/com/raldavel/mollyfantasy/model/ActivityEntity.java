/*
 * Read-only holder of an activity or notice, with its id, image url and intro, and no setters.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 活动/公告
 */
public class ActivityEntity extends Entity {

    private int id;
    private String imageUrl;
    private String intro;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }
}
