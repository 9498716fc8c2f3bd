/*
 * Route helper with no extras; the key "my" maps to MyActivity.
 */
package com.rallaria.router;

/**
 * 我的
 */
public class MyActivityHelper extends ActivityHelper {
    public MyActivityHelper() {
        super("my");
    }
}
