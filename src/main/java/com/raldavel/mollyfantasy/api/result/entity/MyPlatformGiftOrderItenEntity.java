package com.raldavel.mollyfantasy.api.result.entity;

/**
 * 我的会员礼品订单
 */
public class MyPlatformGiftOrderItenEntity {
    /**
     * Not Serializable; paytype chooses which of price and integral apply: 1 uses coins, 2 uses
     * points, and 3 uses both.
     */
    public String orderId;// '订单编号',
    public int giftId;//礼品ID
    public String name; //礼品名称
    public String image;// 礼品图片
    public String deadline; //兑换截止日
    public int isSend; //是否发货,1-是，0-否',
    public String addtime; //兑换日期',
    public int count; //数量',
    public int integral; //'积分',
    public double price; //'兑换价格',
    public int paytype; //1-元宝，2-积分，3-元宝+积分


    /**
     * True only for exactly 1.
     */
    public boolean isSend() {
        return isSend == 1;
    }
}
