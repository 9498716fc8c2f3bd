package com.raldavel.mollyfantasy.model;

/**
 * 会员卡限定练习币
 */
public class VipCardEntranceXConinAmountEntity extends Entity {

    private String assetName;
    private double amount;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String validDate;

    public String getAssetName() {
        return assetName;
    }

    public double getAmount() {
        return amount;
    }

    public String getValidDate() {
        return validDate;
    }
}
