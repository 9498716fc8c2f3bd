/*
 * Extends ActivityHelper with store_map, offering four chainable setters. They put name and
 * address strings and lat and lng doubles under keys of the same names, passing each value to put
 * unchanged.
 */
package com.rallaria.router;

public class StoreMapActivityHelper extends ActivityHelper {


    public StoreMapActivityHelper() {
        super("store_map");
    }

    public StoreMapActivityHelper withName(String name) {
        put("name", name);
        return this;
    }

    public StoreMapActivityHelper withAddress(String address) {
        put("address", address);
        return this;
    }

    public StoreMapActivityHelper withLat(double lat) {
        put("lat", lat);
        return this;
    }

    public StoreMapActivityHelper withLng(double lng) {
        put("lng", lng);
        return this;
    }
}
