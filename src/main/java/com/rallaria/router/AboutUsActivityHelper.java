/*
 * Route helper whose only setting is the key "about_us", which AptRouterInitializer maps to
 * AboutUsActivity.
 */
package com.rallaria.router;

/**
 * 关于我们
 */
public class AboutUsActivityHelper extends ActivityHelper {
    public AboutUsActivityHelper() {
        super("about_us");
    }
}
