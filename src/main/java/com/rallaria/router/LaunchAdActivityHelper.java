/*
 * Route helper with no extras; the key "launch_ad" maps to LaunchAdActivity.
 */
package com.rallaria.router;

/**
 * 开屏广告界面
 */
public class LaunchAdActivityHelper extends ActivityHelper {
    public LaunchAdActivityHelper() {
        super("launch_ad");
    }
}
