/*
 * Holds seven independent lists in one object: banners, entrance modules, goods, information
 * items, tickets, stores and market tickets. The fields are only stored and returned. Any list
 * never set stays null, and the setters keep the caller's list itself, so later changes to it show
 * through the getters. ticketList and marketTicketList share the TicketItemEntity element type but
 * are separate fields, so filling or reading one never touches the other.
 */
package com.raldavel.mollyfantasy.model;

import java.util.List;

public class HomeDataEntity extends Entity{

    /**
     * BannerEntity is the type CommonBannerClickListener casts each tapped banner model to.
     */
    private List<BannerEntity> adList;
    private List<HomeFunctionModuleEntity> appHomeEntranceList;
    private List<PackageEntity> goodsList;
    private List<ActivityEntity> informationList;
    private List<TicketItemEntity> ticketList;
    private List<StoreItemEntity> storeList;

    private List<TicketItemEntity> marketTicketList;



    public List<BannerEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<BannerEntity> adList) {
        this.adList = adList;
    }

    public List<HomeFunctionModuleEntity> getAppHomeEntranceList() {
        return appHomeEntranceList;
    }

    public void setAppHomeEntranceList(List<HomeFunctionModuleEntity> appHomeEntranceList) {
        this.appHomeEntranceList = appHomeEntranceList;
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

    public List<TicketItemEntity> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<TicketItemEntity> ticketList) {
        this.ticketList = ticketList;
    }

    public List<StoreItemEntity> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreItemEntity> storeList) {
        this.storeList = storeList;
    }

    public List<TicketItemEntity> getMarketTicketList() {
        return marketTicketList;
    }

    public void setMarketTicketList(List<TicketItemEntity> marketTicketList) {
        this.marketTicketList = marketTicketList;
    }
}
