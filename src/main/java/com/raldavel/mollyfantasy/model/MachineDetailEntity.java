/*
 * Read-only machine detail: name, main image, coin value, creation time, HTML detail and a list of
 * further images.
 */
package com.raldavel.mollyfantasy.model;

import java.util.List;

/**
 * 机器详情
 */
public class MachineDetailEntity extends Entity {

    private String name;
    private String imageUrl;
    private int coin;
    private long createTime;
    /**
     * HTML
     */
    private String detail;
    /**
     * This list is separate from imageUrl and stays null if the data has none, so check it before
     * showing a gallery.
     */
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getImages() {
        return images;
    }
}
