/*
 * Serializable limited-time package order with price, count and deadline text; isExchange is true
 * only for flag 1, while isSeckill stays a raw int where 1 means yes.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 我的限时礼包(平定限时特供)
 */
public class MyPackageItemEntity implements Serializable {

    public String orderId;//订单id
    public String name; //商品名称
    public String image; //商品图片
    public double price; //兑换该商品价格
    public String deadline; //兑换截止日期
    public int isExchange; //1表示已兑换，其它表示未兑换
    public int count;
    public int goodsId;
    public int isSeckill;//是否是秒杀,1-是，0-否

    public boolean isExchange() {
        return isExchange == 1;
    }
}
