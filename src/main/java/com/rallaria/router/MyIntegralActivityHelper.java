/*
 * Route helper with no extras; the key "my_integral" maps to MyIntegralActivity.
 */
package com.rallaria.router;

/**
 * 我的门豆
 */
public class MyIntegralActivityHelper extends ActivityHelper {
    public MyIntegralActivityHelper() {
        super("my_integral");
    }
}
