/*
 * Wraps the platform gift exchange order entries in one list over BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyPlatformGiftOrderItenEntity;

import java.util.ArrayList;

/**
 * 礼品兑换--我的订单 泛用
 * 
 */
public class MyPlatformGiftOrdersResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<MyPlatformGiftOrderItenEntity> list;
}
