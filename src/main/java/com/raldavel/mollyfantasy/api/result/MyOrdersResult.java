/*
 * Wraps the mall order entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyOrderItemEntity;

import java.util.ArrayList;

/**
 * 商城--我的订单
 * 
 */
public class MyOrdersResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<MyOrderItemEntity> list;
}
