/*
 * Route helper with no extras; the key "my_order" maps to MyOrderActivity.
 */
package com.rallaria.router;

/**
 * 我的订单
 */
public class MyOrderActivityHelper extends ActivityHelper {
    public MyOrderActivityHelper() {
        super("my_order");
    }
}
