package com.raldavel.mollyfantasy.api.result.entity;

/**
 * 我的线下礼品订单（门店礼品）
 */
public class MyStoreGiftOrderItenEntity {
    /**
     * Not Serializable; price and integral together describe the exchange cost.
     */
    public String orderId;// '订单编号',
    public int giftId;// '门店礼品ID',
    public String name; //'礼品名称',
    public String image; //'礼品图片',
    public String deadline; //'兑换截止日',
    public int isExchange; //'是否兑换,1-是，0-否'
    public String addtime; //'添加时间'
    public int count; //数量',
    public double price; //现金价格
    public int integral; //积分,
    public int storeId;
    public int isSeckill;//是否是秒杀，1-是，0-否

    /**
     * True only for exactly 1.
     */
    public boolean isExchange(){
        return isExchange == 1;
    }

}
