/*
 * Route helper with no extras; the key "home" maps to HomeActivity.
 */
package com.rallaria.router;

/**
 * 首页
 */
public class HomeActivityHelper extends ActivityHelper {
    public HomeActivityHelper() {
        super("home");
    }
}
