/*
 * Gathers one store's home-screen data into a single object: the store's id and name, a server
 * time string, a FuncSwitchDataEntity, and five lists.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.FuncSwitchDataEntity;
import com.raldavel.mollyfantasy.api.result.entity.InformationItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.PackageItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;

import java.util.ArrayList;

public class HomeDataResult extends BaseResult {

    public int storeId;
    public String storeName;
    public String serverTime;
    public FuncSwitchDataEntity funcswitchData;

    /**
     * giftList and killGiftList share StoreGiftItemEntity, and goodsList and killGoodsList share
     * PackageItemEntity.
     */
    public ArrayList<StoreGiftItemEntity> giftList;
    public ArrayList<PackageItemEntity> goodsList;
    public ArrayList<StoreGiftItemEntity> killGiftList;
    public ArrayList<PackageItemEntity> killGoodsList;
    /**
     * Uses the same InformationItemEntity type as InformationListResult.
     */
    public ArrayList<InformationItemEntity> articleList;
}
