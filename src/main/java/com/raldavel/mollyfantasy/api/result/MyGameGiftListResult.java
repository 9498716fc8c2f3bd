/*
 * Wraps the user's game prize entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MyGameGiftItemEntity;

import java.util.ArrayList;

/**
 * 分享有奖--我的游戏奖品
 * 
 */
public class MyGameGiftListResult extends BaseResult {
	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<MyGameGiftItemEntity> list;
}
