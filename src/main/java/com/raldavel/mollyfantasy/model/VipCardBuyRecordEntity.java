/*
 * Holds one purchase record: a goods name, an int coins amount, a type code and a long payTime,
 * all stored as given.
 */
package com.raldavel.mollyfantasy.model;

public class VipCardBuyRecordEntity extends Entity {

    private String goodName;
    private int coins;
    /**
     * 0:成功 -1:支付失败
     */
    private int type;
    private long payTime;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * Per the field comment, type 0 means success and -1 means payment failure. A fresh object
     * reads 0, which counts as success, until setType is called.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }
}
