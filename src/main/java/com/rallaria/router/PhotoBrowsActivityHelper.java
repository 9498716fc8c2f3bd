/*
 * Route helper for key "photo_brows" (PhotoBrowsActivity) that carries the images as one JSON
 * string under "images" and an int start position under "index".
 */
package com.rallaria.router;

/**
 * 图片浏览
 */
public class PhotoBrowsActivityHelper extends ActivityHelper {
    public PhotoBrowsActivityHelper() {
        super("photo_brows");
    }

    /**
     * 图片数组
     */
    public PhotoBrowsActivityHelper withImagesJson(String imagesJson) {
        this.put("images", imagesJson);
        return this;
    }

    /**
     * 开始位置
     */
    public PhotoBrowsActivityHelper withIndex(int index) {
        this.put("index", index);
        return this;
    }
}
