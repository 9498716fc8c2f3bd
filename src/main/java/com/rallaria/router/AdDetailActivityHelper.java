/*
 * Route helper for key "ad_detail", mapped to AdDetailActivity in AptRouterInitializer. It has
 * four chained setters, and each passes one value to the inherited put under its own key.
 */
package com.rallaria.router;

/**
 * 活动广告
 */
public class AdDetailActivityHelper extends ActivityHelper {
    public AdDetailActivityHelper() {
        super("ad_detail");
    }

    /**
     * 广告id
     */
    public AdDetailActivityHelper withAdId(int adId) {
        this.put("ad_id", adId);
        return this;
    }

    /**
     * 广告标题
     */
    public AdDetailActivityHelper withTitle(String title) {
        this.put("title", title);
        return this;
    }

    /**
     * 广告页地址
     */
    public AdDetailActivityHelper withAdUrl(String adUrl) {
        // The page address is stored under "ad_url", a key separate from the "image_url" key that
        // withImageUrl uses.
        this.put("ad_url", adUrl);
        return this;
    }

    /**
     * 图片地址
     */
    public AdDetailActivityHelper withImageUrl(String imageUrl) {
        this.put("image_url", imageUrl);
        return this;
    }
}
