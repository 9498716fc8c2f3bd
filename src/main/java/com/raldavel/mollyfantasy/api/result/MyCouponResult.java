/*
 * Wraps the store coupon entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyCouponItemEntity;

import java.util.ArrayList;

/**
 * 门店－优惠券列表
 * 
 */
public class MyCouponResult extends BaseResult {
	
	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<MyCouponItemEntity> list;
}
