/*
 * Serializable platform gift record; a points or cash cost above zero makes it exchangeable,
 * limitNum 0 means no purchase limit, and isSeckill is true only for 1.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 平台礼品项
 */
public class PlatformGiftItemEntity implements Serializable{

	public int giftId;
	public String name;
	public int integral; // '兑换所需积分,如果大于0,则该礼品可兑换',
	public String image; //礼品图片
	public double cost; // '兑换所需现金,如果大于0,则该礼品可兑换',
	public int count; //'数量',
	public int paytype; //'兑换方式',
	public int isSeckill;//是否是秒杀
	public String startTime;//'开始时间',
	public int limitNum;//'限购数量，0-不限购',
	
	public boolean isSeckill(){
		return isSeckill == 1;
	}

}
