/*
 * Wraps the platform gift item entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftItemEntity;

import java.util.ArrayList;

/**
 * 领取礼品--礼品列表
 * 
 */
public class PlatformGiftResult extends BaseResult {

	/**
	 * Null until assigned, so guard before iterating.
	 */
	public ArrayList<PlatformGiftItemEntity> list;
}
