/*
 * Read-only guide item: key identifies it, value holds the title and content the HTML body.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 用户引导/说明
 */
public class UserGuideEntity extends Entity {

    private String key;
    /**
     * Title
     */
    private String value;
    /**
     * HTML
     */
    private String content;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }
}
