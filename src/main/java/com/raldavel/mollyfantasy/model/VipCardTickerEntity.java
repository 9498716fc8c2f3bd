package com.raldavel.mollyfantasy.model;

/**
 * 会员卡可兑换的商品
 */
public class VipCardTickerEntity extends Entity {

    private int id;
    private String name;
    private String intro;
    /**
     * Cents
     */
    private int price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public int getPrice() {
        return price;
    }
}
