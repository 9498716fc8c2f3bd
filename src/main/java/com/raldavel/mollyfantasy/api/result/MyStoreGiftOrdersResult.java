/*
 * Wraps the store gift order entries in one list over BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyStoreGiftOrderItenEntity;

import java.util.ArrayList;

/**
 * 领取礼品－我的订单
 * 
 */
public class MyStoreGiftOrdersResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<MyStoreGiftOrderItenEntity> list;
}
