/*
 * Read-only order summary: number, goods name and type, thumbnail, card and store, price paid in
 * cents, and pay and refund times. Unlike OrderDetailEntity, the goods are held as flat name and
 * type fields, not as a nested PackageEntity.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 订单
 */
public class OrderEntity extends Entity {

    private String orderNo;
    private String goodName;
    private int goodType;
    private String thumbUrl;
    private String cardNo;
    private String storeName;
    /**
     * Cents
     */
    private int payPrice;
    private long payTime;
    private long refundTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodName() {
        return goodName;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getRefundTime() {
        return refundTime;
    }
}
