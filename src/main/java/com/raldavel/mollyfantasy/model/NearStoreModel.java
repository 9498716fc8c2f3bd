/*
 * Pairs a latitude and longitude with the StoreItem list that belongs to them, so both move as one
 * Serializable object.
 */
package com.raldavel.mollyfantasy.model;

import com.raldavel.mollyfantasy.api.result.entity.StoreItem;

import java.io.Serializable;
import java.util.ArrayList;

public class NearStoreModel implements Serializable {
    public double lat ;
    public double lng ;
    public ArrayList<StoreItem> stores ;

    /**
     * The list is kept by reference, so later changes to the caller's list show through this
     * model.
     */
    public NearStoreModel(double lat,double lng,ArrayList<StoreItem> stores) {
        this.lat = lat ;
        this.lng = lng ;
        this.stores = stores ;
    }
}
