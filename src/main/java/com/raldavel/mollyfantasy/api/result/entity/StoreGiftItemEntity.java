package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 门店礼品项
 */
public class StoreGiftItemEntity implements Serializable{
    /**
     * giftId is needed when exchanging; limitNum 0 means no limit.
     */
    public int giftId;//-- 门店礼品ID 兑换时需要',
    public String image; //--图片',
    public String name; //--名称',
    public int integral;//--积分',
    public double cost;//--价格',
    public int count;//--数量',
    public int isSeckill;//'是否是秒杀,0-否，1-是',
    public String startTime;//--开始时间',
    public int limitNum;//'--限购数量，0-不限购',
    /**
     * True only for exactly 1.
     */
    public boolean isSeckill(){
        return isSeckill==1;
    }
}
