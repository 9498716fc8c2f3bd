/*
 * Extends ActivityHelper with wawa; withIsCoupon puts a boolean under isCoupon and returns this.
 */
package com.rallaria.router;

public class WawaOnlineActivityHelper extends ActivityHelper {
    public WawaOnlineActivityHelper() {
        super("wawa");
    }

    public WawaOnlineActivityHelper withIsCoupon(boolean isCoupon){
        put("isCoupon", isCoupon);
        return this;
    }
}
