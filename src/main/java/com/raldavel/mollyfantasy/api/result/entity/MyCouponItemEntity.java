/*
 * Serializable gift order record with deadline text; isExchange is true only for flag 1, any other
 * value means pending.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 我的礼品订单类(平定礼品)
 */
public class MyCouponItemEntity implements Serializable {

	public String orderId;//订单id
	public String name;//礼品名
	public String image;//礼品图片
	public String deadline;//兑换截止日期
	public int isExchange;//1表示已兑换，其他表示未兑换
	public boolean isExchange(){
		return isExchange == 1;	
	}

}
