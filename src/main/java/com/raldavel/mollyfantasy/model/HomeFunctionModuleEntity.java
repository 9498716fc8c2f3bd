/*
 * Read-only home function entry holding a name, an image url and a target url, with no setters.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 首页功能入口
 */
public class HomeFunctionModuleEntity extends Entity {

    private String name;
    private String imageUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
