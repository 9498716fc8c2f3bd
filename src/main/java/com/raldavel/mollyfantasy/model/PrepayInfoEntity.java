/*
 * Read-only price preview before paying: the package plus three int prices, of which totalPrice is
 * in cents. All are read as sent, and none is computed here.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 预支付信息
 */
public class PrepayInfoEntity extends Entity {

    private PackageEntity goods;
    /**
     * Cents
     */
    private int totalPrice;
    private int discountPrice;
    private int payPrice;

    public PackageEntity getGoods() {
        return goods;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }
}
