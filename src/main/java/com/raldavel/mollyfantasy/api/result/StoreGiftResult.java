/*
 * Pairs the store gift item list with the server's time string.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;

import java.util.ArrayList;

/**
 * 个人中心--门店礼品列表
 * 
 */
public class StoreGiftResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<StoreGiftItemEntity> list;
	/** 服务器系统时间 */
	public String serverTime;
}
