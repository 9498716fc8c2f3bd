/*
 * Serializable record of one store's stock with contact details and a boolean selection flag.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

public class StoreStockEntity implements Serializable {
    public int storeId ;
    public int stock ;
    public String storeName;
    public String address;
    public String tel;
    public boolean isChooseed;
}
