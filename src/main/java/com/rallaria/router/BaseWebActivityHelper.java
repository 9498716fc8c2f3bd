/*
 * Route helper for key "base_we" (BaseWebActivity) with three chained setters: a page address and
 * two boolean flags.
 */
package com.rallaria.router;

/**
 * 全局加载webview的页面
 */
public class BaseWebActivityHelper extends ActivityHelper {
    public BaseWebActivityHelper() {
        super("base_we");
    }

    /**
     * isCoupon
     */
    public BaseWebActivityHelper withIsCoupon(boolean isCoupon) {
        this.put("isCoupon", isCoupon);
        return this;
    }

    /**
     * 加载的网址
     */
    public BaseWebActivityHelper withWeburl(String weburl) {
        // The address is stored under "url", a key that differs from the method name and
        // parameter.
        this.put("url", weburl);
        return this;
    }

    /**
     * 是否添加头部
     */
    public BaseWebActivityHelper withIsToken(boolean isToken) {
        this.put("isToken", isToken);
        return this;
    }
}
