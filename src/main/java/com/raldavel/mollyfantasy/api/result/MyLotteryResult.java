/*
 * Wraps the user's lottery win entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyLotteryItemEntity;

import java.util.ArrayList;

/**
 * 门店--首页--我的中奖
 * 
 */
public class MyLotteryResult extends BaseResult {
	
	/**
	 * Null until assigned, so check before use.
	 */
	public ArrayList<MyLotteryItemEntity> list;
}
