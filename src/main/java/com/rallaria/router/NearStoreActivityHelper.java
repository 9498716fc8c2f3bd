/*
 * Route helper with no extras; the key "near_store" maps to NearStoreActivity.
 */
package com.rallaria.router;

/**
 * 附近门店
 */
public class NearStoreActivityHelper extends ActivityHelper {
    public NearStoreActivityHelper() {
        super("near_store");
    }
}
