/*
 * Route helper for key "integral_mall" (IntegralMallActivity) with one string extra and one
 * boolean extra, each set by a chained method.
 */
package com.rallaria.router;

/**
 * 积分商城
 */
public class IntegralMallActivityHelper extends ActivityHelper {
    public IntegralMallActivityHelper() {
        super("integral_mall");
    }

    /**
     * web网址后需要添加的参数
     */
    public IntegralMallActivityHelper withWebPubkey(String webPubkey) {
        this.put("webPubkey", webPubkey);
        return this;
    }

    /**
     * 是否从activity进入
     */
    public IntegralMallActivityHelper withIsMainInto(boolean isMainInto) {
        // The flag is stored under "main_into", a key that differs from the method name.
        this.put("main_into", isMainInto);
        return this;
    }
}
