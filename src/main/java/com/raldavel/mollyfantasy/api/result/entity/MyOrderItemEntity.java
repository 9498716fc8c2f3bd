package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 我的订单类
 */
public class MyOrderItemEntity implements Serializable {

    /**
     * Which price fields apply depends on payMethod: price for 1, score for 2, both for 3.
     */
    public String orderId; //订单编号
    public String goodsName; //商品名称
    public String image; //商品图片
    public int payMethod; //1-现金、2-积分、3-现金+积分',
    public int goodsId; //商品ID
    public double price; //商品现金单价
    public int quantity; //数量
    public String overTime; //订单截至时间
    public int score; //订单商品单价积分
    public String receive; //收货信息
    /**
     * Only 1 means exchanged; isDelivery uses the same rule, where 1 means delivered and anything
     * else means no delivery.
     */
    public int isExchange; //'是否兑换，1表示已兑换，其他表示未兑换',
    public String createTime; //'订单创建时间',
    public int isDelivery; //订单时候配送，1表示是，其它为不配送
    public int storeId;
}
