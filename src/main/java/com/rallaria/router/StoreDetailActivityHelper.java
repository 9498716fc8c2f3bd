/*
 * Extends ActivityHelper with store_detail; withStoreNo puts its string under store_no and returns
 * this for chaining.
 */
package com.rallaria.router;

public class StoreDetailActivityHelper extends ActivityHelper {

    public StoreDetailActivityHelper() {
        super("store_detail");
    }

    public StoreDetailActivityHelper withStoreNo(String storeNo) {
        put("store_no", storeNo);
        return this;
    }
}
