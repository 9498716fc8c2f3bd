/*
 * Returns search results as three separate lists of goods, information items and stores. They use
 * the same element types as HomeDataEntity's goodsList, informationList and storeList, and each
 * list stays null until set.
 */
package com.raldavel.mollyfantasy.model;

import java.util.List;

public class SearchEntity extends Entity {
    private List<PackageEntity> goodsList;
    private List<ActivityEntity> informationList;
    private List<StoreItemEntity> sotreList;

    /**
     * The accessors are getSotreList and setSotreList, not getStoreList, so code written against
     * HomeDataEntity's store accessors cannot call the same method here.
     */
    public List<StoreItemEntity> getSotreList() {
        return sotreList;
    }

    public void setSotreList(List<StoreItemEntity> sotreList) {
        this.sotreList = sotreList;
    }

    public List<PackageEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PackageEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ActivityEntity> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<ActivityEntity> informationList) {
        this.informationList = informationList;
    }
}
