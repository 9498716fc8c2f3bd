package com.raldavel.mollyfantasy.api.result.entity;

/**
 *轮盘扭蛋抽奖记录表
 */
public class MyLotteryItemEntity {
    /**
     * A lottery record; this class is not Serializable, unlike most entities here, so it cannot be
     * put into an Intent as Serializable.
     */
    public String orderId;// '订单编号',
    public String name; // '奖品名称',
    public int isExchange; // '是否兑换, 1-是，0-否',
    public String overtime; //'兑换截止时间',
    public int isSend; //'是否发货, 1-是，0-否',
    public String addtime; //'领取时间',

    /**
     * Both checks treat only 1 as true; 0 or any other value reads as false.
     */
    public boolean isExchange() {
        return isExchange == 1;
    }


    public boolean isSend() {
        return isSend == 1;
    }
}
