/*
 * Route helper with no extras; the key "cancellation" maps to the Cancellation class.
 */
package com.rallaria.router;

/**
 * 注销页面
 */
public class CancellationHelper extends ActivityHelper {
    public CancellationHelper() {
        super("cancellation");
    }
}
