/*
 * Read-only full order: number, the bought package and the applied ticket, card and store, three
 * prices, pay method, recharge status, and pay and refund times. All three prices are stored as
 * sent; nothing here derives payPrice from the other two.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 订单详情
 */
public class OrderDetailEntity extends Entity {

    private String orderNo;
    private PackageEntity orderGoods;
    /**
     * orderGoods and orderTicket are nested objects and are null when the data omits them.
     */
    private OrderAvailidTicketItemEntity orderTicket;
    private String ticketName;
    private String cardNo;
    private String storeName;
    /**
     * Cents
     */
    private int totalPrice;
    private int discountPrice;
    private int payPrice;
    /**
     * 1: Alipay, 2: WeChat, 3: CMB
     */
    private int payMethod;
    /**
     * 1: recharged, 2: failed
     */
    private int rechargeStatus;
    private long payTime;
    /**
     * payTime and refundTime are longs left at 0 when absent.
     */
    private long refundTime;

    public String getOrderNo() {
        return orderNo;
    }

    public PackageEntity getOrderGoods() {
        return orderGoods;
    }

    public OrderAvailidTicketItemEntity getOrderTicket() {
        return orderTicket;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getStoreName() {
        return storeName;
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

    public int getPayMethod() {
        return payMethod;
    }

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getRefundTime() {
        return refundTime;
    }
}
