/*
 * Wraps the platform gift category entries in one list.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftCategoryEntity;

import java.util.ArrayList;

/**
 * 领取礼品--种类列表
 * 
 */
public class PlatformGiftCategoryResult extends BaseResult {

	/**
	 * Null until assigned, so check before iterating.
	 */
	public ArrayList<PlatformGiftCategoryEntity> list;
}
